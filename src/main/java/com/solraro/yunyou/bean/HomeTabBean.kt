/*
 * Holds one home tab's id, display name and travelType value.
 */
package com.solraro.yunyou.bean

data class HomeTabBean(
    val id: Int,
    val name: String,
    val travelType: Int
)
