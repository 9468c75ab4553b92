/*
 * Back-press callback that sends the user home from the fragment.
 */
package com.welderel.checkout.payment.ui

internal class SaveLaterNavigateHome(
    private val fragment: PaymentOptionsListFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.navigateToHome()
    }
}
