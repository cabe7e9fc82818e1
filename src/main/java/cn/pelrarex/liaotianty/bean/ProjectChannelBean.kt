package cn.pelrarex.liaotianty.bean

/**
 * Namespace for TListBean, the record that names each news tab and its server id.
 */
class ProjectChannelBean {
    /**
     * One channel: its id on the server, the name shown on its tab, and its column.
     */
    class TListBean {
        var tid: String? = null
        var tname: String? = null
        var column: String? = null
    }
}
