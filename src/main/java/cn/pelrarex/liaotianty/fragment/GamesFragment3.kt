/*
 * Fills a ListView with seven match rows built in code. onViewCreated sends a title through the
 * host listener and then runs bindData, which attaches a GameAdapter, creates the ItemData list
 * and gives it to the adapter. For each position the adapter reuses or inflates an item_games row,
 * reaches its TextViews through a ViewHolder kept in the row's tag, and writes that ItemData's
 * fields into them.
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

class GamesFragment3: BaseFragment() {
    override fun getLayoutResId(): Int {
        return R.layout.fragment_games3
    }



    override fun initData() {

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no listener set nothing is sent, but bindData still runs.
        onFragmentInteractionListener?.onFragmentTitleChange("赛事")
        bindData()
    }
    private fun bindData() {
        val gameAdapter = GameAdapter()
        // view is set by the time onViewCreated runs after super, so !! holds here; the layout
        // must contain a ListView with id lv_fragment_photo.
        val lvFragmentPhoto = view!!.findViewById<ListView>(R.id.lv_fragment_photo)
        lvFragmentPhoto.adapter = gameAdapter
        val gameslist = ArrayList<ItemData>()
        gameslist.add(ItemData("美乙", "中", "2:1", "奥兰治县布鲁斯", "洛杉矶银河B队", "10:00"))
        gameslist.add(ItemData("NBA", "4th 12:00", "85:85", "休斯顿火箭", "俄克拉荷马城雷霆", "9:00"))
        gameslist.add(ItemData("美职业", "69", "1:2", "皇家盐湖城", "西雅图音速", "9:30"))
        gameslist.add(ItemData("哥斯甲", "51`", "1:0", "西雷迪亚诺", "泽伦顿", "10:00"))
        gameslist.add(ItemData("WNBA", "3rd 06:36", "43:32", "西雅图风暴", "华盛顿神秘人", "10:00"))
        gameslist.add(ItemData("美职业", "28'", "1:0", "洛杉矶银河", "波特兰伐木者", "10:30"))
        gameslist.add(ItemData("美乙", "29'", "0:0", "拉斯维加斯光", "圣地亚哥忠诚", "10:00"))
        // The list starts empty when attached; after items is replaced, notifyDataSetChanged makes
        // it re-read getCount and redraw, now seven rows.
        gameAdapter.items=gameslist
        gameAdapter.notifyDataSetChanged()
    }

    inner class GameAdapter : BaseAdapter() {
        var items: List<ItemData> = ArrayList()
        /**
         * Recycled rows already hold a ViewHolder in their tag, so only new rows pay for inflation
         * and view lookups; the cast needs every row from this adapter to be tagged that way, and
         * activity!! needs the fragment attached.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view: View
            val holder: ViewHolder
            if (convertView == null) {
                view = LayoutInflater.from(activity!!).inflate(R.layout.item_games, parent, false)
                holder = ViewHolder(view)
                view.tag = holder
            } else {
                view = convertView
                holder = convertView.tag as ViewHolder
            }
            val item = getItem(position)
            holder.tv_games_name.text = item.gamesName
            holder.tv_text1.text = item.text1
            holder.tv_bifen.text = item.bifen
            // bifen is written to two views, tv_bifen and bifen1.
            holder.bifen1.text = item.bifen
            holder.tv_team.text = item.team
            holder.tv_team1.text = item.team1
            holder.tv_time.text = item.time
            return view
        }

        override fun getItem(position: Int): ItemData {
            // Valid positions run from 0 to getCount minus one; others throw.
            return items[position]

        }

        override fun getCount(): Int {
            return items.size
        }

        override fun getItemId(position: Int): Long {
            // Each row's id is its position.
            return position.toLong()
        }

        inner class ViewHolder(convertView: View) {

            var tv_games_name: TextView = convertView.findViewById(R.id.tv_games_name)
            var tv_text1: TextView = convertView.findViewById(R.id.tv_text1)
            var tv_bifen: TextView = convertView.findViewById(R.id.tv_bifen)
            var tv_team: TextView = convertView.findViewById(R.id.tv_team)
            var bifen1: TextView = convertView.findViewById(R.id.bifen1)
            var tv_team1: TextView = convertView.findViewById(R.id.tv_team1)
            var tv_time: TextView = convertView.findViewById(R.id.tv_time)

        }
    }
    class ItemData(
        var gamesName: String?,
        var text1: String?,
        var bifen: String?,
        var team: String?,
        var team1: String?,
        var time: String?
    )

}
