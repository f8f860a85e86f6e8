/*
 * Keeps the shared ActivityStack in step with the live activities: each created activity is added
 * and each destroyed one removed, while the other callbacks only null-check their arguments.
 * MyApplication registers one instance in onCreate, so only activities created after that call are
 * tracked.
 */
package com.solraro.yunyou.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.manager.ActivityStack;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityStack.instance.addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(savedInstanceState, "outState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Removing on destroy keeps the stack from holding finished activities that were added in
        // onActivityCreated.
        ActivityStack.instance.removeActivity(activity);
    }
}
