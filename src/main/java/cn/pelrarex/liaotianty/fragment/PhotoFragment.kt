/*
 * Builds a tab screen of four game pages. On view creation it sets the host title, gives a
 * FixedPagerAdapter the picture category list and the fragments, attaches it to the ViewPager and
 * links the TabLayout to that pager.
 */
package cn.pelrarex.liaotianty.fragment

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.viewpager.widget.ViewPager
import cn.pelrarex.liaotianty.R
import cn.pelrarex.liaotianty.adapter.FixedPagerAdapter
import cn.pelrarex.liaotianty.base.BaseFragment
import cn.pelrarex.liaotianty.bean.ProjectChannelBean
import cn.pelrarex.liaotianty.util.CategoryDataUtils
import com.google.android.material.tabs.TabLayout

class PhotoFragment : BaseFragment() {
    private var fragments: MutableList<BaseFragment>? = null
    private var fixedPagerAdapter: FixedPagerAdapter? = null
    private var channelBeanList: List<ProjectChannelBean.TListBean>? = null

    var handler = Handler()
    override fun getLayoutResId(): Int {
        return R.layout.tablayout_pager
    }

    /**
     * Left empty because all setup needs the inflated view, so it runs in onViewCreated.
     */
    override fun initData() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call skips the title change when no listener is attached.
        onFragmentInteractionListener?.onFragmentTitleChange("赛事")
        channelBeanList = CategoryDataUtils.getPicCategoryBeans()
        // The child manager is used because the pages are nested inside this fragment.
        fixedPagerAdapter = FixedPagerAdapter(childFragmentManager)
        fragments = ArrayList()
        fragments!!.clear()
        // Insertion order is page order: index 0 is GamesFragment, then GamesFragment1 to
        // GamesFragment3.
        fragments!!.add(GamesFragment())
        fragments!!.add(GamesFragment1())
        fragments!!.add(GamesFragment2())
        fragments!!.add(GamesFragment3())
        fixedPagerAdapter!!.channelBean = channelBeanList
        fixedPagerAdapter!!.fragments = fragments
        requireView().findViewById<ViewPager>(R.id.tablayout_viewpager).adapter =
            fixedPagerAdapter
        // Fixed mode gives each tab equal width with no scrolling; setupWithViewPager then builds
        // the tabs from the adapter and keeps selection in sync both ways.
        requireView().findViewById<TabLayout>(R.id.tab_layout).tabMode = TabLayout.MODE_FIXED
        requireView().findViewById<TabLayout>(R.id.tab_layout)
            .setupWithViewPager(requireView().findViewById(R.id.tablayout_viewpager))
    }
}
