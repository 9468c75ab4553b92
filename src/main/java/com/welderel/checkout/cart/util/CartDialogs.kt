package com.welderel.checkout.cart.util

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.welderel.checkout.R
import core.mobile.cart.model.CartAdjustment

/** Lists the cart's discounts (description and amount, one a line) in a dialog. */
fun Context.showCartLineDiscount(adjustments: List<CartAdjustment>) {
    val lines = adjustments.joinToString("\n") { "${it.adjustmentDescription.ifEmpty { it.displayName }}  ${it.adjustmentPrice}" }
    AlertDialog.Builder(this)
        .setTitle(R.string.summary_discount_title)
        .setMessage(lines)
        .setPositiveButton(R.string.acept, null)
        .show()
}
