/*
 * A no-op callback singleton; invoking it has no effect at all.
 */
package com.welderel.checkout.payment.ui.giftcard

internal object CardErrorFourthDismissAction : () -> Unit {
    override fun invoke() = Unit
}
