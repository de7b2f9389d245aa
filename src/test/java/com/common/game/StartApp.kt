package com.common.game

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the app under Robolectric: launches the manifest's launcher activity and prints what the
 * screen shows; with -Dpage=CLASS (an activity or a fragment), that page too. Run by the README's
 * start command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(launch, 0).firstOrNull()
        if (launcher == null) {
            println("== no launcher activity in the manifest")
        } else {
            show(activityClass(launcher.activityInfo.name), launch)
        }
        System.getProperty("page")?.takeIf { it.isNotBlank() }?.let { page ->
            val cls = Class.forName(page)
            if (Fragment::class.java.isAssignableFrom(cls)) {
                val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
                host.supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, cls.getDeclaredConstructor().newInstance() as Fragment)
                    .commitNow()
                shadowOf(android.os.Looper.getMainLooper()).idle()
                print(page, host)
            } else {
                show(activityClass(page), Intent())
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(name: String) = Class.forName(name) as Class<out Activity>

    private fun show(cls: Class<out Activity>, intent: Intent) {
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        print(cls.name, activity)
    }

    private fun print(title: String, activity: Activity) {
        println("== $title")
        dump(activity.window.decorView, 0)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
            println("== dialog ${it.javaClass.name}")
            dump(it.window!!.decorView, 0)
        }
    }

    private fun dump(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching {
            view.resources.getResourceEntryName(view.id)
        }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        if (id != null || text != null) {
            println("  ".repeat(depth) + view.javaClass.simpleName +
                (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
        }
    }
}
