package f.p.a.util;

import android.text.TextUtils;

import app.base.core.toast.ToastUtils;

import h.o;
import h.u.d.k_2;

import j.b0;
import j.v;
import j.w;

import java.util.regex.Pattern;

/**
 * <pre>
 *     desc   : 字符扩展
 * </pre>
 */
public final class StringExtensionsKt {
/** 字符串生成请求体 */
public static final b0 toRequestBody(String $this$toRequestBody) {
    k_2.e($this$toRequestBody, "<this>");

    b0 create = b0.create(v.d(w.e.toString()), $this$toRequestBody);
    k_2.d(create, "create(MediaType.parse(MultipartBody.FORM.toString()), this)");
    return create;
}

/** 字符转土司 */
public static final o showToast(String $this$showToast) {
    k_2.e($this$showToast, "<this>");

    ToastUtils.Companion.show($this$showToast);
    return o.a;
}

/** 判断是否是一个邮箱 */
public static final boolean isEmail(String $this$isEmail) {
    k_2.e($this$isEmail, "<this>");
    final Pattern p = Pattern.compile("[\\w\\.\\-]+@([\\w\\-]+\\.)+[\\w\\-]+");
    return p.matcher($this$isEmail)
            .matches();
}

/**
 * 空的
 */
public static final boolean isEmptyString(String $this$isEmptyString) {
    k_2.e($this$isEmptyString, "<this>");

    // A string of only spaces is not empty here.
    return TextUtils.isEmpty($this$isEmptyString);
}
}
