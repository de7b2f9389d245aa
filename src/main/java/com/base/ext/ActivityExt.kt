package com.base.ext

import android.app.Activity

/** This activity while it is neither finishing nor destroyed, else null. */
fun <T : Activity> T.aliveOrNull(): T? = takeUnless { isFinishing || isDestroyed }
