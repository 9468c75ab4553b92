/*
 * A no-op callback object whose invoke does nothing and returns Unit.
 */
package com.welderel.checkout.payment.ui.giftcard

internal object CardErrorRetryDismissAction : () -> Unit {
    override fun invoke() = Unit
}
