/*
 * Enumerates error categories, each pairing a numeric code with a Chinese user-facing message, and
 * ApiException copies both fields. Codes run from 1000 to 1006, and no entry has 1005.
 */
package f.p.a.network;

/**
 * <pre>
 *     desc   : 异常类型
 * </pre>
 */
public enum ErrorType {
/** 未知的  */
UNKNOWN(1000, "未知错误"),
/** 解析错误 */
PARSE_ERROR(1001, "解析错误"),
/** 网络错误 */
NETWORD_ERROR(1002, "网络错误"),
/** 协议错误 */
HTTP_ERROR(1003, "协议出错"),
/** 证书错误 */
SSL_ERROR(1004, "证书出错"),
/** 连接超时 */
TIMEOUT_ERROR(1006, "连接超时"),
;

/** 错误码  */
public final int code;
/** 错误信息  */
public final String message;

ErrorType(int code, String message) {
    this.code = code;
    this.message = message;
}

/**
 * Builds a new array on each call, so a caller can change the result without affecting the enum
 * constants.
 */
public static final ErrorType[] getAll() {
    return new ErrorType[]{
            UNKNOWN, PARSE_ERROR, NETWORD_ERROR, HTTP_ERROR, SSL_ERROR, TIMEOUT_ERROR
    };
}

public final int getCode() {
    return this.code;
}

public final String getMessage() {
    return this.message;
}
}
