package com.welderel.checkout.payment.customview

import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.welderel.checkout.R

/** The payment page's toast (a message shown over the page for a moment). */
class PaymentCustomToast {

    /** Shows the message of [type] ("FACTURA_SAVED", "CARD_DELETED") over [view]'s screen, [yOffset] pixels above its bottom; no view, no toast. */
    fun show(view: View?, yOffset: Int, type: String) {
        val context = view?.context ?: return
        val message = when (type) {
            "FACTURA_SAVED" -> R.string.factura_saved
            "CARD_DELETED" -> R.string.card_deleted_toast
            else -> return
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).apply { setGravity(Gravity.BOTTOM, 0, yOffset) }.show()
    }
}
