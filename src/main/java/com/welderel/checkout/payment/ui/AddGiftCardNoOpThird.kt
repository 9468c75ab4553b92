/*
 * Shared do-nothing callback object; every invoke returns immediately with Unit.
 */
package com.welderel.checkout.payment.ui

internal object AddGiftCardNoOpThird : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
