/*
 * Sets up a WebView for zoomable, JavaScript-enabled pages with no cache, and seeds its cookie
 * store from a cookie string kept in shared preferences. initSetting configures rendering and
 * attaches empty clients. syncCookie replaces all existing cookies with the saved one for the
 * given URL, so the saved cookie applies only to loads made after that call.
 */
package com.edu.ilovelearning.util

import android.content.Context
import android.os.Build
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.basiclib.utils.SPUtils

object WebviewUtils {
    fun initSetting(webview: WebView) {
        webview.settings.useWideViewPort = true //将图片调整到适合webview的大小
        webview.settings.loadWithOverviewMode = true // 缩放至屏幕的大小
        webview.settings.setSupportZoom(true) //支持缩放，默认为true。是下面哪个的前提。
        webview.settings.builtInZoomControls = true //设置内置的缩放控件。若为false，则该WebView不可缩放
        webview.settings.displayZoomControls = false //隐藏原生的缩放控件
        webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE //关闭webview中缓存
        webview.settings.allowFileAccess = true //设置可以访问文件
        webview.settings.javaScriptCanOpenWindowsAutomatically = true //支持通过JS打开新窗口
        webview.settings.javaScriptEnabled = true //支持JS
        webview.settings.loadsImagesAutomatically = true //支持自动加载图片
        webview.settings.defaultTextEncodingName = "utf-8" //设置编码格式
        webview.settings.useWideViewPort = true //将图片调整到适合webview的大小
        webview.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL //支持内容重新布局
        webview.settings.domStorageEnabled = true
        // Mixed content mode exists only from Lollipop on. Compatibility mode lets an HTTPS page
        // load some HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.settings.mixedContentMode =
                WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webview.settings.defaultTextEncodingName = "utf-8"
        // Setting any WebViewClient keeps link navigation inside this WebView instead of handing
        // it to an external browser.
        webview.webViewClient = object : WebViewClient() {
        }
        webview.webChromeClient = object : WebChromeClient() {
        }
    }

    fun syncCookie(context: Context, url: String, webview: WebView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, third-party cookies must be allowed per WebView. flush writes the
            // cookie store to disk.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true)
            CookieManager.getInstance().flush()
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(context)
        }
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Clearing comes before setting, so afterwards the saved cookie is the only one left.
        // Cookies for every other site are dropped too.
        cookieManager.removeSessionCookie()
        cookieManager.removeAllCookie()
        val cookieValue = SPUtils.getString("cookie")
        cookieManager.setCookie(url, cookieValue)
        CookieSyncManager.getInstance().sync()
    }

}
