/*
 * Tests of smaller pieces. They cover H5Activity's urls, WebView settings and title handling,
 * cookie syncing into WebView, ListDataSave round trips, reading assets, and NetClient following a
 * changed url.
 */
package cn.pelrarex.liaotianty

import android.app.Activity
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebView
import cn.pelrarex.liaotianty.bat.ui.h5.H5Activity
import cn.pelrarex.liaotianty.bat.view.TitleLayout
import cn.pelrarex.liaotianty.bean.ProjectChannelBean
import cn.pelrarex.liaotianty.util.CategoryDataUtils
import cn.pelrarex.liaotianty.util.IOUtils
import cn.pelrarex.liaotianty.util.ListDataSave
import com.basiclib.utils.SPUtils
import com.edu.ilovelearning.net.SelfApi
import com.edu.ilovelearning.net.model.LoginReq
import com.edu.ilovelearning.ui.activity.VersionActivity
import com.edu.ilovelearning.util.WebviewUtils
import com.ixvavel.basiccomponent.netComponent.NetClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer
import java.net.ConnectException

@RunWith(RobolectricTestRunner::class)
class PagesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun h5PagesLoadTheirUrlAndTakeThePageTitle() {
        // VersionActivity only serves as the activity that starts each H5 page.
        val from = Robolectric.buildActivity(VersionActivity::class.java).setup().get()
        val pages = listOf<Pair<(Activity) -> Unit, String>>(
            { it: Activity -> H5Activity.openUserProtocol(it) } to "http://api.example/api/tiyu_user_protocol.html",
            { it: Activity -> H5Activity.openPrivate(it) } to "http://api.example/api/tiyu_private.html",
            { it: Activity -> H5Activity.openSplashAdv(it, "http://api.example/adv.html") } to "http://api.example/adv.html"
        )
        // Each opener starts H5Activity from the same activity. The started intent is used to
        // build it, and the WebView's last loaded url must match the expected one.
        val h5s = pages.map { (open, url) ->
            open(from)
            val h5 = Robolectric.buildActivity(H5Activity::class.java, shadowOf(from).nextStartedActivity).setup().get()
            assertEquals(url, shadowOf(h5.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
            h5
        }
        val h5 = h5s.last()
        val webview = h5.findViewById<WebView>(R.id.webview)
        // The last page built is also used for the settings, title and back checks.
        assertTrue(webview.settings.javaScriptEnabled && webview.settings.domStorageEnabled)
        val titleLayout = h5.findViewById<TitleLayout>(R.id.titlelayout)
        // Feeds a real title, then null, then an empty one. The title bar must keep the first, so
        // null and empty titles are ignored.
        for (title in listOf("用户服务协议", null, "")) webview.webChromeClient!!.onReceivedTitle(webview, title)
        assertEquals("用户服务协议", titleLayout.titleTextView.text)
        titleLayout.backTextView.performClick()
        assertTrue(h5.isFinishing)
    }

    @Test
    fun syncCookieSetsTheStoredCookieForTheUrl() {
        // syncCookie takes the cookie stored in preferences under the key cookie.
        SPUtils.saveValue("cookie", "sid=abc")
        CookieManager.getInstance().setCookie("http://other.example/", "old=1")
        // A device's WebView allows CookieSyncManager.getInstance(); Robolectric's asks for this first.
        CookieSyncManager.createInstance(app)
        WebviewUtils.syncCookie(app, "http://api.example/", WebView(app))
        assertEquals("sid=abc", CookieManager.getInstance().getCookie("http://api.example/"))
        // The other host's cookie is gone, so syncing clears existing cookies as well as setting
        // the stored one.
        assertNull(CookieManager.getInstance().getCookie("http://other.example/"))
    }

    @Test
    fun listDataSaveReadsTheListBackAsObjects() {
        val save = ListDataSave(app, "lists")
        // A key never written reads as an empty list, not null.
        assertEquals(0, save.getDataList("channels", ProjectChannelBean.TListBean::class.java).size)
        save.setDataList("channels", CategoryDataUtils.getChannelCategoryBeans())
        // Writing an empty list leaves the earlier list in place, as the read below shows.
        save.setDataList("channels", emptyList<Any>())
        // A new ListDataSave with the same name reads the stored JSON back as TListBean objects.
        val channels = ListDataSave(app, "lists").getDataList("channels", ProjectChannelBean.TListBean::class.java)
        assertEquals(listOf("体育", "国际足球", "国足", "NBA"), channels.map { it.tname })
    }

    @Test
    fun readFromFileGivesAnAssetsTextOrNull() {
        // The asset is read whole, including its final newline.
        assertEquals("赛事资讯\n", IOUtils.readFromFile(app, "sample.txt"))
        // A missing asset gives null rather than an exception.
        assertNull(IOUtils.readFromFile(app, "missing.txt"))
    }

    @Test
    fun netClientServesTheGivenUrl() {
        StubServer.start()
        // After initUrls, createApiService targets the new url, and the stub refuses an empty
        // login with 账号或密码错误.
        NetClient.initUrls("http://127.0.0.1/")
        val login = NetClient.netClient!!.createApiService(SelfApi::class.java).login(LoginReq())
        assertEquals("账号或密码错误", login.blockingFirst().msg)
        // A second initUrls takes effect as well. The call now fails to connect, and materialize
        // turns that error into a notification that blockingFirst can return.
        NetClient.initUrls("http://127.0.0.1:9/")
        val refused = NetClient.netClient!!.createApiService(SelfApi::class.java).login(LoginReq())
        assertTrue(refused.materialize().blockingFirst().error is ConnectException)
    }
}
