/*
 * Collects an email address and feedback text and sends them through FeedBackViewmodel when the
 * title bar's right-hand text is tapped. initView wires the title bar and subscribes stateChange
 * to the viewmodel, so results reach the screen only after initView has run. An error shows its
 * message, and a successful result closes the screen.
 */
package com.edu.ilovelearning.ui.activity

import android.view.View
import android.widget.EditText
import cn.pelrarex.liaotianty.R
import cn.pelrarex.liaotianty.bat.view.TitleLayout
import com.basiclib.extension.showToast
import com.edu.ilovelearning.base.BatBaseActivity
import com.edu.ilovelearning.extension.extInitCommonBgAutoBack
import com.edu.ilovelearning.viewmodel.FeedBackViewmodel

class FeedBackActivity : BatBaseActivity() {
    /**
     * Lazy, so one viewmodel is created on first use and kept for this activity instance.
     */
    val viewmodel by lazy { FeedBackViewmodel() }

    override fun initView() {
        val titlelayout = findViewById<TitleLayout>(R.id.titlelayout)
        titlelayout.extInitCommonBgAutoBack(this, "意见反馈")
        titlelayout.setRightText("提交")
        titlelayout.setRightTextClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Both fields are read when the tap happens, not at setup, so whatever was typed
                // up to the tap is sent.
                viewmodel.commitFeedBack(findViewById<EditText>(R.id.et_email).text.toString(), findViewById<EditText>(R.id.et_feedback).text.toString())
            }

        })
        viewmodel.observerDataChange(this, this::stateChange);
    }

    /**
     * Errors and results are checked independently, so a state that carries both shows the error
     * and can still close the screen.
     */
    private fun stateChange(it: FeedBackViewmodel.State) {
        it.errorinfo?.let {
            showToast(it, it.msg)
        }
        it.feedbackResult?.let {
            if (it.isExcuteSuccess) {
                showToast(it, "提交成功")
                finish()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feed_back
    }
}
