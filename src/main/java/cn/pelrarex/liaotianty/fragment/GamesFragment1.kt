/*
 * Shows a ListView of six match entries, each with a name, a time and one combined matchup string.
 * onViewCreated changes the host title and calls bindData, which attaches a GameAdapter, gives it
 * a fixed list and refreshes it. The adapter inflates R.layout.item_games1 only when no row is
 * recycled and keeps that row's three TextViews in a ViewHolder held in the view tag. It reuses
 * R.layout.fragment_games and its ListView ID.
 */
package cn.pelrarex.liaotianty.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView

import cn.pelrarex.liaotianty.R
import cn.pelrarex.liaotianty.base.BaseFragment

class GamesFragment1 : BaseFragment() {

    override fun getLayoutResId() = R.layout.fragment_games

    /**
     * Fields are nullable; a null passed to setText shows empty text.
     */
    class ItemData(
        var gamesName: String?,
        var time: String?,
        var bisai: String?
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentInteractionListener?.onFragmentTitleChange("赛事")
        bindData()
    }

    inner class GameAdapter : BaseAdapter() {
        /**
         * Stays empty, with getCount at 0, until bindData assigns the list.
         */
        var items: List<ItemData> = ArrayList()
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getItem(position: Int): ItemData {
            return items[position]
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var newConvertView = convertView

            if (newConvertView == null) {
                // Throws NullPointerException if the fragment has no activity; otherwise builds a
                // detached row sized by the ListView.
                newConvertView = LayoutInflater.from(activity ?: throw NullPointerException())
                    .inflate(R.layout.item_games1, parent, false)
                newConvertView.tag =
                    ViewHolder(newConvertView)

            }
            // The tag is set whenever a row is inflated, so both new and recycled rows carry a
            // ViewHolder.
            val viewHolder = newConvertView!!.tag as ViewHolder

            val item = getItem(position)
            viewHolder.tv_games_name.text = item.gamesName
            viewHolder.tv_time.text = item.time
            // The combined bisai string goes into tv_bisai.
            viewHolder.tv_bisai.text = item.bisai


            return newConvertView
        }

        inner class ViewHolder(convertView: View) {
            var tv_games_name= convertView.findViewById<TextView>(R.id.tv_games_name)
            var tv_time = convertView.findViewById<TextView>(R.id.tv_time)
            var tv_bisai =  convertView.findViewById<TextView>(R.id.tv_bisai)

        }

    }

    private fun bindData() {
        val adapter = GameAdapter()
        // view!! holds because bindData runs from onViewCreated, after the fragment's view exists.
        view!!.findViewById<ListView>(R.id.lv_fragment_photo).adapter = adapter

        val list = ArrayList<ItemData>()
        list.add(
            ItemData(
                "美乙",
                "10:00",
                "奥兰治县布罗斯  vs  洛杉矶银河B队"
            )
        )
        list.add(
            ItemData(
                "美职业",
                "9:30",
                "皇家盐湖城  vs  西雅图音速"
            )
        )
        list.add(
            ItemData(
                "哥斯甲",
                "10:00",
                "西雷迪亚诺  vs  泽伦顿"
            )
        )
        list.add(
            ItemData(
                "圣地亚",
                "10:30",
                "奥兰治县布罗斯  vs  洛杉矶银河B队"
            )
        )
        list.add(
            ItemData(
                "美职业",
                "10:00",
                " 洛杉矶银河  vs  波特兰伐木者"
            )
        )
        list.add(
            ItemData(
                "美乙",
                "10:00",
                "西雅图音速  vs  圣地亚哥忠臣"
            )
        )
        // Assigning the list does not redraw rows by itself; notifyDataSetChanged makes the
        // ListView query getCount and getView again.
        adapter.items = list
        adapter.notifyDataSetChanged()
    }


    override fun initData() {

    }
}
