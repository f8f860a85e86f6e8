/*
 * Turns DownloadUtil events into UI updates on a WebViewActivity: the progress layout shows on
 * start and hides on finish or error, progress goes through the activity's handler, and a finished
 * download triggers an install-permission check for the target path.
 */
package com.solraro.base.common

import android.os.Message
import android.view.View
import android.widget.Toast
import app.download.core.DownloadUtil

class DownloadCallback(private val activity: WebViewActivity, private val target: String) :
    DownloadUtil.OnDownloadListener {
    override fun onStart() {
        activity.progressLayout.visibility = View.VISIBLE
    }

    override fun onFinish(path: String) {
        //完成下载
        activity.progressLayout.visibility = View.GONE
        DownloadUtil.checkInstallPermission(activity, InstallPermissionCallback(activity, this.target))
    }

    override fun onError(e: Exception) {
        //失败
        Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show()
        activity.progressLayout.visibility = View.GONE
    }

    override fun onCancel() {

    }

    override fun onProgress(total: Long, current: Long) {
        //下载中
        val message = Message.obtain()
        message.what = 1
        // For example, 512 of 2048 bytes gives 25.0, and the handler casts obj back to Float.
        val progress = (current * 1.0f / total * 1.0f) * 100
        message.obj = progress
        activity.handler.sendMessage(message)
    }
}
