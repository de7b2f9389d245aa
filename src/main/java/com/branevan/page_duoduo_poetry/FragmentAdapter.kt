/*
 * Supplies ViewPager2 with three pages in order: TodayPoetryFragment, AuthorPoetryFragment and
 * PoetryFragment.
 */
package com.branevan.page_duoduo_poetry

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        return when(position) {
            0 -> {
                TodayPoetryFragment()
            }
            1 -> {
                AuthorPoetryFragment()
            }
            2 -> {
                PoetryFragment()
            }
            else -> {
                TodayPoetryFragment()
            }
        }
    }

}
