/*
 * Feeds a ViewPager from two lists that the caller sets before attaching it. fragments gives the
 * pages and their count; channelBean gives the title for the same index. channelBean needs at
 * least as many entries as fragments, and getItem throws if fragments is still null.
 */
package cn.pelrarex.liaotianty.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import cn.pelrarex.liaotianty.base.BaseFragment
import cn.pelrarex.liaotianty.bean.ProjectChannelBean

/**
 * A fixed set of pages; each page's title is the tname of the channel at its position.
 */
class FixedPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var channelBean: List<ProjectChannelBean.TListBean>? = null
    var fragments: List<BaseFragment>? = null

    override fun getItem(position: Int): Fragment = fragments!![position]

    override fun getCount() = fragments?.size ?: 0

    override fun getPageTitle(position: Int): CharSequence? = channelBean?.get(position)?.tname
}
