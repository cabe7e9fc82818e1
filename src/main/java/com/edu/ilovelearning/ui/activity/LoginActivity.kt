/*
 * Reads an account and password and hands them to LoginViewmodel when the commit button is
 * pressed. The title bar's right text opens RegisterActivity instead. stateChange is registered in
 * initView and receives each published State. An error shows its message, and a successful login
 * closes this screen and then starts MainActivity, so pressing back from MainActivity does not
 * return here.
 */
package com.edu.ilovelearning.ui.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.pelrarex.liaotianty.R
import cn.pelrarex.liaotianty.activity.MainActivity
import cn.pelrarex.liaotianty.bat.view.TitleLayout
import com.basiclib.extension.showToast
import com.edu.ilovelearning.base.BatBaseActivity
import com.edu.ilovelearning.extension.extInitCommonBgAutoBack
import com.edu.ilovelearning.viewmodel.LoginViewmodel

class LoginActivity : BatBaseActivity() {

    val viewmodel by lazy { LoginViewmodel() }


    override fun initView() {
        val titlelayout = findViewById<TitleLayout>(R.id.titlelayout)
        titlelayout.extInitCommonBgAutoBack(this, "")
        titlelayout.setRightText("没号注册")
        titlelayout.setRightTextClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(this@LoginActivity, RegisterActivity::class.java))
            }
        })

        findViewById<TextView>(R.id.btn_commit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The "tiyu_" prefix must match the one RegisterActivity adds, or a registered
                // account never matches at login. An empty account stays empty for the viewmodel's check.
                val account = findViewById<EditText>(R.id.et_account).text.toString().let { if (it.isEmpty()) it else "tiyu_" + it }
                // The password is sent exactly as typed, with no prefix and no trimming, unlike
                // the account.
                val password = findViewById<EditText>(R.id.et_password).text.toString()
                viewmodel.login(account, password)
            }
        })
        viewmodel.observerDataChange(this, this::stateChange);
    }

    private fun stateChange(it: LoginViewmodel.State) {
        it.errorinfo?.let {
            showToast(it, it.msg)
        }
        it.loginResult?.let {
            // A result that is not successful does nothing here, so only errorinfo gives the user
            // feedback on failure.
            if (it.isExcuteSuccess) {
                showToast(it, "登录成功")
                // Calling finish first still lets startActivity run, because finish only schedules
                // this activity's end and the context stays valid for the call.
                finish()
                startActivity(Intent(this@LoginActivity, MainActivity::class.java))
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

}
