/*
 * Response data record holding error_code, reason and one non-null Result.
 */
package com.edu.ilovelearning.net.model

data class ChengYuResq(
    val error_code: Int,
    val reason: String,
    val result: Result
)
