package com.solraro.yunyou.bean

data class DayLog(
    val createTime: String,//创建时间
    val id: Int,//id
    val remake: String,//备注
    val todayContent: String,//今日事项
    val todayNoContent: String,//今日未做事项
    val tomContent: String,//明日事项
    val userId: Int//用户id
)
