/*
 * Reports, at call time, whether the sticky payment bottom sheet flag is enabled.
 */
package com.welderel.checkout.payment.ui

internal class StickyBottomSheetCheck(
    private val fragment: PaymentOptionsListFragment
) : () -> Boolean {
    override fun invoke(): Boolean {
        return fragment.checkoutFeatureFlagHelper.isStickyPaymentBottomSheetEnabled()
    }
}
