/*
 * When invoked, defers to the split payment fragment's cart navigation.
 */
package com.welderel.checkout.payment.ui.split

class ReservationAlertCartNavigation(
    private val fragment: SplitPaymentFragment
) : ()-> Unit {
    override fun invoke() {
        fragment.navigateToCart()
    }
}
