/*
 * Reads this app's versionCode from the package manager on every access; throws if AppHolder holds
 * no application.
 */
package common.lib.base.info

import androidx.core.content.pm.PackageInfoCompat
import app.context.AppHolder

object AppInfo {

    /**
     * The manifest's versionCode of this app.
     */
    val versionCode: Long
        get() {
            val app = AppHolder.getApplication()!!
            val info = app.packageManager.getPackageInfo(app.packageName, 0)
            return PackageInfoCompat.getLongVersionCode(info)
        }
}
