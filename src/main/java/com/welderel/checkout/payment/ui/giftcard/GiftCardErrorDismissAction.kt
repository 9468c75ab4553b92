/*
 * A no-op callback singleton; invoking it does nothing and returns Unit.
 */
package com.welderel.checkout.payment.ui.giftcard

internal object GiftCardErrorDismissAction : () -> Unit {
    override fun invoke() = Unit
}
