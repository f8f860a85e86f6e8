/*
 * Feeds ErrorHandler.instance.convert one throwable of each kind and checks the ApiException it
 * gives back: the code, the message, and that the original throwable is kept as cause. An
 * ApiException passed in must come back as the same object.
 */
package f.p.a.network;

import static org.junit.Assert.*;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import retrofit2.HttpException;
import retrofit2.Response;

/** ErrorHandler turns every failure kind into its ErrorType code and text. */
@RunWith(RobolectricTestRunner.class)
public class ErrorHandlerTest {

    @Test
    public void eachKindMapsToItsCode() {
        // A 500 response wrapped in Retrofit's HttpException must map to the protocol code.
        check(new HttpException(Response.error(500, ResponseBody.create(null, ""))), 1003, "协议出错");
        check(new JsonParseException("x"), 1001, "解析错误");
        check(new ConnectException("x"), 1002, "网络错误");
        check(new SSLHandshakeException("x"), 1004, "证书出错");
        check(new SocketTimeoutException("x"), 1006, "连接超时");
        // An unknown host shares the timeout code and text with SocketTimeoutException.
        check(new UnknownHostException("x"), 1006, "连接超时");
        check(new IllegalStateException("boom"), 1000, "boom");
        // A throwable with a message keeps that message, and one without falls back to the fixed
        // text.
        check(new IllegalStateException(), 1000, "未知错误");

        ApiException own = new ApiException(401, "wrong code", null);
        assertSame(own, ErrorHandler.instance.convert(own));
    }

    private static void check(Throwable e, int code, String message) {
        ApiException converted = ErrorHandler.instance.convert(e);
        // e.toString() is the assertion message, so a failure names the case that broke.
        assertEquals(e.toString(), code, converted.getErrorCode());
        assertEquals(e.toString(), message, converted.getErrorMessage());
        assertSame(e, converted.getCause());
    }
}
