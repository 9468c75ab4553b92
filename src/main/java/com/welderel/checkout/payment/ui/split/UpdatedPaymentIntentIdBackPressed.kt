/*
 * Callback that forwards each invocation to the fragment's onBackPressed handler.
 */
package com.welderel.checkout.payment.ui.split

internal class UpdatedPaymentIntentIdBackPressed(private val fragment: SplitPaymentFragment) : () -> Unit {
    override fun invoke() {
        fragment.onBackPressed()
    }
}
