/*
 * Stand-in for the ad SDK's own pages (com.polestar.core): settings, feedback, privacy policy,
 * user agreement and debug pages all open this plain page, which shows the page's title.
 */
package com.polestar.core.support

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

class PlainPageActivity : Activity() {

    companion object {
        const val EXTRA_TITLE = "title"

        @JvmStatic
        fun open(context: Context, title: String) {
            val intent = Intent(context, PlainPageActivity::class.java).putExtra(EXTRA_TITLE, title)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = intent.getStringExtra(EXTRA_TITLE)
            gravity = Gravity.CENTER
            textSize = 20f
        })
    }
}
