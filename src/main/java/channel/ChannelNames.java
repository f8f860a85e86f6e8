/*
 * Turns a distribution channel key into a Chinese display name, returning an empty string for any
 * key it does not know.
 */
package channel;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelNames {
    public static final String channelName(String str) {
        // Null is rejected here with an exception. Matching is case-sensitive, so "Xiaomi" falls
        // through to the empty default, and "lianxiang" and "lenovo" give the same name.
        Intrinsics.checkNotNullParameter(str, "<this>");
        switch (str) {
            case "xiaomi":
                return "小米";
            case "huawei":
                return "华为";
            case "baidu":
                return "百度";
            case "p360":
                return "360";
            case "yingyongbao":
                return "应用宝";
            case "wandoujia":
                return "豌豆荚";
            case "samsung":
                return "三星";
            case "oppo":
                return "oppo";
            case "vivo":
                return "vivo";
            case "lianxiang":
                return "联想";
            case "lenovo":
                return "联想";
            case "meizu":
                return "魅族";
            case "sogou":
                return "搜狗";
            case "liqu":
                return "厉趣";
            case "pc6":
                return "pc6";
            default:
                return "";
        }

    }
}
