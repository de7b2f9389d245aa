/*
 * Builds a dialog whose content is made in code: a dark translucent vertical panel with a progress
 * bar above a white, centred label. The window background is made transparent so only the panel
 * shows.
 */
package com.common.game.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A loading cover over the game page: a progress wheel (spinning while [isLoop]) and [text]; Back
 * closes it only when [isCanceled].
 */
class CoverPageLoadingDialog(activity: Activity, text: String, isCanceled: Boolean, isLoop: Boolean) :
    Dialog(activity) {

    /**
     * Public, so the label can be changed while the dialog shows.
     */
    val textView = TextView(activity).apply {
        this.text = text
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
    }

    init {
        setCancelable(isCanceled)
        setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
            // ARGB: alpha CC (204 of 255) over black.
            setBackgroundColor(Color.parseColor("#CC000000"))
            addView(ProgressBar(activity).apply { isIndeterminate = isLoop })
            addView(textView)
        })
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
