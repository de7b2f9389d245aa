/*
 * Shows one idiom that start passes in as the name and info extras. Each character of the name
 * goes into one of four text views, with the explanation shown below them. A toggle shows and
 * edits whether the idiom is in the collection list held by DataParseModel. initView attaches the
 * back and collect listeners before initData builds mIdiomBean, and the collect listener relies on
 * that bean being set.
 */
package com.branevan.page_duoduo_idiom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.branevan.page_duoduo_idiom.databinding.ActivityIdiomExplainLayoutBinding
import com.branevan.relaxbaseui.base.BaseActivity

class IdiomExplainActivity : BaseActivity<ActivityIdiomExplainLayoutBinding>(
    R.layout.activity_idiom_explain_layout
) {

    companion object {
        fun start(context: Context, name: String, info: String) {
            val intent = Intent(context, IdiomExplainActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("info", info)
            context.startActivity(intent)
        }
    }

    private val viewModel: DataParseModel by lazy {
        getActivityScopeViewModel(DataParseModel::class.java)
    }

    private lateinit var mIdiomBean: IdiomBean

    private fun initData() {
        val idiom = intent.getStringExtra("name")
        val info = intent.getStringExtra("info")

        mIdiomBean = IdiomBean()
        mIdiomBean.name = idiom
        mIdiomBean.info = info

        val textViews = arrayOf<TextView>(
            binding.todayIdiomText1, binding.todayIdiomText2, binding.todayIdiomText3,
            binding.todayIdiomText4
        )
        if (idiom != null) {
            // Characters fill the views in order, so a three-character name leaves the fourth view
            // as it was.
            var i = 0
            for (char in idiom) {
                textViews[i].text = char.toString()
                i++
            }
        }
        val collectList = viewModel.collectIdiomList
        // The toggle matches on name only. If the list is empty, the toggle keeps its default
        // state from the layout.
        if (collectList.isNotEmpty()) {
            binding.collectBtn.isChecked = collectList.any { it.name == idiom }
        }
        binding.explainInfo.text = info
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.pageBack.setOnClickListener {
            finish()
        }
        binding.collectBtn.setOnClickListener {
            if (binding.collectBtn.isChecked) {
                viewModel.addCollect(mIdiomBean)
            } else {
                viewModel.removeCollect(mIdiomBean)
            }
        }
        initData()
    }
}
