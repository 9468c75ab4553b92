package com.welderel.checkout.base.utils

import android.os.SystemClock
import android.view.View

/** Runs [action] on a click, ignoring the clicks that follow within [debounceTime] ms. */
fun View.clickWithDebounce(debounceTime: Long = 600L, action: () -> Unit) {
    var lastClickTime: Long? = null
    setOnClickListener {
        val last = lastClickTime
        if (last == null || SystemClock.elapsedRealtime() - last >= debounceTime) {
            lastClickTime = SystemClock.elapsedRealtime()
            action()
        }
    }
}
