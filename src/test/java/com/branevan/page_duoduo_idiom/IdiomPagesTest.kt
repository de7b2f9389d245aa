/*
 * Robolectric tests of the idiom pages: the dictionary with today's idiom, the explain page,
 * search and the collected list. Each page is hosted, then the test waits until DataParseModel
 * reports the idiom data read. Lists are laid out by hand so their rows exist. Collection is
 * checked through the greenDAO session, which is reopened before each test and again to mimic a
 * restart.
 */
package com.branevan.page_duoduo_idiom

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.branevan.game.utils.util.MmkvUtils
import com.branevan.page_duoduo_idiom.db.DaoMaster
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
class IdiomPagesTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens the database as a new process would (the session outlives a test in this JVM). */
    private fun reopenDatabase() {
        // Any failure closing the previous session is ignored.
        runCatching { IdiomDaoManager.daoSession.database.close() }
        // The same database file is reopened, so stored rows persist across reopening.
        IdiomDaoManager.daoSession =
            DaoMaster(DaoMaster.DevOpenHelper(app, "page-duoduo-db").writableDb).newSession()
    }

    @Before
    fun freshDatabase() = reopenDatabase()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls every 5 ms for up to 10 seconds, idling the main looper between tries so posted
     * results land. On timeout, check throws with what as the message.
     */
    private fun eventually(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { what }
            Thread.sleep(5)
            idle()
        }
    }

    private fun <F : Fragment> host(fragment: F): F {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, so its views exist when this returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val model = ViewModelProvider(host).get(DataParseModel::class.java)
        // The pages need the idioms read first, so this waits for the host activity's model to set
        // readFileResult to true.
        eventually("idioms not loaded") { model.readFileResult.value == true }
        return fragment
    }

    /**
     * Takes the next intent the activity started and removes it from the shadow's record.
     */
    private fun started(from: Activity): Intent = shadowOf(from).nextStartedActivity

    private fun RecyclerView.row(position: Int): View {
        // Measures and lays out the list at a fixed 1080 by 20000 px so its holders are bound. The
        // tall height leaves room for later positions such as 31, which is in the eighth row of a
        // 4-column grid.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.idiom() = findViewById<TextView>(R.id.idiom)!!.text.toString()

    private fun collected() = IdiomDaoManager.daoSession.idiomBeanDao.loadAll().map { it.name }

    private fun explain(name: String, info: String) = Robolectric.buildActivity(IdiomExplainActivity::class.java,
        Intent(app, IdiomExplainActivity::class.java).putExtra("name", name).putExtra("info", info)).setup().get()

    @Test
    fun dictionaryShowsTodaysIdiomAndHighlights() {
        val page = host(IdiomDictionaryFragment())
        val b = page.binding
        // Today's idiom is split into one character per text view and joined back here.
        assertEquals("一帆风顺", listOf(b.todayIdiomText1, b.todayIdiomText2, b.todayIdiomText3, b.todayIdiomText4)
            .joinToString("") { it.text })
        assertEquals("船挂着满帆顺风行驶。比喻非常顺利，没有任何阻碍。", b.explainInfo.text.toString())
        assertEquals(32, b.idiomListView.adapter!!.itemCount)
        assertEquals(4, (b.idiomListView.layoutManager as GridLayoutManager).spanCount)
        val last = b.idiomListView.row(31)
        assertEquals("滥竽充数", last.idiom())
        last.performClick()
        val intent = started(page.requireActivity())
        assertEquals(IdiomExplainActivity::class.java.name, intent.component!!.className)
        assertEquals("滥竽充数", intent.getStringExtra("name"))
        assertEquals("比喻无本领的冒充有本领，次货冒充好货。", intent.getStringExtra("info"))

        // Backdating the stored time by five days (5 × 86,400,000 ms) makes the next page pick
        // another idiom, whose second character is 心.
        MmkvUtils.getMMKV(app, "defaultMMKV").putLong(
            IdiomDictionaryFragment.KEY_TODAY_POSITION_TIME, System.currentTimeMillis() - 86_400_000L * 5)
        val nextDay = host(IdiomDictionaryFragment()).binding
        assertEquals("心", nextDay.todayIdiomText2.text.toString())
        assertEquals("只有一个心眼儿，没有别的考虑。形容专心专意。", nextDay.explainInfo.text.toString())
    }

    @Test
    fun collectToggleOnDictionaryAndExplainPages() {
        val page = host(IdiomDictionaryFragment())
        page.binding.collectBtn.performClick()
        assertEquals(listOf("一帆风顺"), collected())

        val explainPage = explain("一帆风顺", "顺利")
        // The explain page reads its collected state from the database, which the dictionary page
        // set above.
        assertTrue("already collected", explainPage.binding.collectBtn.isChecked)
        assertEquals("帆", explainPage.binding.todayIdiomText2.text.toString())
        assertEquals("顺利", explainPage.binding.explainInfo.text.toString())
        // Clicking again uncollects the idiom, leaving the table empty.
        explainPage.binding.collectBtn.performClick()
        assertEquals(emptyList<String>(), collected())

        val other = explain("守株待兔", "不知变通")
        assertFalse(other.binding.collectBtn.isChecked)
        other.binding.collectBtn.performClick()
        assertEquals(listOf("守株待兔"), collected())
        // Today's idiom was removed, so a new dictionary page shows it uncollected.
        assertFalse(host(IdiomDictionaryFragment()).binding.collectBtn.isChecked)
    }

    @Test
    fun searchKeepsMatchingNamesClearsAndOpensExplain() {
        host(IdiomDictionaryFragment())
        val search = Robolectric.buildActivity(SearchIdiomActivity::class.java).setup().get()
        val list = search.binding.idiomListView
        fun results(key: String): List<String> {
            search.binding.searchEdit.setText(key)
            // Gives the off-main-thread search ten 10 ms waits, idling the looper after each, so
            // its results can post.
            repeat(10) { Thread.sleep(10); idle() } // the search runs off the main thread
            return (list.adapter as SearchIdiomAdapter).data.map { it.name }
        }
        assertEquals(listOf("一心一意", "三心二意", "专心致志"), results("心"))
        assertEquals(listOf("四面楚歌"), results("四面"))
        // 比喻 occurs in the explanation texts yet matches nothing, so only names are searched.
        assertEquals(emptyList<String>(), results("比喻"))
        assertEquals(emptyList<String>(), results(""))

        assertEquals(listOf("守株待兔"), results("守株"))
        list.row(0).performClick()
        assertEquals("守株待兔", started(search).getStringExtra("name"))
        search.binding.searchClearBtn.performClick()
        assertEquals("", search.binding.searchEdit.text.toString())
    }

    @Test
    fun collectedIdiomsPageListsRefreshesAndSurvivesRestart() {
        val page = host(CollectIdiomFragment())
        assertEquals(View.VISIBLE, page.binding.noCollect.visibility)

        explain("画蛇添足", "多余").binding.collectBtn.performClick()
        // Calling onResume by hand makes the page reload from the database and hide the empty
        // notice.
        page.onResume()
        assertEquals(View.GONE, page.binding.noCollect.visibility)
        val row = page.binding.idiomListView.row(0)
        assertEquals("画蛇添足", row.idiom())
        row.performClick()
        assertEquals("画蛇添足", started(page.requireActivity()).getStringExtra("name"))

        // Reopening mimics a restart, and the collected idiom is still read back.
        reopenDatabase()
        val afterRestart = host(CollectIdiomFragment())
        assertEquals(listOf("画蛇添足"), (afterRestart.binding.idiomListView.adapter as SearchIdiomAdapter).data.map { it.name })
        assertEquals(View.GONE, afterRestart.binding.noCollect.visibility)
    }
}
