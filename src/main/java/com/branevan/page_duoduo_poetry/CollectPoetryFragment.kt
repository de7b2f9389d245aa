/*
 * Shows the collected poems and opens PoetryContextActivity for a tapped poem. The adapter reads
 * viewModel.collectPoetryList directly. The local collectPoetryList is a copy used only for the
 * empty check, and updateList refreshes that copy before asking the adapter to redraw.
 */
package com.branevan.page_duoduo_poetry

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.branevan.page_duoduo_poetry.databinding.FragmentCollectPoetryLayoutBinding
import com.branevan.relaxbaseui.base.BaseFragment

class CollectPoetryFragment :
    BaseFragment<FragmentCollectPoetryLayoutBinding>(R.layout.fragment_collect_poetry_layout) {

    private val viewModel: DataParseModel by lazy {
        getActivityScopeViewModel(DataParseModel::class.java)
    }
    private var adapter: AuthorPoetryAdapter? = null

    private var collectPoetryList = mutableListOf<PoetryInfo>()

    override fun initView() {
        binding.poetryListView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter = AuthorPoetryAdapter(viewModel.collectPoetryList, false)
        binding.poetryListView.adapter = adapter
        adapter?.setOnItemClickListener { _, _, position ->
            val data = viewModel.collectPoetryList[position]
            // The author line joins dynasty and name with a middle dot, so chaodai "Tang" and
            // author "Li Bai" give "Tang·Li Bai".
            val author = data.chaodai + "·" + data.author
            PoetryContextActivity.start(
                requireContext(),
                data.shi_name, author,
                data.name_str
            )
        }
    }

    /**
     * Refreshing on every resume picks up collections that addCollect or removeCollect changed
     * while another screen was in front.
     */
    override fun onResume() {
        super.onResume()
        updateList()
    }

    private fun updateList() {
        collectPoetryList.clear()
        collectPoetryList.addAll(viewModel.collectPoetryList)
        adapter?.notifyDataSetChanged()
        // An empty collection shows the noCollect placeholder instead of a blank list.
        binding.noCollect.visibility = if (collectPoetryList.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun initData() {

    }
}
