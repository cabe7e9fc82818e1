/*
 * Holds a video-list response as a nullable list of Serializable items whose fields are all
 * nullable strings or string lists.
 */
package cn.pelrarex.liaotianty.bat.net.model

import java.io.Serializable

class VideoListResp {
    var list_datas: MutableList<Item>? = null

    class Item : Serializable {
        var title: String? = null
        var limgs: MutableList<String>? = null
        var updatedate: String? = null
        var weburl: String? = null
        var source: String? = null
    }
}
