/*
 * Builds the dictionary home page: an idiom of the day with its explanation and a collect toggle,
 * plus a four-column grid of the first 32 idioms. The day's position and the time of the last load
 * are kept in MMKV. initData advances the position when that time falls on an earlier day. Once
 * the view model reports its data loaded, both sections are filled. Tapping a grid cell opens the
 * explanation screen, and the toggle adds today's idiom to the collected list or removes it.
 */
package com.branevan.page_duoduo_idiom

import androidx.recyclerview.widget.GridLayoutManager
import com.branevan.game.utils.util.DateTimeUtil
import com.branevan.game.utils.util.MmkvUtils
import com.branevan.page_duoduo_idiom.databinding.FragmentIdiomDictionaryLayoutBinding
import com.branevan.relaxbaseui.base.BaseFragment
import com.tencent.mmkv.MMKV

class IdiomDictionaryFragment : BaseFragment<FragmentIdiomDictionaryLayoutBinding>(
    R.layout.fragment_idiom_dictionary_layout
) {

    private lateinit var adapter: IdiomHighlightsAdapter
    private lateinit var mmkv: MMKV
    private lateinit var todayIdiom: IdiomBean
    /**
     * This stored index into the dictionary is reduced modulo the list size when used.
     */
    private var todayIdiomPosition: Int = 0

    private val viewModel: DataParseModel by lazy { getActivityScopeViewModel(DataParseModel::class.java) }

    private val idiomHighlightsList = mutableListOf<IdiomBean>()


    private fun setIdiomHighlight() {
        idiomHighlightsList.clear()
        // At least 32 idioms must be loaded, because subList fails on a shorter list.
        idiomHighlightsList.addAll(viewModel.idiomList.subList(0, 32))
        adapter.notifyDataSetChanged()
    }

    /**
     * Example: a stored position of 1500 with 1000 idioms loaded selects index 500.
     */
    private fun setTodayIdiom() {
        val todayIdiomTextView = arrayOf(
            binding.todayIdiomText1,
            binding.todayIdiomText2,
            binding.todayIdiomText3,
            binding.todayIdiomText4
        )

        // 本地缓存拿题库位置
        todayIdiom = viewModel.idiomList[todayIdiomPosition % viewModel.idiomList.size]
        // Each character goes to its own text view, so this assumes names of at most four
        // characters.
        todayIdiom.name.forEachIndexed { index, c ->
            todayIdiomTextView[index].text = c.toString()
        }

        binding.explainInfo.text = todayIdiom.info

        var alreadyCollect = false
        viewModel.collectIdiomList.forEach { bean ->
            if (todayIdiom.name == bean.name) {
                alreadyCollect = true
            }
        }

        binding.collectBtn.isChecked = alreadyCollect

    }

    override fun initData() {
        viewModel.initIdiomData(requireContext())
        mmkv = MmkvUtils.getMMKV(requireContext(), "defaultMMKV")
        todayIdiomPosition = mmkv.getInt(KEY_TODAY_POSITION, 0)
        val lastTime = mmkv.getLong(KEY_TODAY_POSITION_TIME, 0L)
        // A zero timestamp means there was no earlier load, and it counts as the same day, so the
        // first run keeps position 0.
        val sameDay = if(!DateTimeUtil.isToday(lastTime) && lastTime != 0L) { false } else { true }
        if(!sameDay) {
            todayIdiomPosition += 1
            // 2000条成语

            if(todayIdiomPosition > 1999) {
                // Example: after 1999 the next day gives 2000, which wraps back to 0.
                todayIdiomPosition = 0
            }
            mmkv.putInt(KEY_TODAY_POSITION, todayIdiomPosition)
        }
        // The time is rewritten on every load, so the check always compares against the most
        // recent load rather than the day the position last changed.
        mmkv.putLong(KEY_TODAY_POSITION_TIME, System.currentTimeMillis())
        viewModel.readFileResult.observe(this) {
            if (it) {
                setTodayIdiom()
                setIdiomHighlight()
            }
        }
    }

    override fun initView() {

        binding.idiomListView.layoutManager = GridLayoutManager(requireContext(), 4)
        adapter = IdiomHighlightsAdapter(idiomHighlightsList)
        binding.idiomListView.adapter = adapter
        binding.idiomListView.isNestedScrollingEnabled = false
        adapter.setOnItemClickListener { _, _, position ->
            IdiomExplainActivity.start(requireContext(), idiomHighlightsList[position].name, idiomHighlightsList[position].info)
        }


        binding.searchBtn.setOnClickListener {
            SearchIdiomActivity.start(requireContext())
        }

        binding.collectBtn.setOnClickListener {
            if (binding.collectBtn.isChecked) {
                viewModel.addCollect(todayIdiom)
            } else {
                viewModel.removeCollect(todayIdiom)
            }
        }
    }
    companion object {
        const val KEY_TODAY_POSITION =  "key_today_position"
        const val KEY_TODAY_POSITION_TIME =  "key_today_position_time"
    }
}
