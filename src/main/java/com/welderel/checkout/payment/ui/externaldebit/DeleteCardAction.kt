/*
 * Captures one saved card and its payment option type, then asks the owning fragment to delete
 * that card when invoked.
 */
package com.welderel.checkout.payment.ui.externaldebit

import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.SavedCard

class DeleteCardAction(private val owner: ExternalDebitCardListFragment, private val cardDetails: SavedCard, private val type: PaymentOptionType) : () -> Unit {
    override fun invoke() {
        owner.deleteCard(cardDetails, type)
    }
}
