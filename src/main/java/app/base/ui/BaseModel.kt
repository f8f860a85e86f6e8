package app.base.ui

import f.p.a.network.ApiException
import app.network.ApiResponse

abstract class BaseModel {
    suspend fun <T> netCall(block: suspend () -> ApiResponse<T>): T {
        val response = block()
        // A failed response throws ApiException carrying it, so data is returned only on success.
        if (!response.isSuccess()) {
            throw ApiException(response)
        }
        return response.data()
    }
}
