/*
 * Decides what happens after DownloadUtil checks install permission for a downloaded APK at
 * target. When permission is granted, the activity installs the file. When it is denied, a dialog
 * offers to open the permission settings, and requestInstallPermission then installs on a later
 * grant or shows a toast if permission is still denied.
 */
package com.solraro.base.common

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.Toast
import app.download.core.DownloadUtil
import java.io.File

class InstallPermissionCallback(private val activity: WebViewActivity, private val target: String) :
    DownloadUtil.PermissionCallback {
    override fun onGranted() {
        WebViewActivity.startInstall(activity, activity, File(target))
    }

    override fun onDenied() {
        // Cancel dismisses the dialog with no action, and only the positive button leads on to the
        // settings request.
        AlertDialog.Builder(this.activity)
            .setTitle("温馨提示")
            .setMessage("必须授权才能安装APK，请设置允许安装")
            .setNegativeButton("取消", null)
            .setPositiveButton("设置") { di: DialogInterface?, i: Int ->
                requestInstallPermission(
                    activity, target, di, i
                )
            }
            .create().show()
    }

    companion object {
        /**
         * The di and i arguments come from the dialog click and are not read here.
         */
        fun requestInstallPermission(
            activity: WebViewActivity,
            target: String,
            di: DialogInterface?,
            i: Int
        ) {
            DownloadUtil.openInstallPermissionSettings(activity, object : DownloadUtil.PermissionCallback {
                override fun onGranted() {
                    WebViewActivity.startInstall(activity, activity, File(target))
                }

                override fun onDenied() {
                    Toast.makeText(activity, "请打开未知来源开关", Toast.LENGTH_SHORT).show()
                }
            })
        }
    }
}
