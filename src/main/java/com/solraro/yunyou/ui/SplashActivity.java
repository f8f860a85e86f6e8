/*
 * initView requests permissions, and the first onResume fetches the app switch. onSwitchLoaded
 * then either hands off to an external URL or posts message 1 to the handler. handleSplashMessage
 * opens MainActivity when the stored privacy flag is non-zero, and otherwise shows the lazily
 * built PrivacyDialog, whose agree action posts the same message again. A message reported through
 * onShowMessage also schedules navigation.
 */
package com.solraro.yunyou.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import app.base.ui.BaseActivity;
import app.databinding.LogoBaseBinding;

import com.solraro.yunyou.R;
import com.solraro.yunyou.bean.SwitchBean;
import com.solraro.yunyou.http.DataViewModel;

import app.module.base.util.PermissionHelper;
import app.base.utils.SpHelper;
import app.module.main.widget.dialog.PrivacyDialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Launch screen. On its first resume it fetches the switch, then either opens the returned URL or goes
 * on to the privacy check and MainActivity.
 */
public final class SplashActivity extends BaseActivity<DataViewModel, LogoBaseBinding> {
    /**
     * The callback handles every message whatever its what value; only message 1 is ever sent, and
     * onDestroy removes a pending one.
     */
    public final Handler handler = new Handler(message -> handleSplashMessage(this, message));
    /**
     * The dialog is built only on first access through getPrivacyDialog.
     */
    public final Lazy<PrivacyDialog> privacyDialog = LazyKt.lazy(new PrivacyDialogInitializer());
    /**
     * Set by the first resume; a later one (after the permission prompt or a privacy page) would
     * navigate a second time.
     */
    private boolean switchFetched;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    public final void fetchSwitch() {
        DataViewModel viewModel = this.getViewModel();
        int defaultValue = 0;
        viewModel.loadAppSwitch(defaultValue);
    }

    @Override
    public void onShowMessage(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        super.onShowMessage(msg);
        this.scheduleNavigation();
    }

    public final PrivacyDialog getPrivacyDialog() {
        return this.privacyDialog.getValue();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending navigation so that it cannot open MainActivity or show the dialog after
        // this screen is gone.
        this.handler.removeMessages(1);
        if (this.getPrivacyDialog() != null) {
            this.getPrivacyDialog().dismiss();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (switchFetched) {
            return;
        }
        switchFetched = true;
        this.fetchSwitch();
    }

    public final void scheduleNavigation() {
        // Even with zero delay the message runs on a later turn of the message loop, after the
        // current callback returns.
        this.handler.sendEmptyMessageDelayed(1, 0L);
    }

    @Override
    public void initData() {
        SplashActivity activity = SplashActivity.this;
        getViewModel().getSwitchBeanLiveData().observe(this, bean -> onSwitchLoaded(activity, bean));
    }

    @Override
    public void initView() {
        PermissionHelper.INSTANCE.checkPermissions(this);
        PermissionHelper.INSTANCE.requestPermissions(this, false);
    }

    public final void onPrivacyAccepted() {
        this.scheduleNavigation();
    }

    // Opens the main screen once the privacy terms were accepted, otherwise shows the privacy dialog
    public static final boolean handleSplashMessage(SplashActivity activity, Message it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // A default of 0 means the terms are not yet accepted; PrivacyListener.onAgree writes 1.
        if (SpHelper.getInstance().getInt("privacy", 0) != 0) {
            MainActivity.companion.start(activity.getContext());
            activity.finish();
        } else {
            // The dialog is anchored to logoView.
            activity.getPrivacyDialog().show(activity.getDataBinding().logoView);
        }

        // Returning false lets the Handler also run its own handleMessage, which does nothing
        // here.
        return false;
    }


    public static final void onSwitchLoaded(SplashActivity activity, SwitchBean bean) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A false openFlag goes on to the privacy check. A true one opens the bean's URL with
        // ACTION_VIEW and closes the splash without checking privacy.
        if (!bean.getOpenFlag()) {
            activity.scheduleNavigation();
        } else {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(bean.getUrl()));
            activity.startActivity(intent);
            activity.finish();
        }

    }

    public final class PrivacyDialogInitializer extends Lambda<PrivacyDialog> implements Function0<PrivacyDialog> {
        PrivacyDialogInitializer() {
            super(0);
        }

        @Override
        public final PrivacyDialog invoke() {
            // Runs once, on the lazy's first getValue; the listener keeps a reference to this
            // activity so it can finish it or navigate.
            PrivacyDialog dialog = new PrivacyDialog(SplashActivity.this.getContext());
            dialog.setListener(new PrivacyListener(SplashActivity.this));
            return dialog;
        }
    }
}
