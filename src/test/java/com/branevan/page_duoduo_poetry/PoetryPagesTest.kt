/*
 * Robolectric tests for the poetry module's screens, driven through a plain AppCompatActivity host
 * and a main looper that is idled by hand. Each Intent that one screen starts is popped from the
 * shadow activity and built into the next screen, so the tests follow the user's path from page to
 * page. Collecting is checked by counting rows in the poetry DAO of the shared DaoSessionHolder
 * session. That session is reopened before every test, and once mid-test to act as a restart.
 * Screens that need poem data go through openPoetryPage, which waits until DataParseModel reports
 * both loads finished.
 */
package com.branevan.page_duoduo_poetry

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.branevan.game.utils.util.MmkvUtils
import com.branevan.page_duoduo_poetry.db.DaoMaster
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PoetryPagesTest {

    /**
     * A getter, so each access reads the current test's application instead of keeping one from an
     * earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens the database as a new process would (the session outlives a test in this JVM). */
    private fun reopenDatabase() {
        // Any exception from closing the old database is swallowed, so the new session is opened
        // regardless.
        runCatching { DaoSessionHolder.daoSession.database.close() }
        // The same file name is opened again, which lets the restart test see rows written before
        // the reopen.
        DaoSessionHolder.daoSession =
            DaoMaster(DaoMaster.DevOpenHelper(app, "page_duoduo_poetry-db").writableDb).newSession()
    }

    @Before
    fun freshDatabase() = reopenDatabase()

    /**
     * Robolectric's main looper is paused, so posted work runs only when this is called; helpers
     * call it after each action.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun host(fragment: Fragment): AppCompatActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its binding exists on return; idle
        // then runs work the fragment posted.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return host
    }

    private fun openPoetryPage(): AppCompatActivity {
        val host = host(PoetryAppreciateFragment())
        // Activity-scoped; the wait below relies on the fragment sharing this model instance.
        val model = ViewModelProvider(host).get(DataParseModel::class.java)
        val end = System.currentTimeMillis() + 10_000
        // Both flags must be exactly true, so unset (null) and false keep waiting. Loading happens
        // off the main thread: the sleep gives it time and idle delivers its results. After 10
        // seconds, check throws IllegalStateException "poetry data not loaded".
        while (model.readFileResult.value != true || model.readAuthorFileResult.value != true) {
            check(System.currentTimeMillis() < end) { "poetry data not loaded" }
            Thread.sleep(5)
            idle()
        }
        return host
    }

    /**
     * The first fragment of type F in the activity's own manager; throws NoSuchElementException
     * when none is attached.
     */
    private inline fun <reified F : Fragment> AppCompatActivity.page(): F =
        supportFragmentManager.fragments.filterIsInstance<F>().first()

    private fun AppCompatActivity.showTab(index: Int) {
        // No smooth scroll, so the page switches at once; the following idle lets the tab's
        // fragment be created.
        page<PoetryAppreciateFragment>().binding.viewpager.setCurrentItem(index, false)
        idle()
    }

    /**
     * Pops the next recorded start, so each call returns a different Intent, and null once none
     * are left.
     */
    private fun started(from: Activity): Intent = shadowOf(from).nextStartedActivity

    @Suppress("UNCHECKED_CAST")
    private fun <A : Activity> open(intent: Intent): A =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<A>, intent).setup().get()

    /**
     * RecyclerView binds rows only during layout. A 1080×20000 exact layout places enough rows
     * that the requested position has a view holder, and a position not laid out throws at the !!.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Number of collected poems stored in the database.
     */
    private fun collectedCount() = DaoSessionHolder.daoSession.poetryInfoDao.count()

    @Test
    fun poetryPageHasThreeTabsAndSearch() {
        val host = openPoetryPage()
        val page = host.page<PoetryAppreciateFragment>()
        val tabs = page.binding.topClassify
        assertEquals(listOf("每日精选", "作者", "诗集"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        page.binding.searchBtn.performClick()
        assertEquals(SearchPoetryActivity::class.java.name, started(host).component!!.className)
    }

    @Test
    fun dailyPoemShowsAdvancesAndCollects() {
        val today = openPoetryPage().page<TodayPoetryFragment>()
        assertEquals("静夜思", today.binding.name.text.toString())
        assertEquals("唐·李白", today.binding.author.text.toString())
        // Each line of the poem ends with a newline, the last one included.
        assertEquals("床前明月光，疑是地上霜\n举头望明月，低头思故乡\n", today.binding.poetryText.text.toString())

        // The collect button toggles: the first tap inserts one row and the second removes it.
        today.binding.collectBtn.performClick()
        assertEquals(1, collectedCount())
        today.binding.collectBtn.performClick()
        assertEquals(0, collectedCount())

        // A stored time three days back counts as a later day, so a freshly opened page shows the
        // next poem, 春晓, instead of 静夜思.
        MmkvUtils.getMMKV(app, "defaultMMKV").putLong(
            TodayPoetryFragment.KEY_TODAY_POETRY_POSITION_TIME, System.currentTimeMillis() - 86_400_000L * 3)
        assertEquals("春晓", openPoetryPage().page<TodayPoetryFragment>().binding.name.text.toString())
    }

    @Test
    fun aTapBeforeTheDailyPoemLoadsCollectsNothing() {
        // Hosted without openPoetryPage, so no poem is loaded yet. The tap must neither check the
        // button nor insert a row.
        val today = TodayPoetryFragment()
        host(today)
        today.binding.collectBtn.performClick()
        assertFalse(today.binding.collectBtn.isChecked)
        assertEquals(0, collectedCount())
    }

    @Test
    fun aCollectedDailyPoemShowsCollectedWhenOpenedAgain() {
        openPoetryPage().page<TodayPoetryFragment>().binding.collectBtn.performClick()
        // A second page reads the collected row back from the database and starts checked. Tapping
        // it then removes the row.
        val again = openPoetryPage().page<TodayPoetryFragment>().binding.collectBtn
        assertTrue(again.isChecked)
        again.performClick()
        assertEquals(0, collectedCount())
    }

    @Test
    fun poetsTabOpensAPoetsPoemsThenAPoem() {
        val host = openPoetryPage()
        host.showTab(1)
        val authors = host.page<AuthorPoetryFragment>().binding.authorListView
        val names = (authors.adapter as AuthorAdapter).data
        // Compared as a set, so the order of the authors is not asserted.
        assertEquals(setOf("李白", "杜甫", "苏轼", "李清照"), names.toSet())
        authors.row(names.indexOf("李白")).performClick()
        val listIntent = started(host)
        assertEquals("李白", listIntent.getStringExtra("name"))

        val list = open<PoetryListActivity>(listIntent)
        assertEquals("李白", list.binding.title.text.toString())
        val first = list.binding.poetryListView.row(0)
        assertEquals("静夜思", first.text(R.id.name))
        // In an author's list the author field is INVISIBLE; in a collection's list (row 1 below)
        // it is VISIBLE.
        assertEquals(View.INVISIBLE, first.findViewById<View>(R.id.author)!!.visibility)
        first.performClick()
        val poem = started(list)
        assertEquals(PoetryContextActivity::class.java.name, poem.component!!.className)
        assertEquals("唐·李白", poem.getStringExtra("author"))
    }

    @Test
    fun collectionsOpenTheirListsAndPoemPageRendersHtml() {
        val host = openPoetryPage()
        host.showTab(2)
        val collections = host.page<PoetryFragment>().binding
        // Each click pops its own Intent in turn, so the titles come out in layout order.
        val titles = listOf(collections.tangshiLayout, collections.songciLayout, collections.gushiLayout,
            collections.songciBoutiqueLayout).map { it.performClick(); started(host).getStringExtra("name") }
        assertEquals(listOf("唐诗三百首", "宋词三百首", "古诗三百首", "宋词精选"), titles)

        val list = open<PoetryListActivity>(PoetryListActivity::class.java.let {
            Intent(app, it).putExtra("name", "宋词三百首").putExtra("isAuthor", false)
        })
        val row = list.binding.poetryListView.row(1)
        // The list row uses the "[宋]李清照" form, while the poem page below shows "宋·李清照".
        assertEquals("[宋]李清照", row.text(R.id.author))
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.author)!!.visibility)
        row.performClick()
        val intent = started(list)

        // Collected through the model before the poem page opens, so that page must start with its
        // button checked. A null id leaves the key for the database to assign.
        ViewModelProvider(host).get(DataParseModel::class.java).addCollect(
            PoetryInfo(null, "宋", "李清照", intent.getStringExtra("info"), intent.getStringExtra("name")))
        val poem = open<PoetryContextActivity>(Intent(intent).putExtra("info", "<b>常记</b>溪亭日暮"))
        // The info extra is rendered as HTML, so the text compared is the plain text that
        // Html.fromHtml produces.
        assertEquals(Html.fromHtml("<b>常记</b>溪亭日暮").toString(), poem.binding.poetryText.text.toString())
        assertEquals("宋·李清照", poem.binding.author.text.toString())
        assertTrue("already collected", poem.binding.collectBtn.isChecked)
        poem.binding.collectBtn.performClick()
        assertEquals(0, collectedCount())
    }

    @Test
    fun searchFiltersClearsAndOpensAPoem() {
        openPoetryPage()
        // Built after openPoetryPage, so the poetry data is already loaded when the search runs.
        val search = Robolectric.buildActivity(SearchPoetryActivity::class.java).setup().get()
        val edit = search.binding.searchEdit
        fun results(key: String): List<String> {
            // Setting the text and then idling lets the text-change filtering run before the
            // adapter is read.
            edit.setText(key)
            idle()
            return (search.binding.poetryListView.adapter as SearchPoetryAdapter).data.map { it.shi_name }
        }
        // Matches come from the author (李白), the dynasty (宋 gives four poems), the title, and a
        // line of the poem (花落知多少 finds 春晓). Empty input gives no results.
        assertEquals(listOf("静夜思"), results("李白"))
        assertEquals(4, results("宋").size)
        assertEquals(listOf("相思"), results("相思"))
        assertEquals(listOf("春晓"), results("花落知多少"))
        assertEquals(emptyList<String>(), results(""))

        results("悯农")
        assertEquals(View.VISIBLE, search.binding.searchClearBtn.visibility)
        search.binding.poetryListView.row(0).performClick()
        assertEquals("悯农", started(search).getStringExtra("name"))
        // Clearing empties both the field and the result list.
        search.binding.searchClearBtn.performClick()
        idle()
        assertEquals("", edit.text.toString())
        assertEquals(0, search.binding.poetryListView.adapter!!.itemCount)
    }

    @Test
    fun collectedPoemsPageListsRefreshesAndSurvivesRestart() {
        val poetry = openPoetryPage()
        // A separate host for the collected-poems page, so collecting on the daily poem happens in
        // another activity.
        val collect = host(CollectPoetryFragment())
        val page = collect.page<CollectPoetryFragment>()
        assertEquals(View.VISIBLE, page.binding.noCollect.visibility)

        poetry.page<TodayPoetryFragment>().binding.collectBtn.performClick()
        Robolectric.buildActivity(AppCompatActivity::class.java).setup() // the collect page goes to the background
        // Called directly; the test relies on the page reloading its list in onResume.
        page.onResume()
        assertEquals(View.GONE, page.binding.noCollect.visibility)
        assertEquals("静夜思", page.binding.poetryListView.row(0).text(R.id.name))
        page.binding.poetryListView.row(0).performClick()
        assertEquals("唐·李白", started(collect).getStringExtra("author"))

        // Reopening the database acts as a restart of the process.
        reopenDatabase()
        openPoetryPage()
        val model = ViewModelProvider(collect).get(DataParseModel::class.java)
        assertEquals(listOf("静夜思"), model.collectPoetryList.map { it.shi_name })
        // A non-null entityId shows the entry carries a database key.
        assertFalse(model.collectPoetryList.first().entityId == null)
    }
}
