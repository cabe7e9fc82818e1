/*
 * Base activity that sets its layout from getLayoutId and then calls initView, so views exist when
 * initView runs.
 */
package com.edu.ilovelearning.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class BatBaseActivity : AppCompatActivity() {
    abstract fun getLayoutId(): Int

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initView()
    }
}
