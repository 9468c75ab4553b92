/*
 * Stateless singleton callback; invoking it has no effect and returns Unit.
 */
package com.welderel.checkout.payment.ui

internal object AddGiftCardNoOpFourth : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
