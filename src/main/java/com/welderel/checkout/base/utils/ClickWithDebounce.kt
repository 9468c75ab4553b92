package com.welderel.checkout.base.utils

import android.os.SystemClock
import android.view.View

/** How long after a click further clicks of the same view are ignored. */
private const val DEBOUNCE_MILLIS = 1000L

/** Clicks of the view reach [onClickListener], at most one a second. */
fun View.clickWithDebounce(onClickListener: View.OnClickListener) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= DEBOUNCE_MILLIS) {
            lastClick = now
            onClickListener.onClick(view)
        }
    }
}

fun View.clickWithDebounce(action: () -> Unit) = clickWithDebounce(View.OnClickListener { action() })

/** Each view's clicks reach [onClickListener], debounced per view. */
fun List<View>.clickWithDebounce(onClickListener: View.OnClickListener) = forEach { it.clickWithDebounce(onClickListener) }

@JvmName("clickWithDebounceOnViews")
fun clickWithDebounce(views: List<View>, onClickListener: View.OnClickListener) = views.clickWithDebounce(onClickListener)
