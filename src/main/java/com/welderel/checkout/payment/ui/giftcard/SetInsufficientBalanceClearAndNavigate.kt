/*
 * A callback that clears the fragment's payment intent id and navigates to the landing page.
 */
package com.welderel.checkout.payment.ui.giftcard

import kotlin.jvm.functions.Function0

internal class SetInsufficientBalanceClearAndNavigate(private val fragment: GiftCardListFragment) :
    Function0<Unit> {
    override fun invoke() = fragment.clearPaymentIntentIdAndNavigateToLandingPage()
}
