/*
 * Lets the user filter the poems held by the activity-scoped DataParseModel, lists the matches and
 * opens PoetryContextActivity for a tapped one. Each text change runs searchData on the main
 * thread. searchData refills searchList in place, and the adapter was built on that same list, so
 * only a notify is needed to redraw.
 */
package com.branevan.page_duoduo_poetry

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.branevan.page_duoduo_poetry.databinding.ActivitySearchPoetryLayoutBinding
import com.branevan.relaxbaseui.base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchPoetryActivity: BaseActivity<ActivitySearchPoetryLayoutBinding>(R.layout.activity_search_poetry_layout) {
    companion object{
        /**
         * Opens the search screen with no extras.
         */
        fun start(context: Context){
            val intent = Intent(context, SearchPoetryActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var adapter: SearchPoetryAdapter
    private val viewModel: DataParseModel by lazy {
        getActivityScopeViewModel(DataParseModel::class.java)
    }

    /**
     * Shared with the adapter by reference, so it is mutated rather than replaced.
     */
    private val searchList = mutableListOf<PoetryInfo>()
    private val appScope = CoroutineScope(Dispatchers.Main)
    /**
     * An empty key leaves the list cleared, so emptying the field blanks the results. Otherwise a
     * poem matches when the key is a substring of its author, chaodai, name_str or shi_name.
     */
    fun searchData(key:String){
        searchList.clear()
        if (key.isNotEmpty()){
            viewModel.poetryList.forEach {
                if (it.author.contains(key) || it.chaodai.contains(key) || it.name_str.contains(key) || it.shi_name.contains(key)){
                    searchList.add(it)
                }
            }
        }
        appScope.launch {
            adapter.notifyDataSetChanged()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.poetryListView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = SearchPoetryAdapter(searchList)
        binding.poetryListView.adapter = adapter

        binding.pageBack.setOnClickListener {
            finish()
        }
        binding.searchClearBtn.setOnClickListener {
            binding.searchEdit.setText("")
        }
        binding.searchEdit.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The button shows after any edit, even one that empties the field.
                binding.searchClearBtn.visibility = View.VISIBLE
                appScope.launch(Dispatchers.Main) {
                    searchData(s.toString())
                }
            }
        })

        // position indexes searchList directly, because the adapter's rows are that same list.
        adapter.setOnItemClickListener { adapter, view, position ->
            val data = searchList[position]
            PoetryContextActivity.start(this, data.shi_name, data.chaodai+"·"+data.author, data.name_str)
        }
    }
}
