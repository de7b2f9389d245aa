package com.common.game.ui.dialog

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * The debug dialog: opens the SDK's debug page, or hides the debug entry.
 */
class DMDialog(activity: Activity, onOpenDebug: () -> Unit, onHideEntry: () -> Unit) : AlertDialog(activity) {
    init {
        setTitle("调试")
        setButton(DialogInterface.BUTTON_POSITIVE, "SDK调试") { _, _ -> onOpenDebug() }
        setButton(DialogInterface.BUTTON_NEGATIVE, "隐藏入口") { _, _ -> onHideEntry() }
    }
}
