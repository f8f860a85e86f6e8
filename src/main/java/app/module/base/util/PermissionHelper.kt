package app.module.base.util

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Permissions asked for at start: storage (pictures, downloads), optionally location.
 */
object PermissionHelper {

    private const val REQUEST_CODE = 1001

    private val STORAGE = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    private val LOCATION = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * True when every storage permission is granted.
     */
    fun checkPermissions(activity: Activity): Boolean = STORAGE.all { isGranted(activity, it) }

    /**
     * Asks for the storage permissions not yet granted, and the location ones too when
     * withLocation is true. Does nothing when none is missing.
     */
    fun requestPermissions(activity: Activity, withLocation: Boolean) {
        val wanted = if (withLocation) STORAGE + LOCATION else STORAGE
        val missing = wanted.filter { !isGranted(activity, it) }
        if (missing.isNotEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
        }
    }

    private fun isGranted(activity: Activity, permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
}
