/*
 * Runs the fragment's navigateToShippingcallback; MoveOrDeleteCartProducts hands it to
 * deleteMultipleItems.
 */
package com.welderel.checkout.payment.ui

internal class NavigateToShippingAfterDelete(private val fragment: PaymentOptionsListFragment): ()-> Unit {
    override fun invoke() {
        fragment.navigateToShippingcallback.invoke()
    }
}
