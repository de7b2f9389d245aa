/*
 * Shows a 15-day check-in strip backed by MMKV. On each load it compares the stored last-visit
 * time with today, counts a new login day when they differ, marks that many day icons and moves
 * the punch layout under the current day. Tapping that layout records one punch for the day and
 * shows a reward dialog, while a separate once-a-day dialog shows the login reward. The click
 * handler in initView reads mmkv and punchNum, so initData must have run before any tap.
 */
package com.branevan.page_duoduo_punch

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import com.branevan.game.utils.util.DateTimeUtil
import com.branevan.game.utils.util.MmkvUtils
import com.branevan.page_duoduo_punch.databinding.FragmentPunchLayoutBinding
import com.branevan.relaxbaseui.base.BaseFragment
import com.tencent.mmkv.MMKV

class PushFragment : BaseFragment<FragmentPunchLayoutBinding>(R.layout.fragment_punch_layout) {

    companion object {
        const val KEY_IS_PUNCH_DAY: String = "key_is_punch_day"
        const val KEY_LAST_PUNCH_TIME: String = "key_last_punch_time"
        const val KEY_LOGIN_DAYS: String = "KEY_LOGIN_DAYS"
        const val KEY_PUNCH_DAYS: String = "key_punch_days"
        const val KEY_SHOW_PUNCH_DIALOG: String = "key_show_punch_dialog"
    }

    /**
     * Day icons in display order: index i is day i+1, so index loginNum - 1 is today's icon.
     */
    private lateinit var punchDays: Array<View>

    private lateinit var imgStudyList: ArrayList<Int>
    private lateinit var imgPunchList: ArrayList<Int>
    private lateinit var punchTextList: ArrayList<String>
    private lateinit var studyTextList: ArrayList<String>
    private var punchTime: Long = 0
    private lateinit var mmkv: MMKV
    private var isPunchDay = false
    private var loginNum = 0
    private var punchNum = 0

    override fun initData() {
        mmkv = MmkvUtils.getMMKV(requireContext(), "defaultMMKV")
        punchDays = arrayOf(
            binding.day1,
            binding.day2,
            binding.day3,
            binding.day4,
            binding.day5,
            binding.day6,
            binding.day7,
            binding.day8,
            binding.day9,
            binding.day10,
            binding.day11,
            binding.day12,
            binding.day13,
            binding.day14,
            binding.day15
        )
        // Each of the four lists has 15 entries, one per day. Index 8 and later repeat the last
        // image or text, so every day from the ninth on shows the same reward.
        imgStudyList = arrayListOf(
            R.mipmap.study0,
            R.mipmap.study1,
            R.mipmap.study2,
            R.mipmap.study3,
            R.mipmap.study4,
            R.mipmap.study5,
            R.mipmap.study6,
            R.mipmap.study7,
            R.mipmap.study8,
            R.mipmap.study8,
            R.mipmap.study8,
            R.mipmap.study8,
            R.mipmap.study8,
            R.mipmap.study8,
            R.mipmap.study8,
        )
        imgPunchList = arrayListOf(
            R.mipmap.card0,
            R.mipmap.card1,
            R.mipmap.card2,
            R.mipmap.card3,
            R.mipmap.card4,
            R.mipmap.card5,
            R.mipmap.card6,
            R.mipmap.card7,
            R.mipmap.card8,
            R.mipmap.card8,
            R.mipmap.card8,
            R.mipmap.card8,
            R.mipmap.card8,
            R.mipmap.card8,
            R.mipmap.card8,
        )
        studyTextList = arrayListOf(
            "好学宝宝",
            "开心学习",
            "学习榜样",
            "天天向上",
            "学而不厌",
            "诲人不倦",
            "破万卷书",
            "韦编三绝",
            "三好学生",
            "三好学生",
            "三好学生",
            "三好学生",
            "三好学生",
            "三好学生",
            "三好学生"
        )
        punchTextList = arrayListOf(
            "一帆风顺",
            "二龙腾飞",
            "三羊开泰",
            "四季平安",
            "五福临门",
            "六六大顺",
            "七星高照",
            "八方来财",
            "九九同心",
            "九九同心",
            "九九同心",
            "九九同心",
            "九九同心",
            "九九同心",
            "九九同心"
        )

        // The previous visit time is read before being overwritten with now, so the day check
        // below compares against the last visit rather than this one.
        punchTime = mmkv.getLong(KEY_LAST_PUNCH_TIME, 0)
        mmkv.putLong(KEY_LAST_PUNCH_TIME, System.currentTimeMillis())
        loginNum = mmkv.getInt(KEY_LOGIN_DAYS, 1)
        punchNum = mmkv.getInt(KEY_PUNCH_DAYS, 0)
        // A time of 0 means there was no earlier visit, so the first launch takes the else branch
        // with loginNum at its default of 1. A stored time from an earlier day resets both daily
        // flags and adds one login day, for example 3 becomes 4. Gaps between visits are not
        // checked, so this counts days visited, not consecutive days.
        if (!DateTimeUtil.isToday(punchTime) && punchTime != 0L) {
            mmkv.putBoolean(KEY_SHOW_PUNCH_DIALOG, false)
            mmkv.putBoolean(KEY_IS_PUNCH_DAY, false)
            loginNum++
            mmkv.putInt(KEY_LOGIN_DAYS, loginNum)
        } else {
            isPunchDay = mmkv.getBoolean(KEY_IS_PUNCH_DAY, false)
        }
        // Clamping keeps loginNum - 1 and punchNum within the 15-entry lists and the 15 day views.
        // A punchNum of 14 already points at the last entry.
        if (loginNum >= 15) loginNum = 15
        if (punchNum >= 14) punchNum = 14
        // This flag is cleared only in the new-day branch, so the login dialog appears at most
        // once per calendar day.
        if (!mmkv.getBoolean(KEY_SHOW_PUNCH_DIALOG, false)) {
            mmkv.putBoolean(KEY_SHOW_PUNCH_DIALOG, true)
            PunchSuccessDialog(
                requireContext(),
                false,
                imgStudyList[loginNum - 1],
                studyTextList[loginNum - 1]
            ).show()
        }
        // Marks days 1 through loginNum. The cast requires every day view to be an ImageView.
        for (i in 0..(loginNum - 1)) {
            (punchDays[i] as ImageView).setImageResource(R.mipmap.punch_icon_p)
        }
        binding.punch.visibility = if (isPunchDay) View.VISIBLE else View.INVISIBLE
        binding.noPunch.visibility = if (isPunchDay) View.INVISIBLE else View.VISIBLE
        movePunchLayout(punchDays[loginNum - 1])
    }

    /**
     * Clones the root's current constraints, pins punch_layout's bottom, left and right edges to
     * the given view and applies the result. The root must be a ConstraintLayout that contains
     * both views.
     */
    private fun movePunchLayout(view: View) {
        val set = ConstraintSet()
        set.clone(binding.root)
        set.connect(R.id.punch_layout, ConstraintSet.BOTTOM, view.id, ConstraintSet.BOTTOM)
        set.connect(R.id.punch_layout, ConstraintSet.LEFT, view.id, ConstraintSet.LEFT)
        set.connect(R.id.punch_layout, ConstraintSet.RIGHT, view.id, ConstraintSet.RIGHT)
        set.applyTo(binding.root)
    }

    override fun initView() {
        // Posting delays the scroll until after layout, when the scroll view has content to move
        // through.
        binding.scrollview.post { binding.scrollview.scrollTo(0, 1000) }
        binding.punchLayout.setOnClickListener {
            // The visibility of noPunch acts as the not-yet-punched flag. Once hidden, further
            // taps do nothing until a new day resets KEY_IS_PUNCH_DAY. If punchNum is 3, the
            // stored count becomes 4 and the dialog shows entry 3, the fourth card.
            if (binding.noPunch.visibility == View.VISIBLE) {
                binding.punch.visibility = View.VISIBLE
                binding.noPunch.visibility = View.INVISIBLE
                mmkv.putBoolean(KEY_IS_PUNCH_DAY, true)
                mmkv.putInt(KEY_PUNCH_DAYS, punchNum + 1)
                PunchSuccessDialog(
                    requireContext(),
                    false,
                    imgPunchList[punchNum],
                    punchTextList[punchNum]
                ).show()
            }
        }
        binding.medalText.setOnClickListener {
            MyMedalActivity.start(requireContext())
        }
    }
}
