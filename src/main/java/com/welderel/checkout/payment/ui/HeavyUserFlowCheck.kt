/*
 * Reports, at call time, whether the heavy user flow feature flag is enabled.
 */
package com.welderel.checkout.payment.ui

internal class HeavyUserFlowCheck(
    private val fragment: PaymentOptionsListFragment
) : () -> Boolean {
    override fun invoke(): Boolean {
        return fragment.checkoutFeatureFlagHelper.isHeavyUserFlowEnabled()
    }
}
