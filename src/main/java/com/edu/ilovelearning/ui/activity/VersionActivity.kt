/*
 * Shows the activity_version layout unchanged; initView is empty, so nothing in that layout is
 * bound or filled from code.
 */
package com.edu.ilovelearning.ui.activity

import cn.pelrarex.liaotianty.R
import com.edu.ilovelearning.base.BatBaseActivity

class VersionActivity : BatBaseActivity() {
    override fun initView() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_version
    }

}
