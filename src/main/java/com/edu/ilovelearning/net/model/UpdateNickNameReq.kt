/*
 * Request carrying a nickName and a userId, both nullable and mutable.
 */
package com.edu.ilovelearning.net.model

class UpdateNickNameReq {
    var nickName: String? = null
    var userId: String? = null
}
