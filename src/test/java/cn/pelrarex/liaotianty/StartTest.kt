/*
 * Drives the app's main screen under Robolectric against StubServer, checking each bottom-bar
 * section, the game tabs and the version screen. Each test opens the app through its launcher
 * intent, then switches sections with select, which picks a tab, drains the main looper and
 * returns the fragment now in the container. Assertions compare only visible text gathered by
 * shownTexts, so hidden or empty views never count. The server must listen before any activity is
 * built, which the @Before method ensures.
 */
package cn.pelrarex.liaotianty

import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.pelrarex.liaotianty.activity.MainActivity
import cn.pelrarex.liaotianty.adapter.FixedPagerAdapter
import cn.pelrarex.liaotianty.bat.mine.MineFragment
import cn.pelrarex.liaotianty.fragment.AboutFragment
import cn.pelrarex.liaotianty.fragment.NewsFragment
import cn.pelrarex.liaotianty.fragment.PhotoFragment
import com.edu.ilovelearning.ui.activity.VersionActivity
import com.google.android.material.tabs.TabLayout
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

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun startServer() = StubServer.start()

    private fun launch(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launcher intent from the manifest must resolve to MainActivity, so the app starts as
        // a launcher would start it.
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // setup() takes the activity through create, start, resume and visible, so views are
        // attached and laid out on return.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun MainActivity.select(section: Int): Fragment {
        findViewById<TabLayout>(R.id.bottom_bar).getTabAt(section)!!.select()
        // Runs the work posted to the main looper, so a fragment switch started by the tab
        // listener finishes before the container is read.
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.findFragmentById(R.id.container)!!
    }

    @Test
    fun eachBottomEntryShowsItsSectionAndTitle() {
        val activity = launch()
        // List position equals tab position; each triple holds the expected title, fragment class
        // and first visible text.
        val sections = listOf(
            Triple("资讯", NewsFragment::class.java, "体育"), Triple("赛事", PhotoFragment::class.java, "即时"),
            Triple("我的", MineFragment::class.java, "登录/注册"), Triple("关于应用", AboutFragment::class.java, "体育资讯：足球、篮球等赛事的新闻、赛程与比分。")
        )
        for ((i, section) in sections.withIndex()) {
            val fragment = activity.select(i)
            assertEquals(section.first, activity.findViewById<TextView>(R.id.tv_title).text)
            assertTrue(section.second.isInstance(fragment))
            // first() throws when the section shows no text, so an empty screen errors here.
            assertEquals(section.third, shownTexts(fragment.requireView()).first())
        }
    }

    @Test
    fun gamesTabsShowTheirLists() {
        val photo = launch().select(1)
        assertEquals(listOf("即时", "赛程", "赛果", "资料"), shownTexts(photo.requireView().findViewById<TabLayout>(R.id.tab_layout)))
        val pager = photo.requireView().findViewById<ViewPager>(R.id.tablayout_viewpager)
        val firstRows = listOf(
            listOf("美乙", "10:00", "中", "奥兰治县布鲁斯", "2:1", "洛杉矶银河B队", "2:1"),
            listOf("美乙", "10:00", "奥兰治县布罗斯  vs  洛杉矶银河B队")
        )
        for (page in 0 until 4) {
            // Passing false switches pages without animation, so no scroll has to run before the
            // page is read.
            pager.setCurrentItem(page, false)
            val list = (pager.adapter as FixedPagerAdapter).getItem(page).requireView().findViewById<ListView>(R.id.lv_fragment_photo)
            // Rows appear only after the page's data arrives from StubServer; on a timeout waitFor
            // returns false, and the assertion below then fails.
            waitFor { list.childCount > 0 && shownTexts(list).isNotEmpty() }
            // Page 1 must start with the three-text row; pages 0, 2 and 3 must start with the
            // seven-text row.
            assertEquals(firstRows[if (page == 1) 1 else 0], shownTexts(list.getChildAt(0)))
        }
    }

    @Test
    fun versionEntryOpensTheVersionScreen() {
        val activity = launch()
        activity.select(2).requireView().findViewById<TextView>(R.id.tv_version).performClick()
        // Robolectric records the started intent instead of launching it; null here means the
        // click started nothing.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VersionActivity::class.java.name, started.component!!.className)
        // The recorded intent is built into VersionActivity by hand, because the recorded start is
        // never launched.
        val version = Robolectric.buildActivity(VersionActivity::class.java, started).setup().get()
        // The whole window must show exactly this one text.
        assertEquals(listOf("体育资讯 版本 1.0"), shownTexts(version.window.decorView))
    }
}
