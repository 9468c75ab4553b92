/*
 * Shared stateless singleton whose invocation does nothing at all.
 */
package com.welderel.checkout.payment.ui.externaldebit

internal object PaymentIntentErrorNoOp : () -> Unit {

    override fun invoke() {
        // No-Op
    }
}
