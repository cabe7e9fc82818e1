/*
 * Shows the about screen from R.layout.fragment_about and, once its view exists, asks the host
 * listener, if one is set, to change the title.
 */
package cn.pelrarex.liaotianty.fragment

import android.os.Bundle
import android.view.View

import cn.pelrarex.liaotianty.R
import cn.pelrarex.liaotianty.base.BaseFragment

class AboutFragment : BaseFragment() {

    override fun getLayoutResId() = R.layout.fragment_about

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentInteractionListener?.onFragmentTitleChange("关于应用")
    }




    override fun initData() {

    }
}
