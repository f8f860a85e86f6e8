package com.solraro.yunyou.bean

/**
 * The switch as MainActivity reads it: a value of 2 means url is opened instead of the app.
 * DataViewModel.loadAppSwitch builds it from the SwitchBean it loads (openFlag true gives 2).
 */
data class Switch(
    val switch: Int,
    val url: String
)
