/*
 * Shows paged news items as rows of title, source and time. When a new PagedList arrives, the
 * adapter diffs it against the old one with DIFF, so only rows whose shown fields changed are
 * rebound.
 */
package cn.pelrarex.liaotianty.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import cn.pelrarex.liaotianty.R
import cn.pelrarex.liaotianty.bean.NewsListNormalBean

class NewsListAdapter : PagedListAdapter<NewsListNormalBean, NewsListAdapter.ViewHolder>(DIFF) {
    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<NewsListNormalBean>() {
            // Items are matched by title alone, so two items with the same title count as one item
            // when lists are diffed.
            override fun areItemsTheSame(oldItem: NewsListNormalBean, newItem: NewsListNormalBean) =
                oldItem.title == newItem.title

            // A matched row is rebound only when one of the three fields it shows has changed.
            override fun areContentsTheSame(oldItem: NewsListNormalBean, newItem: NewsListNormalBean) =
                oldItem.title == newItem.title && oldItem.source == newItem.source && oldItem.ptime == newItem.ptime
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val tvSource: TextView = itemView.findViewById(R.id.tv_source)
        val tvPtime: TextView = itemView.findViewById(R.id.tv_ptime)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_news, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem can give null for a position that is not loaded yet. The row then shows empty
        // texts until the item arrives.
        val item = getItem(position)
        holder.tvTitle.text = item?.title
        holder.tvSource.text = item?.source
        holder.tvPtime.text = item?.ptime
    }
}
