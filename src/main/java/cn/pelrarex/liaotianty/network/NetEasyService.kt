/*
 * Retrofit description of the news request. The path carries the channel id and a start-size
 * range; for example, start 20 and size 20 gives 20-20.
 */
package cn.pelrarex.liaotianty.network

import cn.pelrarex.liaotianty.bean.NewsListNormalBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface NetEasyService {
    /**
     * size items of channel tid from start; the answer holds them under the key tid.
     */
    @GET("nc/article/list/{tid}/{start}-{size}.html")
    fun getNewsList(
        @Path("tid") tid: String,
        @Path("start") start: Int,
        @Path("size") size: Int
    ): Call<Map<String, List<NewsListNormalBean>>>
}
