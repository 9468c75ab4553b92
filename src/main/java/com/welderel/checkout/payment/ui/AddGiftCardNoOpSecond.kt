/*
 * Singleton () -> Unit whose invoke deliberately performs no action at all.
 */
package com.welderel.checkout.payment.ui

internal object AddGiftCardNoOpSecond : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
