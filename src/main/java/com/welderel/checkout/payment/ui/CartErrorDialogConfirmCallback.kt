package com.welderel.checkout.payment.ui

/**
 * First callback for cart error dialog, navigates to cart
 */
class CartErrorDialogConfirmCallback(
    private val fragment: PaymentOptionsListFragment
) : Function0<Unit> {
    /**
     * Confirming goes to the cart, the same as dismissing the dialog.
     */
    override fun invoke() = fragment.navigateToCart()
}
