/*
 * Adapts a server reply of status, message and datas to BaseResponse; a reply counts as successful
 * only when status equals 200.
 */
package com.solraro.yunyou.bean

import f.p.a.network.BaseResponse

data class BaseResult<T>(val status: Int, val message: String, val datas: T) : BaseResponse<T> {

    override fun code(): Int {
        return status
    }

    override fun data(): T {
        return datas
    }

    override fun msg(): String {
        return message
    }

    override fun isSuccess(): Boolean {
        return status == 200
    }
}
