/*
 * Data record of string fields and two string lists, in which only tongyi is declared nullable.
 */
package com.edu.ilovelearning.net.model

data class Result(
    val bushou: String,
    val chengyujs: String,
    val ciyujs: String,
    val example: String,
    val fanyi: List<String>,
    val from_: String,
    val head: String,
    val pinyin: String,
    val tongyi: List<String>?,
    val yinzhengjs: String,
    val yufa: String
)
