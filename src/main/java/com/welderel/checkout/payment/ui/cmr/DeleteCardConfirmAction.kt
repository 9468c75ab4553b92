/*
 * Deletes the card and payment option type bound at construction through the owning fragment.
 * Invoking it twice repeats the deletion request.
 */
package com.welderel.checkout.payment.ui.cmr

import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.SavedCard

internal class DeleteCardConfirmAction(
    private val owner: CmrCardListFragment,
    private val cardDetails: SavedCard,
    private val type: PaymentOptionType
) : () -> Unit {

    override fun invoke() {
        owner.deleteCard(cardDetails, type)
    }
}
