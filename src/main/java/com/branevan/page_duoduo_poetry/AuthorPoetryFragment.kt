/*
 * Lists author names once the activity-shared DataParseModel reports its author data loaded, and
 * opens PoetryListActivity for the tapped author. The list is built inside the
 * readAuthorFileResult observer, so nothing appears until initAuthorData posts a value, and a
 * false result leaves the list empty.
 */
package com.branevan.page_duoduo_poetry

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.branevan.page_duoduo_poetry.databinding.FragmeAuthorPoetryLayoutBinding
import com.branevan.relaxbaseui.base.BaseFragment

class AuthorPoetryFragment :
    BaseFragment<FragmeAuthorPoetryLayoutBinding>(R.layout.fragme_author_poetry_layout) {

    private val viewModel: DataParseModel by lazy {
        getActivityScopeViewModel(DataParseModel::class.java)
    }

    override fun initView() {

    }

    override fun initData() {
        viewModel.readAuthorFileResult.observe(this) {
            if (!it) return@observe
            binding.authorListView.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            val adapter = AuthorAdapter(viewModel.authorList.keys)
            binding.authorListView.adapter = adapter
            // The tapped position is mapped back to an author through the map's key order, which
            // is the order the adapter copied when it was built.
            adapter.setOnItemClickListener { _, _, position ->
                PoetryListActivity.start(
                    requireContext(),
                    viewModel.authorList.keys.toList()[position],
                    true
                )
            }
        }
    }
}
