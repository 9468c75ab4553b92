package com.welderel.checkout.base.utils

import android.os.SystemClock
import android.view.View

/** A click listener that ignores clicks closer than [debounceTime] ms to the last one taken. */
fun View.clickWithDebounce(debounceTime: Long = 1000L, action: () -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= debounceTime) {
            lastClick = now
            action()
        }
    }
}
