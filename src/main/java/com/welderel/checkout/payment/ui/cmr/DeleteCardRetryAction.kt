/*
 * Repeats the fragment's deleteCard call with the same card and type bound at construction. It
 * makes the same call as the confirm action.
 */
package com.welderel.checkout.payment.ui.cmr

import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.SavedCard

internal class DeleteCardRetryAction(
    private val owner: CmrCardListFragment,
    private val cardDetails: SavedCard,
    private val type: PaymentOptionType
) : () -> Unit {

    override fun invoke() {
        owner.deleteCard(cardDetails, type)
    }
}
