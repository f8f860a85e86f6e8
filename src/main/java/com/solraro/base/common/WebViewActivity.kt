/*
 * Shows a web page in a WebView, taking the URL and an optional title from Intent extras set by
 * start, and handles in-page APK downloads end to end. initView configures the WebView, loads the
 * page and registers ApkDownloadListener. That listener starts DownloadUtil with a
 * DownloadCallback, whose progress messages reach the handler and whose finish leads through
 * InstallPermissionCallback to installApk. The four lateinit views are assigned in initView and
 * read by those callbacks, so nothing may touch them before it runs. installApk launches the
 * system installer and then closes this activity.
 */
package com.solraro.base.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.webkit.DownloadListener
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.FileProvider
import app.base.core.R
import app.base.ui.ActivityBase
import app.download.core.DownloadUtil
import com.solraro.base.view.ZzHorizontalProgressBar
import java.io.File

class WebViewActivity : ActivityBase() {

    lateinit var webView: WebView
    lateinit var progressBar: ProgressBar
    lateinit var horizontalProgressBar: ZzHorizontalProgressBar
    lateinit var progressLayout: LinearLayout

    override fun onCreateView(): View = inflateLayout(R.layout.activity_webview)

    companion object {


        // Both extras may be null; a null url fails at url!! in initView, and a null or empty
        // title hides the title bar.
        fun start(context: Context, url: String?, title: String?) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }

        // The permission callbacks use this static entry; the context argument goes to the
        // FileProvider lookup, while the activity itself starts the installer.
        fun startInstall(activity: WebViewActivity, context: Context, file: File?) {
            activity.installApk(context, file)
        }

    }

    override fun initView() {
        webView = findViewById(R.id.web_viwe)
        progressBar = findViewById(R.id.pg1)
        horizontalProgressBar = findViewById(R.id.pg2)
        progressLayout = findViewById(R.id.ll_pg)

        val url = intent.getStringExtra("url")
        val settings = webView.settings
        // 设置WebView属性
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN//web适配手机屏幕
        settings.javaScriptEnabled = true//支持js
        // 设置WebView属性
        settings.javaScriptCanOpenWindowsAutomatically = true//支持通过JS打开新窗口
        settings.useWideViewPort = true//将图片调整到适合webView大小
        settings.loadWithOverviewMode = true//缩放至屏幕大小
        settings.setSupportZoom(true)//支持缩放，默认为true
        settings.builtInZoomControls = true//缩放按钮
        settings.displayZoomControls = false//缩放按钮是否显示
        settings.allowFileAccess = true //设置可以访问文件
        settings.domStorageEnabled = true //设置 DOM存储API
        settings.databaseEnabled = true//设置数据库
        // 加载需要显示的网页
        webView.loadUrl(url!!)
        webView.webViewClient = UrlLoadingClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                // The spinner progressBar hides only at exactly 100 and shows again for any lower
                // value.
                progressBar.visibility = if (progress == 100) View.GONE else View.VISIBLE
            }
        }
        webView.setDownloadListener(ApkDownloadListener())
    }

    override fun initTitle() {
        val title = this.intent.getStringExtra("title")
        if (title != null && title.isNotEmpty()) {
            setTitleText(title)
        }
    }

    override fun showTitleBar(): Boolean {
        val title = this.intent.getStringExtra("title")
        // The title bar is hidden when the title is null or empty; otherwise the base class
        // decides.
        return if (title.isNullOrEmpty()) false else super.showTitleBar()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back steps through WebView history first, and only when there is none does the base
        // class handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            // This cache mode stays set for all later loads in this WebView, not just this step.
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // obj is expected to be the Float percent from DownloadCallback.onProgress; msg.what
            // is not checked, so every message sent here must carry a Float.
            val progress = msg.obj as Float
            if (horizontalProgressBar != null) {
                // toInt truncates, so 99.9 shows as 99.
                horizontalProgressBar.setProgress(progress.toInt())
            }
        }
    }


    // 下载监听
    inner class ApkDownloadListener : DownloadListener {
        override fun onDownloadStart(
            url: String,
            userAgent: String,
            contentDisposition: String,
            mimetype: String,
            contentLength: Long
        ) {
            // The APK always goes to the same path under external storage, and any earlier file
            // there is deleted first so the download starts fresh.
            val target = Environment.getExternalStorageDirectory().absolutePath + File.separator + "/update.apk"
            val file = File(target)
            if (file.exists()) {
                file.delete()
            }
            progressLayout.visibility = View.VISIBLE

            DownloadUtil.with(this@WebViewActivity).url(url).filePath(target)
                .listener(DownloadCallback(this@WebViewActivity, target)).start()


        }
    }

    fun installApk(context: Context, file: File?) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        val data: Uri
        val sdkVersion: Int = Build.VERSION.SDK_INT
        // API 24–25 and API 26+ build content URIs with different FileProvider authorities, each
        // granting the installer read permission; below 24 a plain file URI is used.
        if (sdkVersion in 24..25) {
            data = FileProvider.getUriForFile(context, "${packageName}.fileProvider", file!!)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) //添加这一句表示对目标应用临时授权该Uri所代表的文件
        } else if (sdkVersion >= 26) {
            packageManager.canRequestPackageInstalls()
            data = FileProvider.getUriForFile(context, "${packageName}.provider", file!!)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            data = Uri.fromFile(file)
        }
        intent.setDataAndType(data, "application/vnd.android.package-archive")
        startActivity(intent)
        finish()
    }

}
