/*
 * The single test looks up the launcher activity through the package manager, builds it with
 * Robolectric and prints a text tree of its visible views. When agreeing is requested, it taps the
 * positive button of the latest AlertDialog and advances the main looper three seconds before
 * printing the same activity again. For the page property, the class's type decides between
 * hosting a fragment in a plain AppCompatActivity and building an activity directly. Output is
 * plain println lines that start with "==" for each screen or dialog.
 */
package com.common.game

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import java.time.Duration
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
 * screen shows; with -Dagree=true, agrees to the privacy agreement and prints the page it leads to;
 * with -Dpage=CLASS (an activity or a fragment), that page too. Run by the README's start command;
 * the test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(app.packageName)
        // Only the first match is used; null means the manifest declares no launcher.
        val launcher = app.packageManager.queryIntentActivities(launch, 0).firstOrNull()
        if (launcher == null) {
            println("== no launcher activity in the manifest")
        } else {
            val activity = show(activityClass(launcher.activityInfo.name), launch)
            // A safe cast, so no dialog, or a dialog that is not an AlertDialog, gives null and
            // skips agreeing.
            val agreement = ShadowDialog.getLatestDialog() as? AlertDialog
            if (System.getProperty("agree") == "true" && agreement?.isShowing == true) {
                agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                // Runs tasks due within three seconds of looper time, so delayed work after
                // agreeing takes place before printing.
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
                print("${activity.javaClass.name} after agreeing", activity)
            }
        }
        // A missing or blank property skips this part.
        System.getProperty("page")?.takeIf { it.isNotBlank() }?.let { page ->
            val cls = Class.forName(page)
            // A fragment class needs a public no-argument constructor for the reflective
            // newInstance call.
            if (Fragment::class.java.isAssignableFrom(cls)) {
                val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
                host.supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, cls.getDeclaredConstructor().newInstance() as Fragment)
                    .commitNow()
                shadowOf(android.os.Looper.getMainLooper()).idle()
                print(page, host)
            } else {
                // Started with an empty Intent, so any extras the activity expects are absent.
                show(activityClass(page), Intent())
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(name: String) = Class.forName(name) as Class<out Activity>

    private fun show(cls: Class<out Activity>, intent: Intent): Activity {
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        print(cls.name, activity)
        return activity
    }

    private fun print(title: String, activity: Activity) {
        println("== $title")
        dump(activity.window.decorView, 0)
        // Only the latest dialog is printed, and only while it is showing.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
            println("== dialog ${it.javaClass.name}")
            dump(it.window!!.decorView, 0)
        }
    }

    private fun dump(view: View, depth: Int) {
        // An invisible or gone view ends the walk for its whole subtree.
        if (view.visibility != View.VISIBLE) return
        // runCatching, because getResourceEntryName throws for ids that are not resource entries;
        // those views print no id.
        val id = if (view.id != View.NO_ID) runCatching {
            view.resources.getResourceEntryName(view.id)
        }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        // A view with neither an id nor text is not printed, but its children still are, one level
        // deeper.
        if (id != null || text != null) {
            println("  ".repeat(depth) + view.javaClass.simpleName +
                (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
        }
    }
}
