/*
 * Checked exception that carries a numeric error code and a message alongside its cause. The three
 * constructors fill both from an ErrorType entry, from a BaseResponse's code() and msg(), or from
 * explicit values. ErrorHandler.convert builds one from any throwable.
 */
package f.p.a.network;

import kotlin.jvm.internal.Intrinsics;

/**
 * <pre>
 *     desc   : 自定义异常
 * </pre>
 */
public final class ApiException extends Exception {
/** 错误码  */
public int errorCode;
/** message */
public String errorMessage;

public ApiException(ErrorType error, Throwable e) {
    super(e);
    Intrinsics.checkNotNullParameter(error, "error");
    this.errorCode = error.getCode();
    this.errorMessage = error.getMessage();
}

public ApiException(BaseResponse<?> base, Throwable e) {
    super(e);
    Intrinsics.checkNotNullParameter(base, "base");
    this.errorCode = base.code();
    this.errorMessage = base.msg();
}

public ApiException(int errorCode, String msg, Throwable e) {
    super(e);
    Intrinsics.checkNotNullParameter(msg, "msg");
    this.errorCode = errorCode;
    this.errorMessage = msg;
}

public final int getErrorCode() {
    return this.errorCode;
}

public final String getErrorMessage() {
    return this.errorMessage;
}
}
