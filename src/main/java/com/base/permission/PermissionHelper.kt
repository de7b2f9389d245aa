/*
 * Checks the listed permissions and, if any is missing, adds a headless fragment that asks the
 * system for all of them and passes the answer back to the helper's callback. The callback must be
 * set before request. The fragment holds the helper until the answer arrives, then drops it and
 * removes itself.
 */
package com.base.permission

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks for a set of runtime permissions and reports whether all were granted. Built through
 * [Factory]: `Factory.permissions(list).callback(cb).request(activity)`. A blank name names no
 * permission and is not asked for.
 */
class PermissionHelper private constructor(permissions: List<String>) {

    /**
     * When every name is blank the list is empty, so request finds all granted and calls onGranted
     * at once.
     */
    private val permissions = permissions.filter { it.isNotBlank() }

    interface Callback {
        fun onGranted()
        fun onDenied()
    }

    object Factory {
        @JvmStatic
        fun permissions(permissions: List<String>) = PermissionHelper(permissions)
    }

    private var callback: Callback? = null

    fun callback(callback: Callback) = apply { this.callback = callback }

    fun request(activity: FragmentActivity) {
        val granted = permissions.all {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }
        if (granted) {
            callback?.onGranted()
            return
        }
        activity.supportFragmentManager.beginTransaction()
            .add(RequestFragment().also { it.helper = this }, RequestFragment.TAG)
            .commitNowAllowingStateLoss()
    }

    private fun onResult(grantResults: IntArray) {
        // An empty result, as when the request is interrupted, counts as denied.
        val granted = grantResults.isNotEmpty() &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        callback?.let { if (granted) it.onGranted() else it.onDenied() }
    }

    /** Holds the system request and receives its answer. */
    class RequestFragment : Fragment() {
        /**
         * A plain field, so a fragment the system recreates has no helper and neither asks nor
         * answers.
         */
        internal var helper: PermissionHelper? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            helper?.let { requestPermissions(it.permissions.toTypedArray(), REQUEST_CODE) }
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
        ) {
            // The request code is not checked; the answer is delivered once, then the fragment
            // removes itself.
            helper?.onResult(grantResults)
            helper = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        companion object {
            const val TAG = "permission_request"
            private const val REQUEST_CODE = 0x51
        }
    }
}
