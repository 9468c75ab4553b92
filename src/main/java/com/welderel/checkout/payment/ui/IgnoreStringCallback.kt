/*
 * Callback that accepts a string and deliberately does nothing with it.
 */
package com.welderel.checkout.payment.ui

internal object IgnoreStringCallback : (String) -> Unit {
    override fun invoke(p1: String) {
        // no-op.
    }
}
