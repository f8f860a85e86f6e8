/*
 * Maps any Throwable from a network call to an ApiException through one shared instance. convert
 * tests the throwable's type in a fixed order and pairs HTTP, JSON parsing, connection, SSL and
 * timeout failures with ErrorType entries. An existing ApiException is returned unchanged, and
 * anything else is wrapped with its own message or with the UNKNOWN entry.
 */
package f.p.a.network;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import kotlin.jvm.internal.Intrinsics;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

import org.json.JSONException;

/**
 * <pre>
 *     desc   : 错误处理
 * </pre>
 */
public final class ErrorHandler {
/**
 * The class has no fields, so all callers share this single instance.
 */
public static final ErrorHandler instance = new ErrorHandler();

/** 异常转换，因为异常类型过多，所以在此统一转换 */
public final ApiException convert(Throwable e) {
    Intrinsics.checkNotNullParameter(e, "e");

    ApiException ex;
    // Checked before every other type, so an HttpException always maps to HTTP_ERROR.
    if (e instanceof HttpException) {
        ex = new ApiException(ErrorType.HTTP_ERROR, e);
    } else {
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException ||
                e instanceof com.google.gson.stream.MalformedJsonException) {
            ex = new ApiException(ErrorType.PARSE_ERROR, e);
        } else if (e instanceof ConnectException) {
            ex = new ApiException(ErrorType.NETWORD_ERROR, e);
        } else if (e instanceof SSLException) {
            ex = new ApiException(ErrorType.SSL_ERROR, e);
        } else if (e instanceof SocketTimeoutException) {
            ex = new ApiException(ErrorType.TIMEOUT_ERROR, e);
        } else if (e instanceof UnknownHostException) {
            ex = new ApiException(ErrorType.TIMEOUT_ERROR, e);
        } else if (e instanceof ApiException) {
            // Errors that are already ApiException keep their code and message instead of being
            // wrapped a second time.
            ex = (ApiException) e;
        } else {
            // 对于非API Exception类型的异常，将未知错误包装为ApiException
            String tempMessage = e.getMessage();

            // A null or zero-length message falls through to the UNKNOWN entry below.
            boolean messageEmpty = tempMessage == null || tempMessage.length() == 0;
            if (!messageEmpty) {
                // 如果e.getMessage()不为空的话，直接用e.getMessage()的信息
                String message = e.getMessage();
                Intrinsics.checkNotNull(message);
                // Example: IllegalStateException("cache closed") gives code 1000 with the text
                // "cache closed". UNKNOWN also uses 1000, so both fallback paths report the same
                // code and differ only in their message.
                ex = new ApiException(1000, message, e);
            } else {
                ex = new ApiException(ErrorType.UNKNOWN, e);
            }
        }
    }
    return ex;
}
}
