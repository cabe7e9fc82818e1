/*
 * Signs up a new account. On the commit button it checks the user-agreement box, reads the
 * account, password and confirmation, and passes them to RegisterViewmodel, which reports back
 * through stateChange. Tapping the agreement text opens it through H5Activity. A successful result
 * closes the screen and returns to whatever opened it, such as the register link in LoginActivity.
 * Errors show their message.
 */
package com.edu.ilovelearning.ui.activity

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import cn.pelrarex.liaotianty.R
import cn.pelrarex.liaotianty.bat.ui.h5.H5Activity
import cn.pelrarex.liaotianty.bat.view.TitleLayout
import com.basiclib.extension.showToast
import com.edu.ilovelearning.base.BatBaseActivity
import com.edu.ilovelearning.extension.extInitCommonBgAutoBack
import com.edu.ilovelearning.viewmodel.RegisterViewmodel

class RegisterActivity : BatBaseActivity() {
    val viewmodel by lazy { RegisterViewmodel() }


    override fun initView() {
        val titlelayout = findViewById<TitleLayout>(R.id.titlelayout)
        titlelayout.extInitCommonBgAutoBack(this, "")

        findViewById<TextView>(R.id.btn_commit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // This gate runs before any field is read, so while the box is unchecked nothing
                // reaches the viewmodel, even if the input is valid.
                if (!findViewById<CheckBox>(R.id.cb_user_protocol).isChecked) {
                    showToast(this@RegisterActivity, "请阅读用户服务协议")
                    return
                }
                // The same "tiyu_" prefix as LoginActivity; changing one without the other breaks
                // login for new accounts. An empty account stays empty for the viewmodel's check.
                val account = findViewById<EditText>(R.id.et_account).text.toString().let { if (it.isEmpty()) it else "tiyu_" + it }
                val password = findViewById<EditText>(R.id.et_password).text.toString()
                // The password and confirmation are not compared here; both go to register
                // unchanged.
                val confirm_password = findViewById<EditText>(R.id.et_confirm_password).text.toString()
                viewmodel.register(account, password, confirm_password)
            }
        })
        findViewById<TextView>(R.id.tv_user_protocol).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                H5Activity.openUserProtocol(this@RegisterActivity)
            }
        })
        viewmodel.observerDataChange(this, this::stateChange);
    }

    /**
     * Errors and results are handled independently; a result that is not successful leaves the
     * screen open without a message from this branch.
     */
    private fun stateChange(it: RegisterViewmodel.State) {
        it.errorinfo?.let {
            showToast(it, it.msg)
        }
        it.registerResult?.let {
            if (it.isExcuteSuccess) {
                showToast(it, "注册成功，可以登录拉")
                // No login follows from here; the screen just closes after the toast, and the user
                // signs in through LoginActivity.
                finish()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_register
    }

}
