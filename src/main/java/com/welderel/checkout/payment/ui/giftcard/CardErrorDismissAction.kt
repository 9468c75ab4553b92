/*
 * A stateless no-op callback; calling it only returns Unit, nothing else.
 */
package com.welderel.checkout.payment.ui.giftcard

internal object CardErrorDismissAction : () -> Unit {
    override fun invoke() = Unit
}
