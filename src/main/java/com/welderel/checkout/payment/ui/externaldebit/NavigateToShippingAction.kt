/*
 * Runs the wrapped shipping navigation when invoked and discards the returned FragmentActivity, so
 * it fits () -> Unit.
 */
package com.welderel.checkout.payment.ui.externaldebit

import androidx.fragment.app.FragmentActivity

internal class NavigateToShippingAction(
    private val navigateToShipping: () -> FragmentActivity
) : () -> Unit {
    override fun invoke() {
        navigateToShipping()
    }
}
