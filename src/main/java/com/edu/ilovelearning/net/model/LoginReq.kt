package com.edu.ilovelearning.net.model

/**
 * 作用: 用户登录请求
 */
class LoginReq {
    /**
     * 用户名
     */
    var userName: String? = null

    /**
     * 用户密码
     */
    var userPass: String? = null
}
