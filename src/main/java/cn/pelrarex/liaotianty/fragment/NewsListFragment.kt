/*
 * Shows a paged news list for one channel id. newInstance stores the id in the arguments, and
 * initData reads it back and observes a LiveData of PagedList built from a network-backed
 * DataSource factory. onViewCreated attaches the shared adapter to the RecyclerView, so every
 * emitted list reaches the screen.
 */
package cn.pelrarex.liaotianty.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.pelrarex.liaotianty.R
import cn.pelrarex.liaotianty.adapter.NewsListAdapter
import cn.pelrarex.liaotianty.adapter.NewsListPositionalDataSource
import cn.pelrarex.liaotianty.base.BaseFragment
import cn.pelrarex.liaotianty.bean.NewsListNormalBean
import cn.pelrarex.liaotianty.network.NetEasyService
import cn.pelrarex.liaotianty.network.RetrofitHelper
import okhttp3.HttpUrl

class NewsListFragment : BaseFragment() {
    /**
     * Created with the fragment, so initData's observer and onViewCreated's RecyclerView both use
     * this one instance.
     */
    private val adapter: NewsListAdapter = NewsListAdapter()
    private var mStartIndex = 0
    private var tid: String? = null

    companion object {
        val KEY = "TID"

        @JvmStatic
        fun newInstance(tid: String): NewsListFragment {
            val fragment = NewsListFragment()
            val args = Bundle()
            // Stored as Serializable but read back with getString, which works because the value
            // is a String.
            args.putSerializable(KEY, tid)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_news_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Paging calls create whenever it needs a fresh source, such as after invalidation, so each
     * call builds a new positional source with the same id and service.
     */
    class MyDataSource(
        var tid: String,
        var server: NetEasyService
    ) : DataSource.Factory<Int, NewsListNormalBean>() {

        override fun create(): DataSource<Int, NewsListNormalBean> {
            return NewsListPositionalDataSource(tid, server)
        }
    }

    override fun initData() {
        // Without newInstance there are no arguments, tid stays null and the tid!! below throws.
        if (arguments != null) {
            tid = arguments!!.getString(KEY)
        }
        // Both the first load and each later page ask for 20 items; with placeholders off the list
        // size equals the loaded count.
        val myPagedListConfig = PagedList.Config.Builder()
            .setPageSize(20)
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(20)
            .build()

        //网络请求获取数据
        val mNetEasyService: NetEasyService =
            RetrofitHelper.getInstance(HttpUrl.parse("http://c.m.163.com/")!!,
                mContext!!)
        val factory = MyDataSource(tid!!, mNetEasyService)
        val pagedList = LivePagedListBuilder(factory, myPagedListConfig).build()
        // With the fragment as owner, delivery stops once it is destroyed; each new PagedList
        // replaces the adapter's current one.
        pagedList.observe(this, object : Observer<PagedList<NewsListNormalBean>> {
            override fun onChanged(newsListNormalBeans: PagedList<NewsListNormalBean>) {
                adapter.submitList(newsListNormalBeans)
                adapter.notifyDataSetChanged()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView: RecyclerView = requireView().findViewById(R.id.recyclerView)

        recyclerView.adapter = adapter
        val layoutManager = LinearLayoutManager(mContext)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
    }
}
