/*
 * Zero-argument callback that delegates to the fragment's navigateToHome when invoked.
 */
package com.welderel.checkout.payment.ui.split

internal class NavigateHomeAction(
    private val fragment: SplitPaymentFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigateToHome()
    }
}
