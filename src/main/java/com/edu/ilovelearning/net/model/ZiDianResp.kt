/*
 * Models a parsed response with an error code, a reason text and a Result1 payload.
 */
package com.edu.ilovelearning.net.model

data class ZiDianResp(
    val error_code: Int,
    val reason: String,
    val result: Result1
)
