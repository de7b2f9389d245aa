/*
 * Builds the poetry appreciation screen. initData asks DataParseModel to load the poetry and
 * author data, and initView wires the search button and a three-tab ViewPager whose tab titles
 * depend only on the page position.
 */
package com.branevan.page_duoduo_poetry

import com.google.android.material.tabs.TabLayoutMediator
import com.branevan.page_duoduo_poetry.databinding.FragmePoetryAppreciateLayoutBinding
import com.branevan.relaxbaseui.base.BaseFragment

/**
 * 描述：诗词赏析页面
 */
class PoetryAppreciateFragment : BaseFragment<FragmePoetryAppreciateLayoutBinding>(R.layout.fragme_poetry_appreciate_layout) {

    /**
     * Created lazily on first access, so initData's calls are the ones that fetch the model.
     */
    private val viewModel by lazy { getActivityScopeViewModel(DataParseModel::class.java) }

    override fun initData() {
        viewModel.initPoetryData(requireContext())
        viewModel.initAuthorData(requireContext())
    }

    override fun initView() {
        binding.searchBtn.setOnClickListener {
            SearchPoetryActivity.start(requireContext())
        }


        binding.viewpager.adapter = FragmentAdapter(requireActivity())
        // The two true flags are TabLayoutMediator's autoRefresh and smoothScroll options;
        // positions above 2 get no title text.
        TabLayoutMediator(binding.topClassify, binding.viewpager, true, true) { tab, pos ->
            when(pos) {
                0 -> tab.text = "每日精选"
                1 -> tab.text = "作者"
                2 -> tab.text = "诗集"
            }
        }.attach()
    }

}
