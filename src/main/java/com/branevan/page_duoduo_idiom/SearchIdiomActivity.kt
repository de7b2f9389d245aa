/*
 * Searches the idiom list loaded by DataParseModel while the user types. Each text change filters
 * names by substring into searchList, which is the same list the adapter holds. Tapping a row
 * opens IdiomExplainActivity for that idiom. Filtering runs on Dispatchers.Default, and the
 * adapter refresh goes back to the main thread through appScope.
 */
package com.branevan.page_duoduo_idiom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.branevan.page_duoduo_idiom.databinding.ActivitySearchIdiomLayoutBinding
import com.branevan.relaxbaseui.base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchIdiomActivity :
    BaseActivity<ActivitySearchIdiomLayoutBinding>(R.layout.activity_search_idiom_layout) {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SearchIdiomActivity::class.java))
        }
    }

    private val viewModel: DataParseModel by lazy {
        getActivityScopeViewModel(DataParseModel::class.java)
    }

    private lateinit var adapter: SearchIdiomAdapter

    /**
     * The adapter holds this same list, so clearing and refilling it changes what the list view
     * shows once the adapter is notified.
     */
    private val searchList: MutableList<IdiomBean> = ArrayList()

    private val appScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Rebuilds searchList from scratch, and an empty key leaves it empty, so clearing the box also
     * clears the results. For example, the key 一 keeps every idiom whose name contains that
     * character.
     */
    fun searchData(key: String) {
        searchList.clear()
        if (key.isNotEmpty()) {
            viewModel.idiomList.forEach {
                if (it.name.contains(key)) {
                    searchList.add(it)
                }
            }
        }
        // searchData is called from a background coroutine, so the adapter refresh is launched on
        // the Main scope.
        appScope.launch {
            adapter.notifyDataSetChanged()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewModel.initIdiomData(this)

        binding.idiomListView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = SearchIdiomAdapter(searchList)
        binding.idiomListView.adapter = adapter
        binding.pageBack.setOnClickListener {
            finish()
        }
        binding.searchClearBtn.setOnClickListener {
            binding.searchEdit.setText("")
        }

        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shown after every change, including when the text is cleared.
                binding.searchClearBtn.visibility = View.VISIBLE
                appScope.launch(Dispatchers.Default) {
                    searchData(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        adapter.setOnItemClickListener { _, _, position ->
            val idiom = searchList[position].name
            val explain = searchList[position].info
            IdiomExplainActivity.start(this, idiom, explain)
        }
    }

}
