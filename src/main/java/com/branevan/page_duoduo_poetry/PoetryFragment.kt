/*
 * Home-screen poetry entries. Each of the four layouts opens PoetryListActivity with a collection
 * title and isAuthor set to false. Each title must equal one of the names PoetryListActivity maps
 * to a PoetryBean property, or the list resolves to null.
 */
package com.branevan.page_duoduo_poetry

import com.branevan.page_duoduo_poetry.databinding.FragmePoetryLayoutBinding
import com.branevan.relaxbaseui.base.BaseFragment

/**
 * 描述：首页诗词
 */
class PoetryFragment : BaseFragment<FragmePoetryLayoutBinding>(R.layout.fragme_poetry_layout) {
    /**
     * Nothing is loaded here; the click targets in initView are all this screen sets up.
     */
    override fun initData() {

    }

    override fun initView() {
        binding.tangshiLayout.setOnClickListener{
            PoetryListActivity.start(requireContext(), "唐诗三百首", false)
        }
        binding.songciLayout.setOnClickListener{
            PoetryListActivity.start(requireContext(), "宋词三百首", false)
        }
        binding.gushiLayout.setOnClickListener{
            PoetryListActivity.start(requireContext(), "古诗三百首", false)
        }
        binding.songciBoutiqueLayout.setOnClickListener{
            PoetryListActivity.start(requireContext(), "宋词精选", false)
        }
    }

}
