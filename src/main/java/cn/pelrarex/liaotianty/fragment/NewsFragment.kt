/*
 * Reports its title to the host, then builds one NewsListFragment per channel from
 * CategoryDataUtils. It links the pager to the tab strip, whose tab names come from the adapter's
 * page titles.
 */
package cn.pelrarex.liaotianty.fragment

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import cn.pelrarex.liaotianty.R
import cn.pelrarex.liaotianty.adapter.FixedPagerAdapter
import cn.pelrarex.liaotianty.base.BaseFragment
import cn.pelrarex.liaotianty.util.CategoryDataUtils
import com.google.android.material.tabs.TabLayout

/**
 * The news channels as tabs, one NewsListFragment each.
 */
class NewsFragment : BaseFragment() {
    override fun getLayoutResId() = R.layout.tablayout_pager

    /**
     * Setup happens in onViewCreated after the base call instead, because it needs the view
     * argument.
     */
    override fun initData() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentInteractionListener?.onFragmentTitleChange("资讯")
        val channels = CategoryDataUtils.getChannelCategoryBeans()
        // childFragmentManager ties the channel pages to this fragment, so they go away with it
        // when the bottom tab changes.
        val pagerAdapter = FixedPagerAdapter(childFragmentManager)
        pagerAdapter.channelBean = channels
        // Each channel's tid must be non-null or this throws. Channel order here sets both page
        // order and tab order.
        pagerAdapter.fragments = channels.map { NewsListFragment.newInstance(it.tid!!) }
        val viewPager = view.findViewById<ViewPager>(R.id.tablayout_viewpager)
        viewPager.adapter = pagerAdapter
        view.findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(viewPager)
    }
}
