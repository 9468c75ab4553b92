/*
 * Callback that calls navigateToCart on the given gift card list fragment.
 */
package com.welderel.checkout.payment.ui.giftcard

internal class NavigateToCartOnNumberErrorAction(
    private val fragment: GiftCardListFragment
) : () -> Unit {
    override fun invoke() = fragment.navigateToCart()
}
