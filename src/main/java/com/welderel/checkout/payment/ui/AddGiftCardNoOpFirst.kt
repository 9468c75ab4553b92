/*
 * Singleton callback whose invoke does nothing, for slots needing a () -> Unit.
 */
package com.welderel.checkout.payment.ui

internal object AddGiftCardNoOpFirst : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
