/*
 * Request carrying a signature and a userId, both nullable and mutable.
 */
package com.edu.ilovelearning.net.model

class UpdateSignReq {
    var signature: String? = null
    var userId: String? = null
}
