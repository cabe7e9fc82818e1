/*
 * The start of the app here, where Robolectric is its host: starts the stand-in server, opens the
 * app from its launcher intent, and for each entry of the bottom bar prints the title and the shown
 * texts and saves a screenshot under target/. Run by the README's start command.
 */
package stubs

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.pelrarex.liaotianty.R
import com.google.android.material.tabs.TabLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        StubServer.start()
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        val bottomBar = activity.findViewById<TabLayout>(R.id.bottom_bar)
        for (i in 0 until bottomBar.tabCount) {
            bottomBar.getTabAt(i)!!.select()
            // The news list fills in once the news server has answered.
            waitFor { (activity.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 1) > 0 }
            val section = bottomBar.getTabAt(i)!!.text
            println("[$section] title: ${activity.findViewById<TextView>(R.id.tv_title).text}")
            println("  " + shownTexts(activity.findViewById(R.id.container)).joinToString(" | "))
            val decor = activity.window.decorView
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            val file = File("target/start-$i.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  screenshot: ${file.absolutePath}")
        }
    }
}
