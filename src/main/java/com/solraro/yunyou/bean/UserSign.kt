/*
 * Data class holding an id, a user id, start and end time strings, and todyInfo.
 */
package com.solraro.yunyou.bean

data class UserSign(
    val endTime: String,
    val id: Int,
    val startTime: String,
    val todyInfo: String,
    val userId: Int
)
