/*
 * Both paging entry points go through load. load runs the request synchronously on the paging
 * fetch thread and takes the list stored under the channel id in the answer's map.
 */
package cn.pelrarex.liaotianty.adapter

import androidx.paging.PositionalDataSource
import cn.pelrarex.liaotianty.bean.NewsListNormalBean
import cn.pelrarex.liaotianty.network.NetEasyService
import java.io.IOException

/**
 * Loads a channel's news by position from the news server. A failed request gives no items,
 * which ends the list.
 */
class NewsListPositionalDataSource(
    private val tid: String,
    private val server: NetEasyService
) : PositionalDataSource<NewsListNormalBean>() {

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<NewsListNormalBean>) {
        callback.onResult(load(params.requestedStartPosition, params.requestedLoadSize), params.requestedStartPosition)
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<NewsListNormalBean>) {
        callback.onResult(load(params.startPosition, params.loadSize))
    }

    /**
     * A missing body, a missing tid key or an IOException all yield an empty list. The paging
     * library takes an empty range as the end of the list, so an unreachable server or an unknown
     * channel simply shows nothing more.
     */
    private fun load(start: Int, size: Int): List<NewsListNormalBean> = try {
        server.getNewsList(tid, start, size).execute().body()?.get(tid) ?: emptyList()
    } catch (e: IOException) {
        emptyList()
    }
}
