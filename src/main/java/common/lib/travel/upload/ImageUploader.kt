package common.lib.travel.upload

import app.base.core.config.GrassMV
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solraro.yunyou.bean.BaseResult
import f.p.a.network.ApiException
import f.p.a.network.RetrofitClient
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Uploads a local picture to the server (POST {baseUrl}upload, multipart part "file") and returns
 * the URL the server stores it under. The blocking call runs on Dispatchers.IO, since the view
 * model's blocks run on the main thread.
 */
object ImageUploader {
    private val client by lazy { RetrofitClient.SingletonHolder.instance.createOkHttpClient() }

    suspend fun upload(path: String): String? = withContext(Dispatchers.IO) {
        val file = File(path)
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, RequestBody.create(MediaType.parse("application/octet-stream"), file))
            .build()
        val request = Request.Builder().url(GrassMV.baseUrl + "upload").post(body).build()
        client.newCall(request).execute().use { response ->
            val type = object : TypeToken<BaseResult<String>>() {}.type
            val result: BaseResult<String> = Gson().fromJson(response.body()!!.string(), type)
            // A failed upload fails like any other call (see BaseModel.netCall).
            if (!result.isSuccess()) {
                throw ApiException(result, null)
            }
            result.data()
        }
    }
}
