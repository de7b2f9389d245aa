/*
 * Checks a BaseItemProvider plugged into BaseProviderMultiAdapter from one end to the other. It
 * covers the adapter reference and the click ids it keeps, inflating and binding its layout inside
 * a real RecyclerView, the context it receives, and the child click it is given. NameProvider
 * writes each handled child click into clicked as "data@position", which the test then compares.
 */
package com.chad.library.adapter.base.provider

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.branevan.page_duoduo_punch.R
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseItemProviderTest {

    private val clicked = mutableListOf<String>()

    private inner class NameProvider : BaseItemProvider<String>() {
        // Must equal the type that getItemType returns below, so the adapter picks this provider
        // for every row.
        override fun getItemViewType() = 7
        override fun getLayoutId() = R.layout.item_punsh_layout
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.name, item)
        }
        override fun onItemChildClickHandled(helper: BaseViewHolder, view: View, data: String, position: Int): Boolean {
            clicked += "$data@$position"
            return true
        }
    }

    @Test
    fun providerCreatesBindsAndKeepsClickIds() {
        val provider = NameProvider()
        // Registered before the provider joins the adapter; the ids come back in the same order.
        provider.addClickViewIds(R.id.name, R.id.punch_img)
        val adapter = object : BaseProviderMultiAdapter<String>(mutableListOf("甲", "乙")) {
            override fun getItemType(data: List<String>, position: Int) = 7
        }
        adapter.addItemProvider(provider)
        assertEquals(adapter, provider.getAdapter())
        assertEquals(listOf(R.id.name, R.id.punch_img), provider.getChildClickViewIds())

        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        FrameLayout(list.context).addView(list)
        // A 1080×4000 exact layout places both rows, so position 1 has a bound view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)

        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertNotNull("the item view comes from the provider's layout", second.findViewById<View>(R.id.punch_img))
        assertEquals("乙", second.findViewById<TextView>(R.id.name)!!.text.toString())
        // Compared only after layout, once view holders have been created.
        assertEquals(list.context, provider.context)

        second.findViewById<View>(R.id.name)!!.performClick()
        // The click on row 1's name reaches the provider with item "乙" and position 1.
        assertEquals(listOf("乙@1"), clicked)
    }
}
