/*
 * A no-op callback: invoking it does nothing and returns Unit.
 */
package com.welderel.checkout.payment.ui.giftcard

internal object BalanceErrorCancelAction : () -> Unit {
    override fun invoke() = Unit
}
