package app.module.base.util

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Permissions asked for at start: storage (pictures, downloads).
 */
object PermissionHelper {

    private const val REQUEST_CODE = 1001

    private val STORAGE = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * True when every storage permission is granted.
     */
    fun checkPermissions(activity: Activity): Boolean = STORAGE.all { isGranted(activity, it) }

    /**
     * Asks for the storage permissions not yet granted; does nothing when none is missing. The
     * flag's meaning shows in no caller (the one call passes false), so it changes nothing.
     */
    fun requestPermissions(activity: Activity, @Suppress("UNUSED_PARAMETER") flag: Boolean) {
        val missing = STORAGE.filter { !isGranted(activity, it) }
        if (missing.isNotEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
        }
    }

    private fun isGranted(activity: Activity, permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
}
