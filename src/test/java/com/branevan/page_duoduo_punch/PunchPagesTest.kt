/*
 * Robolectric tests for PushFragment, each open of which uses a new AppCompatActivity host. State
 * carries across opens only through the "defaultMMKV" store: login days, punch days and the last
 * punch time. Marked days are counted by the drawable resource set on ImageViews day1 to day15,
 * and medal dialogs are read through ShadowDialog's latest dialog. The second test follows the
 * medal link into MyMedalActivity and checks its 18 items in two groups, both when all are bound
 * and while rows are recycled.
 */
package com.branevan.page_duoduo_punch

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.branevan.game.utils.util.MmkvUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PunchPagesTest {

    private fun openPunchPage(): PushFragment {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = PushFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    private fun store(fragment: PushFragment) = MmkvUtils.getMMKV(fragment.requireContext(), "defaultMMKV")

    /**
     * Each day view is found by resource name at runtime. A day counts as marked when its drawable
     * was created from punch_icon_p. An id that does not resolve leaves no view, and the !!
     * throws.
     */
    private fun markedDays(fragment: PushFragment): Int = (1..15).count { day ->
        val view = fragment.view!!.findViewById<ImageView>(
            fragment.resources.getIdentifier("day$day", "id", fragment.requireContext().packageName)
        )!!
        view.drawable?.let { shadowOf(it).createdFromResId } == R.mipmap.punch_icon_p
    }

    /**
     * Only the most recently created dialog is read; earlier dialogs cannot be checked this way.
     */
    private fun latestDialogText(id: Int): String =
        ShadowDialog.getLatestDialog().findViewById<TextView>(id)!!.text.toString()

    @Test
    fun punchPageMarksDaysPunchesAndCountsLogins() {
        val first = openPunchPage()
        // On a first open, one login day is marked and a PunchSuccessDialog welcomes the user with
        // the 好学宝宝 medal.
        assertEquals(1, markedDays(first))
        val welcome: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(welcome is PunchSuccessDialog && welcome.isShowing)
        assertEquals("“好学宝宝”打卡勋章", latestDialogText(R.id.punch_title))
        assertEquals(View.VISIBLE, first.binding.noPunch.visibility)

        // Tapping the punch button marks today and shows the card medal.
        first.binding.punchLayout.performClick()
        assertEquals(View.VISIBLE, first.binding.punch.visibility)
        assertEquals(View.INVISIBLE, first.binding.noPunch.visibility)
        // Punching records one punch day in the store and replaces the dialog with the 一帆风顺 medal.
        assertEquals(1, store(first).getInt(PushFragment.KEY_PUNCH_DAYS, 0))
        assertEquals("“一帆风顺”打卡勋章", latestDialogText(R.id.punch_title))
        val punchDialog = ShadowDialog.getLatestDialog()
        first.binding.punchLayout.performClick()
        assertSame("a second tap on the same day does nothing", punchDialog, ShadowDialog.getLatestDialog())

        // Opened again the same day: no new medal dialog, still punched.
        val again = openPunchPage()
        assertSame(punchDialog, ShadowDialog.getLatestDialog())
        assertEquals(View.VISIBLE, again.binding.punch.visibility)

        // Opened on a later day: one more login day, punch open again, the medal dialog once more.
        store(again).putLong(PushFragment.KEY_LAST_PUNCH_TIME, System.currentTimeMillis() - 86_400_000L * 2)
        val nextDay = openPunchPage()
        assertEquals(2, store(nextDay).getInt(PushFragment.KEY_LOGIN_DAYS, 0))
        assertEquals(2, markedDays(nextDay))
        assertEquals(View.VISIBLE, nextDay.binding.noPunch.visibility)
        assertEquals("“开心学习”打卡勋章", latestDialogText(R.id.punch_title))
        // Opened again that day without punching: yesterday's punch does not count for today.
        assertEquals(View.VISIBLE, openPunchPage().binding.noPunch.visibility)
    }

    @Test
    fun medalPageColoursEarnedMedalsAndGreysTheRest() {
        val page = openPunchPage()
        // One punch, so this run has one login day and one punch day.
        page.binding.punchLayout.performClick()
        page.binding.medalText.performClick()
        val started = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(MyMedalActivity::class.java.name, started.component!!.className)

        val medals = Robolectric.buildActivity(MyMedalActivity::class.java, started).setup().get()
        val list: RecyclerView = medals.binding.punchListView
        // A tall exact layout binds all 18 items, so every position has a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        assertEquals(18, list.adapter!!.itemCount)
        fun item(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
        fun name(position: Int) = item(position).findViewById<TextView>(R.id.name)!!.text.toString()
        fun filter(position: Int) = item(position).findViewById<ImageView>(R.id.punch_img)!!.colorFilter

        // Items 0 to 8 form the first group and items 9 to 17 the second. The group titles sit on
        // items 1 and 10.
        assertEquals("好学宝宝", name(0))
        assertEquals("三好学生", name(8))
        assertEquals("一帆风顺", name(9))
        assertEquals("九九同心", name(17))
        assertEquals("学习勋章", item(1).findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("打卡勋章", item(10).findViewById<TextView>(R.id.title)!!.text.toString())
        // One login day and one punch day: the first medal of each group is in colour.
        assertNull(filter(0))
        assertNotNull(filter(1))
        assertNull(filter(9))
        assertNotNull(filter(10))

        // Scrolled through a short grid, recycled items show a group title at 1 and 10 alone.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 150)
        repeat(40) {
            list.scrollBy(0, 50)
            for (child in (0 until list.childCount).map(list::getChildAt)) {
                val position = list.getChildAdapterPosition(child)
                assertEquals("title at $position", position == 1 || position == 10,
                    child.findViewById<View>(R.id.title)!!.visibility == View.VISIBLE)
            }
        }
    }
}
