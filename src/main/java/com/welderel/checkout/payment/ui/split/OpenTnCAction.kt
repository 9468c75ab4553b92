/*
 * Zero-argument callback that delegates to the fragment's openLegalTextForTnC when invoked.
 */
package com.welderel.checkout.payment.ui.split

internal class OpenTnCAction(
    private val fragment: SplitPaymentFragment
) : () -> Unit {
    override fun invoke() {
        fragment.openLegalTextForTnC()
    }
}
