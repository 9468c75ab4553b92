/*
 * Delegates to the fragment's cart navigation each time it is invoked.
 */
package com.welderel.checkout.payment.ui.split

class ReservationAlertNavigateToCart(
    private val fragment: SplitPaymentFragment
) : ()-> Unit {
    override fun invoke() {
        fragment.navigateToCart()
    }
}
