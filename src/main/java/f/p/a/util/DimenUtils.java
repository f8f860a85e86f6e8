/*
 * Converts dp to pixels using the application's display density, adding 0.5 before truncating. For
 * example, dp 10 at density 2.75 gives 27.5 + 0.5 = 28.
 */
package f.p.a.util;

import android.app.Application;

import app.context.AppHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * <pre>
 *     desc   : 尺寸转换工具类
 * </pre>
 */
public final class DimenUtils {

/**
 * dp转px
 */
public static int dpToPx(int dp) {
    Application app = AppHolder.INSTANCE.getApplication();
    Intrinsics.checkNotNull(app);
    final float density = app.getResources().getDisplayMetrics().density;
    return (int) ((dp * density) + 0.5f);
}
}
