/*
 * Runs the fragment's navigateToShippingcallback; MoveOrDeleteCartProducts hands it to
 * moveToSaveLater.
 */
package com.welderel.checkout.payment.ui

internal class NavigateToShippingAfterSaveLater(
    private val fragment: PaymentOptionsListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigateToShippingcallback.invoke()
    }
}
