/*
 * Shared stateless singleton whose invocation does nothing at all.
 */
package com.welderel.checkout.payment.ui.externaldebit

internal object MoveToSaveLaterNoOp : () -> Unit {

    override fun invoke() {
        // No-Op
    }
}
