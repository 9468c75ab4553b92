/*
 * Singleton callback with an empty body; invoking it has no effect.
 */
package com.welderel.checkout.payment.ui.externaldebit

object DeleteMultipleItemsNoOp : () -> Unit {
    override fun invoke() {}
}
