/*
 * Shows a web page in a WebView, taking the address from the PARAM_URL string extra. The companion
 * helpers put either a fixed address or one given by the caller into that extra and start the
 * activity. initView then reads the address back and sets up the title bar. It applies the shared
 * WebView settings and installs the clients before loading, and the chrome client copies each
 * non-empty page title into the title bar.
 */
package cn.pelrarex.liaotianty.bat.ui.h5

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import cn.pelrarex.liaotianty.R

import com.edu.ilovelearning.base.BatBaseActivity
import com.edu.ilovelearning.extension.extInitCommonBgAutoBack
import com.edu.ilovelearning.util.WebviewUtils

import kotlinx.android.synthetic.main.activity_h5.*

class H5Activity : BatBaseActivity() {
    companion object {
        /**
         * Key shared by the openers and initView; both sides must use it for the address to
         * arrive.
         */
        const val PARAM_URL = "url"

        fun openUserProtocol(activity: Activity) {
            val bundle = Bundle()
            bundle.putString(
                PARAM_URL,
                "http://api.example/api/tiyu_user_protocol.html"
            )
            val intent = Intent(activity, H5Activity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        fun openPrivate(activity: Activity) {
            val bundle = Bundle()
            bundle.putString(
                PARAM_URL,
                "http://api.example/api/tiyu_private.html"
            )
            val intent = Intent(activity, H5Activity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        fun openSplashAdv(activity: Activity, url: String) {
            val bundle = Bundle()
            bundle.putString(
                PARAM_URL,
                url
            )
            val intent = Intent(activity, H5Activity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }


    override fun getLayoutId(): Int = R.layout.activity_h5

    override fun initView() {
        titlelayout.extInitCommonBgAutoBack(this, "")
        WebviewUtils.initSetting(webview)
        // Keeps link navigation inside this WebView
        webview.webViewClient = object : WebViewClient() {

        }
        webview.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                title?.let {
                    // Empty titles are ignored, so the bar keeps its previous text, which starts
                    // empty from initView.
                    if (it.isNotEmpty()) {
                        titlelayout.titleTextView.text = it
                    }
                }
            }
        }
        val url = intent?.getStringExtra(PARAM_URL)
        // Loaded last so the clients above are in place before the first page starts.
        webview.loadUrl(url)
    }
}
