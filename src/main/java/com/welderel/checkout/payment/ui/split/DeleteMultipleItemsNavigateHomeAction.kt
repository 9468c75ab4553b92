/*
 * Cancel action for the login prompt after an unauthorized delete; calls fragment.navigateToHome.
 */
package com.welderel.checkout.payment.ui.split

class DeleteMultipleItemsNavigateHomeAction(
    private val fragment: SplitPaymentFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigateToHome()
    }
}
