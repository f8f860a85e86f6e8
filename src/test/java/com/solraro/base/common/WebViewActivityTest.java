/*
 * Exercises WebViewActivity launched with an asset page and a title. It checks the title, the
 * loaded URL, and a progress bar that is visible at 40 and gone at 100. It then checks a link kept
 * inside the view and back steps through a two-entry history. Last comes an APK placed on the test
 * server: it is downloaded with full progress and the right saved size, and installing goes
 * through the unknown-sources setting to the installer. Robolectric's shadow web view records
 * loads and goBack calls rather than rendering pages.
 */
package com.solraro.base.common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.solraro.yunyou.R;
import com.solraro.yunyou.TestSupport;

import java.io.File;

import okhttp3.*;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** Job 20: the in-app browser, its history, and an APK downloaded from the stand-in server and installed. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void showsPageGoesBackDownloadsAndInstallsApk() throws Exception {
        String asset = "file:///android_asset/user_rule.html", next = "https://static.example/next.html";
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", asset).putExtra("title", "用户协议")).setup();
        WebViewActivity web = controller.get();
        ShadowWebView page = shadowOf(web.webView);
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(asset, page.getLastLoadedUrl());
        page.getWebChromeClient().onProgressChanged(web.webView, 40);
        assertEquals(View.VISIBLE, web.progressBar.getVisibility());
        page.getWebChromeClient().onProgressChanged(web.webView, 100);
        assertEquals(View.GONE, web.progressBar.getVisibility());

        // a link opens in the view; back steps through the history, then no further
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web.webView, next));
        // The shadow keeps no history of its own, so two entries are pushed. The first back press
        // goes back once, and the second finds nothing left, so exactly one goBack is counted.
        page.pushEntryToHistory(asset);
        page.pushEntryToHistory(next);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        web.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, page.getGoBackInvocations());

        // 200,000 zero bytes serve both as the content length passed to the listener and as the
        // size the saved file must have.
        byte[] apk = new byte[200_000];
        page.getDownloadListener().onDownloadStart(serve(apk), "agent", "", "application/vnd.android.package-archive", apk.length);
        // The download runs off the main thread; the progress layout is hidden once it ends, and
        // only then is the bar expected at 100.
        TestSupport.waitUntil(() -> web.progressLayout.getVisibility() == View.GONE);
        assertEquals(100, web.horizontalProgressBar.getProgress());
        assertEquals(apk.length, new File(Environment.getExternalStorageDirectory(), "update.apk").length());

        // no install permission: the dialog opens the system setting; once allowed, the installer opens
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The condition is already true, so this only idles the main looper once, letting the
        // click's work run before the started activity is read.
        TestSupport.waitUntil(() -> true);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(web).getNextStartedActivity().getAction());
        // With installs now allowed, pause and resume make the activity check again. Its next
        // start is the VIEW intent for the file-provider address of update.apk, and the screen
        // then finishes.
        shadowOf(web.getPackageManager()).setCanRequestPackageInstalls(true);
        controller.pause().resume();
        Intent install = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content://com.solraro.yunyou.provider/external/update.apk", install.getData().toString());
        assertTrue(web.isFinishing());
    }

    /**
     * Posts the bytes as the multipart "file" part to the server's upload endpoint and returns the
     * JSON answer's "datas" field, which is the address the file can be fetched from.
     */
    private static String serve(byte[] bytes) throws Exception { // through the stand-in's upload endpoint
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", "app.apk",
                RequestBody.create(MediaType.parse("application/octet-stream"), bytes)).build();
        Request upload = new Request.Builder().url(TestSupport.server().baseUrl() + "upload").post(body).build();
        try (Response response = new OkHttpClient().newCall(upload).execute()) {
            return new JSONObject(response.body().string()).getString("datas");
        }
    }
}
