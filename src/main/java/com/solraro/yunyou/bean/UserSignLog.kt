/*
 * Data class holding a user's id, name, phone, headPic, singCount and isError.
 */
package com.solraro.yunyou.bean

data class UserSignLog(
    val headPic: String,
    val isError: Int,
    val name: String,
    val singCount: Int,
    val userId: Int,
    val phone: String
)
