package com.welderel.checkout.base.utils

import android.os.SystemClock
import android.view.View
import androidx.viewpager2.widget.ViewPager2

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

/** Lets the cards of a pager be swiped with the neighbouring cards laid out beside the current one. */
fun ViewPager2.makeViewPager2Swipeable() {
    offscreenPageLimit = 1
    (getChildAt(0) as? androidx.recyclerview.widget.RecyclerView)?.clipToPadding = false
}
