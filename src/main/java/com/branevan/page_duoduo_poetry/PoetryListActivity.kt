/*
 * Lists the poems of one collection or one author. start passes a title and an isAuthor flag.
 * initData resolves the list, binds it to a vertical RecyclerView and opens PoetryContextActivity
 * for the tapped row.
 */
package com.branevan.page_duoduo_poetry

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.branevan.page_duoduo_poetry.databinding.ActivityPoetryListLayoutBinding
import com.branevan.relaxbaseui.base.BaseActivity

/**
 * 描述：古诗词数据列表
 */
class PoetryListActivity : BaseActivity<ActivityPoetryListLayoutBinding>(R.layout.activity_poetry_list_layout) {

    private val viewModel by lazy { getActivityScopeViewModel(DataParseModel::class.java) }
    companion object {
        fun start(context: Context, name: String, isAuthor: Boolean) {
            val intent = Intent(context, PoetryListActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("isAuthor", isAuthor)
            context.startActivity(intent)
        }
    }

    private fun initData() {
        val name = intent.getStringExtra("name")
        val isAuthor = intent.getBooleanExtra("isAuthor", false)
        binding.title.text = name
        // In author mode the title is a key of authorList, and the !! throws NullPointerException
        // when that key is missing.
        val list: List<PoetryInfo>? = if (isAuthor) {
            viewModel.authorList[name]!!
        } else {
            // Collection titles must match exactly; any other string yields a null list.
            when(name) {
                "古诗三百首" -> viewModel.poetryData.古诗三百首
                "唐诗三百首" -> viewModel.poetryData.唐诗三百首
                "宋词精选" -> viewModel.poetryData.宋词精选
                "宋词三百首" -> viewModel.poetryData.宋词三百首
                else -> null
            }
        }

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.poetryListView.layoutManager = layoutManager

        // The adapter gets a mutable copy, while clicks read from the original list by the same
        // position.
        val adapter = AuthorPoetryAdapter(list?.toMutableList(), isAuthor)
        binding.poetryListView.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            val item = list!![position]
            // For example, chaodai "X" and author "Y" give the label "X·Y".
            val author = item.chaodai + "·" + item.author
            // The arguments fill PoetryContextActivity's name, author and info extras in that
            // order.
            PoetryContextActivity.start(this, item.shi_name, author, item.name_str)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.pageBack.setOnClickListener {
            finish()
        }
        // Runs after the back button is wired, so binding setup happens once per initView call.
        initData()
    }
}
