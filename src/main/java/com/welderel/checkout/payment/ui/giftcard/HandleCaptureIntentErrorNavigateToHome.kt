/*
 * Wraps GiftCardListFragment.navigateToHome as a no-argument function object to use as a callback.
 */
package com.welderel.checkout.payment.ui.giftcard

import kotlin.jvm.functions.Function0

internal class HandleCaptureIntentErrorNavigateToHome(private val fragment: GiftCardListFragment) :
    Function0<Unit> {
    override fun invoke() = fragment.navigateToHome()
}
