/*
 * String helpers used across the app for request bodies, toasts, email checks and empty checks.
 */
@file:JvmName("StringExtensionsKt")
package f.p.a.util;

import android.text.TextUtils;

import app.base.toast.ToastUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.regex.Pattern;

/**
 * <pre>
 *     desc   : 字符扩展
 * </pre>
 */
/** 字符串生成请求体 */
fun String.toRequestBody(): RequestBody {

    val create = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), this)
    return create;
}

/** 字符转土司 */
fun String.showToast() {

    ToastUtils.show(this)
}

/** 判断是否是一个邮箱 */
fun String.isEmail(): Boolean {
    val p = Pattern.compile("[\\w\\.\\-]+@([\\w\\-]+\\.)+[\\w\\-]+")
    return p.matcher(this)
            .matches();
}

/**
 * 空的
 */
fun String?.isEmptyString(): Boolean {

    // True for null as well as for an empty string.
    return TextUtils.isEmpty(this)
}
