/*
 * Holds one travel story with its author as a User, plus fabulous and comment entries as
 * TravelUgcBean lists.
 */
package com.solraro.yunyou.bean

data class TravelStory(
    val address: String,
    //内容
    val content: String,
    val createTime: String,
    val id: Int,
    val images: String,
    val travelWishId: Int,
    val userId: Int,
    val userInfo: User,
    //点赞
    val fabulous: List<TravelUgcBean>,
    //评论
    val comment: List<TravelUgcBean>
){

}
