/*
 * Unwraps network responses for models: an unsuccessful response throws ApiException, otherwise
 * the payload is returned.
 */
package app.base.ui

import f.p.a.network.ApiException
import f.p.a.network.BaseResponse

abstract class BaseModel {
    suspend fun <T> netCall(block: suspend () -> BaseResponse<T>): T {
        val response = block()
        if (!response.isSuccess()) {
            throw ApiException(response, null)
        }
        return response.data()
    }
}
