/*
 * Callback the card list adapter uses to report a delete-icon tap with the card and type.
 */
package com.welderel.checkout.payment.ui.externalcreditcard

import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.SavedCard

internal interface ViewClickListener {
    fun onDeleteCardClicked(cardDetails: SavedCard, type: PaymentOptionType)
}
