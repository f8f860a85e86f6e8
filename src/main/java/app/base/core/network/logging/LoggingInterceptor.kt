package app.base.core.network.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * Writes each call to the Android log when isDebug is on: the request line, then the response
 * status with the time taken. type is the Log priority (4 = Log.INFO); requestTag and responseTag
 * are the log tags.
 */
class LoggingInterceptor : Interceptor {
    var isDebug: Boolean = false
    var level: Level = Level.BASIC
    var type: Int = Log.INFO
    var requestTag: String = "Request"
    var responseTag: String = "Response"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!isDebug) {
            return chain.proceed(request)
        }
        Log.println(type, requestTag, "--> " + request.method() + " " + request.url())
        val start = System.nanoTime()
        val response = chain.proceed(request)
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        Log.println(type, responseTag, "<-- " + response.code() + " " + response.message() + " " + request.url() + " (" + tookMs + "ms)")
        return response
    }
}
