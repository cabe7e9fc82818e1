/*
 * Holds the three fields a news row shows, all nullable strings.
 */
package cn.pelrarex.liaotianty.bean

/**
 * One item of a news channel, as the news server sends it.
 */
class NewsListNormalBean {
    var title: String? = null
    var source: String? = null
    var ptime: String? = null
}
