/*
 * Singleton action that does nothing when invoked, for callers that need an empty continuation.
 */
package com.welderel.checkout.payment.ui

internal object DeleteMultipleItemsNoOp : () -> Unit {
    override fun invoke() = Unit
}
