package unnamed

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import com.base.AppCore

/** Toasts, shown with the app's context when no other is at hand. */
object ToastCompat {
    @JvmStatic
    fun makeToast(context: Context?, text: String, duration: Int): Toast =
        Toast.makeText(context ?: AppCore.getContext(), text, duration)

    @JvmStatic
    fun makeText(context: Context?, @StringRes text: Int, duration: Int): Toast =
        Toast.makeText(context ?: AppCore.getContext(), text, duration)
}
