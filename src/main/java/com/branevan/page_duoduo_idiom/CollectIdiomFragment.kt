/*
 * Shows the idioms the user has collected in a vertical list and opens the explanation screen when
 * one is tapped. It shares the activity-scoped DataParseModel and starts its data load in
 * initData. The list is refreshed when that load reports success and again on every resume, so
 * collections changed on other pages show up when this one returns.
 */
package com.branevan.page_duoduo_idiom

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.branevan.page_duoduo_idiom.databinding.FragmentCollectIdiomLayoutBinding
import com.branevan.relaxbaseui.base.BaseFragment

class CollectIdiomFragment : BaseFragment<FragmentCollectIdiomLayoutBinding>(
    R.layout.fragment_collect_idiom_layout
) {

    private var adapter: SearchIdiomAdapter? = null

    private val viewModel: DataParseModel by lazy { getActivityScopeViewModel(DataParseModel::class.java) }

    /**
     * The adapter holds this exact list, so it is only cleared and refilled in place; assigning a
     * new list would leave the adapter showing the old entries.
     */
    private val collectIdiomList = mutableListOf<IdiomBean>()

    private fun updateList() {
        collectIdiomList.clear()
        collectIdiomList.addAll(viewModel.collectIdiomList)
        adapter?.notifyDataSetChanged()
        binding.noCollect.visibility = if(collectIdiomList.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun initData() {
        viewModel.initIdiomData(requireContext())
        viewModel.readFileResult.observe(this) {
            if (it) {
                collectIdiomList.addAll(viewModel.collectIdiomList)
                updateList()
            }
        }
    }

    override fun initView() {

        binding.idiomListView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter = SearchIdiomAdapter(collectIdiomList)
        binding.idiomListView.adapter = adapter
        // The position indexes the view model's list, which matches the adapter's copy as of the
        // last updateList.
        adapter?.setOnItemClickListener { _, _, position ->
            IdiomExplainActivity.start(requireContext(), viewModel.collectIdiomList[position].name, viewModel.collectIdiomList[position].info)
        }
    }

    override fun onResume() {
        super.onResume()
        updateList()
    }
}
