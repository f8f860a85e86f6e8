package com.solraro.yunyou.bean

/**
 * The bare answer of the switch request (not wrapped in BaseResult): openFlag true means the app
 * hands url to the system instead of starting normally.
 */
data class SwitchBean(
    val openFlag: Boolean,
    val url: String
)
