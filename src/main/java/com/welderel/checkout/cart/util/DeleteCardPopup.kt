package com.welderel.checkout.cart.util

import android.content.Context
import android.os.Bundle
import com.welderel.checkout.R

/**
 * The payment provider refused the card ([errorCode]): the user changes the card ([onChangeCard],
 * with [args]) or closes ([onClose]). A CMR card ([source] CATALYST) and an FPay one are told alike.
 */
@Suppress("UNUSED_PARAMETER")
fun showDeleteCardPopup(
    cartId: String,
    updatedDate: String,
    args: Bundle?,
    errorCode: String?,
    onChangeCard: (Bundle?) -> Unit,
    onClose: () -> Unit,
    source: String,
    context: Context
) {
    showErrorWithRetry(
        context, { onChangeCard(args) }, context.getString(R.string.psp_change_card), R.string.psp_rejected_title,
        R.string.psp_card_rejected_message, onClose, cartId = cartId, updatedDate = updatedDate
    )
}
