/*
 * Zero-argument callback that asks the given fragment to navigate home and does nothing else.
 */
package com.welderel.checkout.payment.ui


internal class DeleteMultipleItemsNavigateHomeAction(
    private val fragment: PaymentOptionsListFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.navigateToHome()
    }
}
