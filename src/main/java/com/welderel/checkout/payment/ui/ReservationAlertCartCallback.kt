package com.welderel.checkout.payment.ui

/**
 * Callback for reservation alert cart action
 */
class ReservationAlertCartCallback(
    private val fragment: PaymentOptionsListFragment
) : Function0<Unit> {
    /**
     * Same destination as the cart error dialog callbacks: the cart.
     */
    override fun invoke() = fragment.navigateToCart()
}
