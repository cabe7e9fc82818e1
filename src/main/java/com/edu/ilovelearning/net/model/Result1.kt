/*
 * Data record of non-null string fields plus two string lists, jijie and xiangjie.
 */
package com.edu.ilovelearning.net.model

data class Result1(
    val bihua: String,
    val bushou: String,
    val jijie: List<String>,
    val pinyin: String,
    val py: String,
    val wubi: String,
    val xiangjie: List<String>,
    val zi: String
)
