/*
 * Singleton string callback that ignores its argument, for callers that need one.
 */
package com.welderel.checkout.payment.ui

internal object NoOpStringLambda : (String) -> Unit {
    override fun invoke(p1: String) {
        // No-op
    }
}
