package app.base.toast

import android.widget.Toast
import app.context.AppHolder

/**
 * Short toasts on the application context; call on the main thread.
 */
object ToastUtils {

    @JvmStatic
    fun show(msg: CharSequence?) {
        Toast.makeText(AppHolder.getApplication(), msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(msg: CharSequence?) = show(msg)
}
