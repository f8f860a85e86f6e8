/*
 * One entry linked to a story by travelStoreId, with its text and the user's id and name.
 */
package com.solraro.yunyou.bean

data class TravelUgcBean(
    val id: Int,
    val travelStoreComment: String,
    val travelStoreId: Int,
    val userId: Long,
    val userName: String
) {
}
