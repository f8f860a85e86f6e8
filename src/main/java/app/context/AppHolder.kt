/*
 * Supplies the process's Application by reflectively calling ActivityThread.currentApplication and
 * caching the result in a singleton.
 */
package app.context

import android.annotation.SuppressLint
import android.app.Application

@SuppressLint("StaticFieldLeak")
object AppHolder {
    private var application: Application? = null

    @SuppressLint("PrivateApi")
    fun getApplication(): Application? {

        // On a failure the stack trace is printed and the cache stays null, so the lookup is
        // retried on the next call.
        if (application == null) {
            try {
                application = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null) as Application

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return application

    }
}
