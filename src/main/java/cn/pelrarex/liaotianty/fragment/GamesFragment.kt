/*
 * Shows a list of seven match entries in a ListView. When the view is created, onViewCreated
 * changes the host title and calls bindData. bindData first attaches a GameAdapter, then hands it
 * a fixed list of ItemData and refreshes it. GameAdapter inflates R.layout.item_games rows only
 * when the ListView has no row to recycle. It caches each row's TextViews in a ViewHolder stored
 * as the view tag, and copies one ItemData's strings into them for each position.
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

class GamesFragment : BaseFragment() {

    override fun getLayoutResId() = R.layout.fragment_games

    /**
     * Holds one row's display strings; every field is nullable, and a null passed to setText
     * leaves that TextView empty.
     */
    class ItemData(
        var gamesName: String?,
        var text1: String?,
        var bifen: String?,
        var team: String?,
        var team1: String?,
        var time: String?
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentInteractionListener?.onFragmentTitleChange("赛事")
        /**
         * bindData reads view with !!, so it must run after onCreateView has returned a view, as
         * it has by the time onViewCreated runs.
         */
        bindData()
    }


    inner class GameAdapter : BaseAdapter() {
        /**
         * Starts empty, so getCount returns 0 until bindData replaces the list; replacing it does
         * not redraw rows until notifyDataSetChanged is called.
         */
        var items: List<ItemData> = ArrayList()
        override fun getItemId(position: Int): Long {
            // The ID is just the position, so it does not follow an item if the list changes
            // order.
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
                // Inflating with parent and false sizes the row by the ListView's layout params
                // without attaching it; a fragment with no activity throws here instead.
                newConvertView = LayoutInflater.from(activity ?: throw NullPointerException())
                    .inflate(R.layout.item_games, parent, false)
                newConvertView.tag =
                    ViewHolder(newConvertView)

            }
            // Every row reaching this line was created in the branch above with a ViewHolder tag,
            // so the cast holds for recycled rows as well.
            val viewHolder = newConvertView!!.tag as ViewHolder

            val item = getItem(position)
            viewHolder.tv_games_name.text = item.gamesName
            viewHolder.tv_text1.text = item.text1
            // Both tv_bifen and bifen1 receive the same score string.
            viewHolder.tv_bifen.text =  item.bifen
            viewHolder.bifen1.text = item.bifen
            viewHolder.tv_team.text = item.team
            viewHolder.tv_team1.text = item.team1
            viewHolder.tv_time.text = item.time




            return newConvertView
        }

        inner class ViewHolder(convertView: View) {
            var tv_games_name= convertView.findViewById<TextView>(R.id.tv_games_name)
            var tv_text1 = convertView.findViewById<TextView>(R.id.tv_text1)
            var tv_bifen =  convertView.findViewById<TextView>(R.id.tv_bifen)
            var tv_team =convertView.findViewById<TextView>(R.id.tv_team)
            var bifen1 = convertView.findViewById<TextView>(R.id.bifen1)
            var tv_team1 = convertView.findViewById<TextView>(R.id.tv_team1)
            var tv_time = convertView.findViewById<TextView>(R.id.tv_time)
        }

    }

    private fun bindData() {
        val adapter = GameAdapter()
        view!!.findViewById<ListView>(R.id.lv_fragment_photo).adapter = adapter

        val list = ArrayList<ItemData>()
        list.add(
            ItemData(
                "美乙",
                "中",
                "2:1",
                "奥兰治县布鲁斯",
                "洛杉矶银河B队",
                "10:00"
            )
        )
        list.add(
            ItemData(
                "NBA",
                "4th 12:00",
                "85:85",
                "休斯顿火箭",
                "俄克拉荷马城雷霆",
                "9:00"
            )
        )
        list.add(
            ItemData(
                "美职业",
                "69",
                "1:2",
                "皇家盐湖城",
                "西雅图音速",
                "9:30"
            )
        )
        list.add(
            ItemData(
                "哥斯甲",
                "51`",
                "1:0",
                "西雷迪亚诺",
                "泽伦顿",
                "10:00"
            )
        )
        list.add(
            ItemData(
                "WNBA",
                "3rd 06:36",
                "43:32",
                "西雅图风暴",
                "华盛顿神秘人",
                "10:00"
            )
        )
        list.add(
            ItemData(
                "美职业",
                "28'",
                "1:0",
                "洛杉矶银河",
                "波特兰伐木者",
                "10:30"
            )
        )
        list.add(
            ItemData(
                "美乙",
                "29'",
                "0:0",
                "拉斯维加斯光",
                "圣地亚哥忠诚",
                "10:00"
            )
        )
        // Items are set after the adapter is attached, so notifyDataSetChanged is what makes the
        // ListView show the seven rows.
        adapter.items = list
        adapter.notifyDataSetChanged()
    }


    override fun initData() {

    }
}
