/*
 * Sets up the shared string preferences and the account server's base address once, when the
 * process starts.
 */
package cn.pelrarex.liaotianty

import android.app.Application
import com.basiclib.utils.SPUtils
import com.ixvavel.basiccomponent.netComponent.NetClient

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        SPUtils.init(this)
        NetClient.initUrls("http://api.example/")
    }
}
