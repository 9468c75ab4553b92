package com.welderel.checkout.base.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

/** Lets a card pager show the edge of the cards beside the current one, so the user sees they can swipe. */
fun ViewPager2.makeViewPager2Swipeable() {
    val peek = (resources.displayMetrics.density * 32).toInt()
    offscreenPageLimit = 1
    setPadding(peek, 0, peek, 0)
    (getChildAt(0) as? RecyclerView)?.clipToPadding = false
    setPageTransformer(MarginPageTransformer(peek / 2))
}
