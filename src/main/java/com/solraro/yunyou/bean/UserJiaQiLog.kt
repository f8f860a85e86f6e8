/*
 * Plain record of one jiaqi log entry for a user; it is not Parcelable.
 */
package com.solraro.yunyou.bean

data class UserJiaQiLog(
    val createTime: String,
    val id: Int,
    val jiaqiContent: String,
    val jiaqiStatus: Int,
    val jiaqiTime: String,
    val jiaqiType: String,
    val userId: Int
)
