package com.edu.ilovelearning.net.model

/**
 * 作用: 用户反馈请求
 */
class FeedBackReq {
    /**
     * 用户反馈内容
     */
    var feedback: String? = null
    /**
     * 用户联系方式
     */
    var email: String? = null
    /**
     * 用户id
     */
    var userId: String? = null
}
