/*
 * Shows the user's medals by reading the stored login and punch day counts and passing them to
 * MedalAdapter. The adapter receives nine study images, then nine card images, each with a
 * matching name, and lays them out in a three-column grid. start opens this screen from any
 * Context.
 */
package com.branevan.page_duoduo_punch

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import com.branevan.game.utils.util.MmkvUtils
import com.branevan.page_duoduo_punch.databinding.ActivityMyMedalLayoutBinding
import com.branevan.relaxbaseui.base.BaseActivity

class MyMedalActivity :
    BaseActivity<ActivityMyMedalLayoutBinding>(R.layout.activity_my_medal_layout) {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MyMedalActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // When nothing is stored, login days default to 1, so the first study medal shows in
        // color. Punch days default to 0, which leaves every card medal gray.
        val loginDaysNum = MmkvUtils.getMMKV(this,"defaultMMKV").getInt(PushFragment.KEY_LOGIN_DAYS,1)
        val punchDaysNum = MmkvUtils.getMMKV(this,"defaultMMKV").getInt(PushFragment.KEY_PUNCH_DAYS,0)
        binding.pageBack.setOnClickListener(){
            finish()
        }
        // The order matters: the adapter treats indices 0 to 8 as login medals and indices 9 to 17
        // as punch medals.
        val data = arrayListOf(
            R.mipmap.study0,
            R.mipmap.study1,
            R.mipmap.study2,
            R.mipmap.study3,
            R.mipmap.study4,
            R.mipmap.study5,
            R.mipmap.study6,
            R.mipmap.study7,
            R.mipmap.study8,
            R.mipmap.card0,
            R.mipmap.card1, R.mipmap.card2, R.mipmap.card3, R.mipmap.card4,
            R.mipmap.card5, R.mipmap.card6, R.mipmap.card7, R.mipmap.card8,


            )
        // There is one name per image, matched to data by index, with eighteen entries in total.
        val textList = arrayListOf<String>(
            "好学宝宝",
            "开心学习",
            "学习榜样",
            "天天向上",
            "学而不厌",
            "诲人不倦",
            "破万卷书",
            "韦编三绝",
            "三好学生",
            "一帆风顺",
            "二龙腾飞",
            "三羊开泰",
            "四季平安",
            "五福临门",
            "六六大顺",
            "七星高照",
            "八方来财",
            "九九同心"
        )
        val adapter = MedalAdapter(data,textList,loginDaysNum,punchDaysNum)
        binding.punchListView.adapter = adapter
        // Three columns give each nine-medal group exactly three rows, so the second group starts
        // on a new row.
        binding.punchListView.layoutManager = GridLayoutManager(this,3)
    }

}
