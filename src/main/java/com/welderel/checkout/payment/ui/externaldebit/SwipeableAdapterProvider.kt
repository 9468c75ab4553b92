/*
 * Builds a swipeable card list adapter for the fragment's current payment option, or returns null
 * when that option or its type is missing.
 */
package com.welderel.checkout.payment.ui.externaldebit

import com.welderel.checkout.payment.ui.externalcreditcard.SwipeableCardsListAdapter

class SwipeableAdapterProvider(private val owner: ExternalDebitCardListFragment) : () -> SwipeableCardsListAdapter? {
    override fun invoke(): SwipeableCardsListAdapter? {
        val paymentOption = owner.paymentOption
        return if (paymentOption != null && paymentOption.type != null) {
            // isSplitMode.value is read once here, so the adapter gets the split flag as it stands
            // at this call.
            SwipeableCardsListAdapter(owner, paymentOption.type!!, owner.paymentViewModel.isSplitMode.value)
        } else {
            null
        }
    }
}
