/*
 * Behaves like NavigateToShippingAction: invoking it calls the wrapped navigation and drops the
 * returned FragmentActivity.
 */
package com.welderel.checkout.payment.ui.externaldebit

import androidx.fragment.app.FragmentActivity

internal class NavigateToShippingFallbackAction(
    private val navigateToShipping: () -> FragmentActivity
) : () -> Unit {
    override fun invoke() {
        navigateToShipping()
    }
}
