/*
 * Sets process-wide defaults before any screen runs. An instance initializer installs the default
 * pull-to-refresh header and footer factories for every SmartRefreshLayout. onCreate then stores
 * the application as the static appContext, gives GrassMV its base URL with debug off, and
 * registers ActivityTracker. appContext stays null until onCreate has run.
 */
package com.solraro.yunyou.base;

import android.content.Context;

import app.module.base.ui.BaseApplication;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.solraro.yunyou.R;

import app.base.core.config.GrassMV;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MyApplication extends BaseApplication {
    public static final Companion companion = new Companion(null);

    public static Context appContext;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void setAppContext(Context context) {
            Intrinsics.checkNotNullParameter(context, "<set-?>");
            appContext = context;
        }
    }

    {
        // Runs when the Application object is constructed, so the creators are in place before any
        // layout asks for a header or footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> createRefreshHeader(context, layout));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> createRefreshFooter(context, layout));
    }

    public static final RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(layout, "layout");
        // Colors the whole layout, with main_color as the primary color and white as the accent,
        // each time a header is created for it.
        layout.setPrimaryColorsId(R.color.main_color, android.R.color.white);
        return new ClassicsHeader(context);
    }

    public static final RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(layout, "$noName_1");
        // The footer ignores its layout argument and only sets the drawable size to 20.
        return new ClassicsFooter(context).setDrawableSize(20f
        );
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so code run by the later steps can already read appContext.
        MyApplication.companion.setAppContext(this);
        GrassMV.INSTANCE.setBaseUrl("https://203.0.113.10:8800/");
        GrassMV.INSTANCE.setDebug(false);
        registerActivityLifecycleCallbacks(new ActivityTracker());
    }
}
