/*
 * A no-op callback for a required function slot; invoking it does nothing.
 */
package com.welderel.checkout.payment.ui.giftcard

internal object BalanceErrorDismissAction : () -> Unit {
    override fun invoke() = Unit
}
