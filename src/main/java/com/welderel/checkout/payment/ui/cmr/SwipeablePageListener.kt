/*
 * Writes each page index that ViewPager2 reports as selected into the fragment's selected card
 * position.
 */
package com.welderel.checkout.payment.ui.cmr

import androidx.viewpager2.widget.ViewPager2

class SwipeablePageListener(private val fragment: CmrCardListFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // The position is the zero-based adapter index, and each new selection replaces the
        // previous one.
        fragment.selectedCardPosition = position
    }
}
