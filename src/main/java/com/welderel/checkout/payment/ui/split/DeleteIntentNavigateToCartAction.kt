/*
 * Function-typed action; invoking it calls the fragment's navigateToCart.
 */
package com.welderel.checkout.payment.ui.split

class DeleteIntentNavigateToCartAction(
        private val fragment: SplitPaymentFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigateToCart()
    }
}
