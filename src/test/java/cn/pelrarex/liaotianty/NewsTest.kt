/*
 * Tests the news tab against StubServer: the channel tabs, a channel's list growing as it scrolls,
 * switching channels, and the data source on its own with direct executors.
 */
package cn.pelrarex.liaotianty

import android.os.Looper
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.pelrarex.liaotianty.activity.MainActivity
import cn.pelrarex.liaotianty.adapter.FixedPagerAdapter
import cn.pelrarex.liaotianty.adapter.NewsListPositionalDataSource
import cn.pelrarex.liaotianty.bean.NewsListNormalBean
import cn.pelrarex.liaotianty.network.RetrofitHelper
import okhttp3.HttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer
import stubs.shownTexts
import stubs.waitFor
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class NewsTest {
    @Before
    fun startServer() = StubServer.start()

    @Test
    fun eachChannelPagesThroughItsOwnNews() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling the main looper runs the pending transaction for the first tab, so the news
        // fragment and its pager exist.
        shadowOf(Looper.getMainLooper()).idle()
        val pager = activity.supportFragmentManager.findFragmentById(R.id.container)!!
            .requireView().findViewById<ViewPager>(R.id.tablayout_viewpager)
        val adapter = pager.adapter as FixedPagerAdapter
        // The titles come from FixedPagerAdapter.getPageTitle, so this checks both the channel
        // list and its order.
        assertEquals(listOf("体育", "国际足球", "国足", "NBA"), (0 until adapter.count).map { adapter.getPageTitle(it) })

        // getItem returns the fragment the adapter already holds; its view exists because the
        // pager created the current page.
        val sports = adapter.getItem(0).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitFor { sports.childCount > 0 })
        assertEquals(listOf("全运会田径决赛落幕", "新华社", "2026-12-15 20:00:00"), shownTexts(sports.getChildAt(0)))
        // 25 items: the first page of 20, then the rest as the list nears its end.
        sports.scrollToPosition(19)
        assertTrue(waitFor { sports.adapter!!.itemCount == 25 })
        // Scrolling to the last position binds the last row, so its title appears among the shown
        // texts.
        sports.scrollToPosition(24)
        assertTrue(waitFor { shownTexts(sports).contains("铁人三项赛在海滨举行") })

        // Switching without smooth scroll makes the NBA page current at once, so the pager creates
        // it.
        pager.setCurrentItem(3, false)
        val nba = adapter.getItem(3).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitFor { nba.childCount > 0 && shownTexts(nba).isNotEmpty() })
        assertEquals(listOf("湖人加时险胜勇士", "篮球先锋报", "2026-12-15 12:30:00"), shownTexts(nba.getChildAt(0)))
        // A channel with 5 items fits in the first load, so the count stays 5.
        assertEquals(5, nba.adapter!!.itemCount)
    }

    @Test
    fun dataSourceEndsAtTheEndOfTheChannel() {
        // Runs fetches and notifications on the calling thread, so the list is filled by the time
        // build and loadAround return.
        val direct = Executor { it.run() }
        fun load(baseUrl: String, tid: String): PagedList<NewsListNormalBean> {
            val service = RetrofitHelper.getInstance(HttpUrl.parse(baseUrl)!!, RuntimeEnvironment.getApplication())
            val config = PagedList.Config.Builder().setPageSize(20).setEnablePlaceholders(false).build()
            val list = PagedList.Builder(NewsListPositionalDataSource(tid, service), config)
                .setFetchExecutor(direct).setNotifyExecutor(direct).build()
            // Each call loads around the last loaded item, which fetches the next range if the
            // channel has more. An empty range ends the list, so the size stops at the channel's
            // item count.
            repeat(2) { if (list.isNotEmpty()) list.loadAround(list.size - 1) }
            return list
        }
        val sports = load("http://c.m.163.com/", "T1348649079062")
        assertEquals(25, sports.size)
        assertEquals("铁人三项赛在海滨举行", sports.last().title)
        // An unknown channel id gives an empty list.
        assertEquals(0, load("http://c.m.163.com/", "T0000000000000").size)
        // A server that can't be reached gives no items.
        assertEquals(0, load("http://127.0.0.1:9/", "T1348649503389").size)
    }
}
