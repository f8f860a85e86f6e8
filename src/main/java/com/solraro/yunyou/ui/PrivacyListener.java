/*
 * Links the privacy dialog back to the SplashActivity that owns it. Link index 0 opens the bundled
 * user agreement and any other index opens the hosted privacy policy in WebViewActivity.
 * Disagreeing closes the splash. Agreeing stores privacy=1, the flag handleSplashMessage reads,
 * and then asks the splash to navigate again.
 */
package com.solraro.yunyou.ui;

import com.solraro.base.common.WebViewActivity;

import app.base.utils.SpHelper;
import app.module.main.widget.dialog.PrivacyDialog;

/**
 * Handles the link, disagree and agree actions of the privacy dialog on the splash screen.
 */
public final class PrivacyListener implements PrivacyDialog.Listener {
    public final SplashActivity activity;

    public PrivacyListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLinkClick(int index) {
        String url;
        String title;
        if (index == 0) {
            title = "用户协议";
            url = "file:///android_asset/user_rule.html";
        } else {
            title = "隐私政策";
            url = "https://static.example/h5/privacy.html";
        }

        WebViewActivity.Companion.start(this.activity.getContext(), url, title);

    }

    @Override
    public void onDisagree() {
        this.activity.finish();
    }

    @Override
    public void onAgree() {
        // Written before onPrivacyAccepted because the navigation message it schedules reads this
        // flag; a 0 would show the dialog again.
        SpHelper.getInstance().put("privacy", 1);
        activity.onPrivacyAccepted();
    }
}
