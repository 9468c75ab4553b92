package com.welderel.checkout.payment.ui

/**
 * Second callback for cart error dialog, navigates to cart
 */
class CartErrorDialogDismissCallback(
    private val fragment: PaymentOptionsListFragment
) : Function0<Unit> {
    /**
     * Dismissing also goes to the cart, matching the confirm callback.
     */
    override fun invoke() = fragment.navigateToCart()
}
