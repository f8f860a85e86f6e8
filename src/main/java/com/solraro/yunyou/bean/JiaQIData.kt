/*
 * Plain data holder of an id and four further integer fields, with generated equality and copy.
 */
package com.solraro.yunyou.bean

data class JiaQIData(
    val glj: Int,
    val id: Int,
    val nj: Int,
    val tanxiu: Int,//探休
    val tiaoxiu: Int//调休
)
