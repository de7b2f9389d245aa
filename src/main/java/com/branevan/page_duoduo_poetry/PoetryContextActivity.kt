/*
 * Shows one poem handed over through intent extras and lets the user toggle whether it is
 * collected. start packs the name, author and HTML body into extras. initView reads them into a
 * new PoetryInfo, renders the body as HTML and checks the collect button if a collected poem has
 * the same name. Each later click then adds that PoetryInfo to the view model or removes it.
 */
package com.branevan.page_duoduo_poetry

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import com.branevan.page_duoduo_poetry.databinding.ActivityPoetryContextLayoutBinding
import com.branevan.relaxbaseui.base.BaseActivity

/**
 * 描述：唐诗、宋词页面
 */
class PoetryContextActivity : BaseActivity<ActivityPoetryContextLayoutBinding>(R.layout.activity_poetry_context_layout) {
    private val viewModel by lazy { getActivityScopeViewModel(DataParseModel::class.java) }

    companion object {
        fun start(context: Context, name: String, author: String, info: String) {
            val intent = Intent(context, PoetryContextActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("info", info)
            intent.putExtra("author", author)
            context.startActivity(intent)
        }
    }

    /**
     * Filled in only from the three extras, so the object passed to addCollect and removeCollect
     * carries just shi_name, name_str and author.
     */
    private lateinit var poetryBean: PoetryInfo

    private fun initData() {
        val name = intent.getStringExtra("name")
        val info = intent.getStringExtra("info")
        val author = intent.getStringExtra("author")
        poetryBean = PoetryInfo()
        poetryBean.shi_name = name
        poetryBean.name_str = info
        poetryBean.author = author
        binding.poetryText.text = Html.fromHtml(info)
        binding.author.text = author
        binding.name.text = name

        // 已收藏时选中收藏按钮
        viewModel.collectPoetryList.forEach {
            // Matches on shi_name alone, so a poem is shown as collected whenever any collected
            // poem has the same title.
            if (it.shi_name == name) {
                binding.collectBtn.isChecked = true
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.pageBack.setOnClickListener {
            finish()
        }
        // This must run before the collect listener can fire, because poetryBean is lateinit
        // and set here.
        initData()
        binding.collectBtn.setOnClickListener {
            // The branch follows the button's checked state as read inside the click listener.
            if (binding.collectBtn.isChecked) {
                viewModel.addCollect(poetryBean)
            } else {
                viewModel.removeCollect(poetryBean)
            }
        }
    }
}
