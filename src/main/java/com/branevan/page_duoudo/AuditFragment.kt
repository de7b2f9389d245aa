/*
 * Hosts the pages under a TabLayout as child fragments of one container. A second fragment fills
 * the settings page from the app-wide values in BaseUiConfig. Tabs are added unselected. Selecting
 * one calls showPage, which hides every child and caps it at STARTED, then either adds the chosen
 * page under its tag or shows it again and lets it resume. The selected tab position is saved and
 * selected again when the view is rebuilt.
 */
package com.branevan.page_duoudo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.branevan.page_duoduo_idiom.CollectIdiomFragment
import com.branevan.page_duoduo_idiom.IdiomDictionaryFragment
import com.branevan.page_duoduo_poetry.CollectPoetryFragment
import com.branevan.page_duoduo_poetry.PoetryAppreciateFragment
import com.branevan.page_duoduo_punch.PushFragment
import com.branevan.relaxbaseui.BaseUiConfig
import com.common.game.R
import com.google.android.material.tabs.TabLayout

/**
 * The audit home: the content pages, one tab each (poetry, idioms, collected poems, collected
 * idioms, punch-in), and a settings page. A page is made when its tab is first chosen and kept
 * while the others show; only the page shown is resumed, so a page refreshes when it shows again.
 */
class AuditFragment : Fragment() {

    /**
     * List order is tab order and also the position in tags such as page2, so reordering the list
     * changes which saved child fragment a tab finds.
     */
    private val pages: List<Pair<String, () -> Fragment>> = listOf(
        "诗词" to { PoetryAppreciateFragment() },
        "成语" to { IdiomDictionaryFragment() },
        "收藏诗词" to { CollectPoetryFragment() },
        "收藏成语" to { CollectIdiomFragment() },
        "打卡" to { PushFragment() },
        "设置" to { AuditSettingsFragment() }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_audit_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tabs = view.findViewById<TabLayout>(R.id.audit_tabs)!!
        // Passing false keeps addTab from selecting anything before the listener exists; the
        // explicit select at the end then triggers onTabSelected.
        pages.forEach { (title, _) -> tabs.addTab(tabs.newTab().setText(title), false) }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showPage(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // With no saved state the first tab opens. After recreation the saved position is
        // selected, and child fragments restored by the child manager are found by tag in showPage
        // rather than added twice.
        tabs.getTabAt(savedInstanceState?.getInt(KEY_PAGE) ?: 0)!!.select()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        view?.findViewById<TabLayout>(R.id.audit_tabs)?.let { outState.putInt(KEY_PAGE, it.selectedTabPosition) }
    }

    private fun showPage(position: Int) {
        val transaction = childFragmentManager.beginTransaction()
        // Hiding and capping every child first means only the page shown below can reach RESUMED.
        // A newly added page gets no cap and resumes normally.
        childFragmentManager.fragments.forEach { transaction.hide(it).setMaxLifecycle(it, Lifecycle.State.STARTED) }
        val tag = "page$position"
        val page = childFragmentManager.findFragmentByTag(tag)
        if (page == null) {
            transaction.add(R.id.audit_container, pages[position].second(), tag)
        } else {
            transaction.show(page).setMaxLifecycle(page, Lifecycle.State.RESUMED)
        }
        // commitNow applies the change at once, so the next tab change already finds the page just
        // added when it looks it up by tag.
        transaction.commitNow()
    }

    companion object {
        private const val KEY_PAGE = "page"
    }
}

/** The audit home's settings page: each entry goes through the app's callback. */
class AuditSettingsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_audit_settings_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The callback is read once, when the view is created; if none was set, every entry's
        // click does nothing.
        val callback = BaseUiConfig.pageCallback
        view.findViewById<TextView>(R.id.settings_label)!!.text = BaseUiConfig.label
        view.findViewById<TextView>(R.id.settings_channel)!!.text = BaseUiConfig.channel
        view.findViewById<View>(R.id.settings_ad)!!.setOnClickListener { callback?.onOpenAdSettings() }
        view.findViewById<View>(R.id.settings_agreement)!!.setOnClickListener { callback?.onOpenUserAgreement() }
        view.findViewById<View>(R.id.settings_privacy)!!.setOnClickListener { callback?.onOpenPrivacyPolicy() }
        view.findViewById<View>(R.id.settings_feedback)!!.setOnClickListener { callback?.onOpenFeedback() }
        view.findViewById<View>(R.id.settings_close)!!.setOnClickListener { callback?.onClose() }
    }
}
