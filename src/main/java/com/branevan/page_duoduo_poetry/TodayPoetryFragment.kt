/*
 * Shows one poem per day from the activity-scoped DataParseModel and lets the user collect or
 * uncollect it. initData moves a day index stored in MMKV forward when the saved time is from
 * another day. It then waits for readFileResult before it picks and shows the poem. The collect
 * toggle in initView acts only after a poem has been shown.
 */
package com.branevan.page_duoduo_poetry

import com.branevan.game.utils.util.DateTimeUtil
import com.branevan.game.utils.util.MmkvUtils
import com.branevan.page_duoduo_poetry.databinding.FragmeTodayPoetryLayoutBinding
import com.branevan.relaxbaseui.base.BaseFragment
import com.tencent.mmkv.MMKV

class TodayPoetryFragment: BaseFragment<FragmeTodayPoetryLayoutBinding>(R.layout.fragme_today_poetry_layout) {
    private val viewModel: DataParseModel by lazy {
        getActivityScopeViewModel(DataParseModel::class.java)
    }

    private lateinit var mmkv: MMKV
    private lateinit var todayPoetryBean: PoetryInfo
    private var todayPoetryPosition:Int = 0
    override fun initData() {
        mmkv = MmkvUtils.getMMKV(requireContext(), "defaultMMKV")
        todayPoetryPosition = mmkv.getInt(KEY_TODAY_POETRY_POSITION, 0)
        val lastTime = mmkv.getLong(KEY_TODAY_POETRY_POSITION_TIME, 0)
        // A stored time of 0 marks the first run, so the index stays put. Each later day adds
        // exactly one, even if several days were skipped.
        if (!DateTimeUtil.isToday(lastTime) && lastTime != 0L){//是否是隔天
            todayPoetryPosition += 1
            // After 1000 the index wraps, so it cycles through 0..1000.
            if (todayPoetryPosition > 1000){
                todayPoetryPosition = 0
            }
            mmkv.putInt(KEY_TODAY_POETRY_POSITION, todayPoetryPosition)
        }
        // Written on every call, so the next day check compares against the latest open.
        mmkv.putLong(KEY_TODAY_POETRY_POSITION_TIME, System.currentTimeMillis())

        viewModel.readFileResult.observe(this) { success ->
            if (success) {
                // The modulo keeps the index inside the list. For example, index 1000 with 300
                // poems picks 1000 % 300 = 100.
                todayPoetryBean = viewModel.poetryList[todayPoetryPosition % viewModel.poetryList.size]
                binding.name.text =  todayPoetryBean.shi_name
                binding.author.text = todayPoetryBean.chaodai + "·" + todayPoetryBean.author
                // Each full stop becomes a line break, so each sentence gets its own line.
                binding.poetryText.text = todayPoetryBean.name_str.replace("。", "\n")
                // Whether the poem is collected is decided by matching the title only.
                binding.collectBtn.isChecked = viewModel.collectPoetryList.any { it.shi_name == todayPoetryBean.shi_name }
            }
        }
    }

    override fun initView() {
        binding.collectBtn.setOnClickListener {
            // No poem has loaded (yet): there is nothing to collect.
            if (!::todayPoetryBean.isInitialized) {
                binding.collectBtn.isChecked = false
                return@setOnClickListener
            }
            if (binding.collectBtn.isChecked){
                viewModel.addCollect(todayPoetryBean)
            } else {
                viewModel.removeCollect(todayPoetryBean)
            }
        }
    }


    companion object{
        const val KEY_TODAY_POETRY_POSITION = "key_today_poetry_position"
        const val KEY_TODAY_POETRY_POSITION_TIME = "key_today_poetry_position_time"

    }
}
