/*
 * Hosts one section fragment at a time in the container and shows the title that the section
 * reports through OnFragmentInteractionListener. The bottom tab bar is built from the sections
 * list, and the listener is attached before the tabs are added. Adding the first tab to an empty
 * TabLayout selects it, so the first section's fragment is created during onCreate without an
 * extra selection call.
 */
package cn.pelrarex.liaotianty.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import cn.pelrarex.liaotianty.R
import cn.pelrarex.liaotianty.base.OnFragmentInteractionListener
import cn.pelrarex.liaotianty.bat.mine.MineFragment
import cn.pelrarex.liaotianty.fragment.AboutFragment
import cn.pelrarex.liaotianty.fragment.NewsFragment
import cn.pelrarex.liaotianty.fragment.PhotoFragment
import com.google.android.material.tabs.TabLayout

/**
 * The start: a title bar over the section that the bottom bar selects, 资讯 first.
 */
class MainActivity : AppCompatActivity(), OnFragmentInteractionListener {
    /**
     * Tab position indexes this list, so its order is the order of the tabs. Each entry holds a
     * constructor rather than a fragment, so every selection builds a fresh one.
     */
    private val sections = listOf<Pair<String, () -> Fragment>>(
        "资讯" to ::NewsFragment, "赛事" to ::PhotoFragment, "我的" to ::MineFragment, "关于" to ::AboutFragment
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val bottomBar = findViewById<TabLayout>(R.id.bottom_bar)
        bottomBar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // replace removes whatever the container held before, so only the selected section
                // is attached. Reselecting a tab does nothing, so the section is not rebuilt.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, sections[tab.position].second())
                    .commit()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        for ((name) in sections) {
            bottomBar.addTab(bottomBar.newTab().setText(name))
        }
    }

    /**
     * Looks the title view up on each call and writes the fragment's title into it.
     */
    override fun onFragmentTitleChange(title: String) {
        findViewById<TextView>(R.id.tv_title).text = title
    }
}
