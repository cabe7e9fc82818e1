/*
 * Prepares a TitleLayout for an activity's page: the shared background color, the title text, and
 * a back text that finishes the activity.
 */
package com.edu.ilovelearning.extension

import android.app.Activity
import androidx.core.content.ContextCompat
import cn.pelrarex.liaotianty.R
import cn.pelrarex.liaotianty.bat.view.TitleLayout

/**
 * Gives the title bar the common background and the title; its back text closes the activity.
 */
fun TitleLayout.extInitCommonBgAutoBack(activity: Activity, title: String) {
    setBackgroundColor(ContextCompat.getColor(activity, R.color.title_bg))
    titleTextView.text = title
    backTextView.setOnClickListener { activity.finish() }
}
