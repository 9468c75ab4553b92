/*
 * Callback that calls navigateToHome on the given gift card list fragment.
 */
package com.welderel.checkout.payment.ui.giftcard

internal class NavigateToHomeOnNumberErrorAction(
    private val fragment: GiftCardListFragment
) : () -> Unit {
    override fun invoke() = fragment.navigateToHome()
}
