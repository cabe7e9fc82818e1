/*
 * Fills the profile tab's user label and handles taps on four of its text entries. initView sets
 * the label to the display name or to a login prompt, depending on UserInfoUtils.isLogin. It then
 * makes this fragment the click listener for all four entries and reports the tab title to the
 * hosting activity, which must implement OnFragmentInteractionListener. onClick opens the version
 * screen for anyone and sends every other tap to login until a user is stored.
 */
package cn.pelrarex.liaotianty.bat.mine

import android.content.Intent
import android.view.View
import android.widget.TextView

import cn.pelrarex.liaotianty.R
import cn.pelrarex.liaotianty.base.OnFragmentInteractionListener
import cn.pelrarex.liaotianty.bat.ui.h5.H5Activity

import com.basiclib.utils.SPUtils
import com.edu.ilovelearning.base.BatBaseFragment
import com.edu.ilovelearning.ui.activity.FeedBackActivity
import com.edu.ilovelearning.ui.activity.LoginActivity
import com.edu.ilovelearning.ui.activity.VersionActivity
import com.edu.ilovelearning.util.UserInfoUtils

class MineFragment : BatBaseFragment(), View.OnClickListener {

    override fun initView() {
        if (UserInfoUtils.isLogin()) {
            requireView().findViewById<TextView>(R.id.tv_userinfo).text = UserInfoUtils.getShowName()
            SPUtils.getString("user_header_${UserInfoUtils.getUserInfo()?.userId}")
        } else {
            requireView().findViewById<TextView>(R.id.tv_userinfo).text = "登录/注册"
        }

        requireView().findViewById<TextView>(R.id.tv_userinfo).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_version).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_feedback).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_private_protocol).setOnClickListener(this)
        (activity!! as OnFragmentInteractionListener).onFragmentTitleChange("我的")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_version -> {
                startActivity(
                    Intent(
                        activity,
                        VersionActivity::class.java
                    )
                )
            }
            else -> {
                // The login state is checked at tap time, not taken from initView, so a logout
                // after the view was built still redirects to login.
                if (!UserInfoUtils.isLogin()) {
                    startActivity(
                        Intent(
                            activity,
                            LoginActivity::class.java
                        )
                    )
                    return
                }
                // When a user is logged in, a tap on tv_userinfo matches no branch here and does
                // nothing.
                when (v.id) {
                    R.id.tv_feedback -> {
                        startActivity(
                            Intent(
                                activity,
                                FeedBackActivity::class.java
                            )
                        )
                    }
                    R.id.tv_private_protocol -> {
                        H5Activity.openPrivate(activity!!)
                    }
                }
            }
        }
    }


}
