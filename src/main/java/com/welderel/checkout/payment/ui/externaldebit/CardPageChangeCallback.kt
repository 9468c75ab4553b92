package com.welderel.checkout.payment.ui.externaldebit

import androidx.viewpager2.widget.ViewPager2

/**
 * This class is responsible to listener scroll of card list.
 * when user scrolling through card list view pager2 callback inform user actively selected card.
 */
class CardPageChangeCallback(private val fragment: ExternalDebitCardListFragment) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // The position is stored even with no saved cards; the FPay check runs only on a non-empty
        // list.
        fragment.selectedCardPosition = position
        if (fragment.savedCards.isNotEmpty()) fragment.checkForFPayCard(fragment.savedCards)
    }
}
