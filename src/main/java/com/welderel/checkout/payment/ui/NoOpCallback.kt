/*
 * Zero-argument callback that deliberately does nothing when invoked.
 */
package com.welderel.checkout.payment.ui

internal object NoOpCallback : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
