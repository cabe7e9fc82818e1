/*
 * Login response that adds a nullable data field with a nested UserInfo holding user id, names,
 * password and signature.
 */
package com.edu.ilovelearning.net.model

/**
 * 作用: 用户登录返回
 */
class LoginResp : BaseResp() {
    var data: UserInfo? = null

    class UserInfo {
        var userId: String? = null
        var userName: String? = null
        var userPass: String? = null
        var nickName: String? = null
        var signature: String? = null

    }

}
