/*
 * Wraps a pending card deletion as a no-argument function, so it can be stored and later calls
 * fragment.deleteCard with the captured card and type.
 */
package com.welderel.checkout.payment.ui.externaldebit

import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.SavedCard

internal class DeleteCardAction(
    private val fragment: ExternalDebitCardListFragment,
    private val cardDetails: SavedCard,
    private val type: PaymentOptionType
) : () -> Unit {
    override fun invoke() {
        fragment.deleteCard(cardDetails, type)
    }
}
