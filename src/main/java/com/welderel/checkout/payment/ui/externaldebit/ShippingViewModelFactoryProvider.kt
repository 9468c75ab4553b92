/*
 * Returns the fragment's viewModelFactory when invoked, the same factory
 * PaymentViewModelFactoryProvider supplies, read at call time.
 */
package com.welderel.checkout.payment.ui.externaldebit

import androidx.lifecycle.ViewModelProvider

internal class ShippingViewModelFactoryProvider(
    private val fragment: ExternalDebitCardListFragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.viewModelFactory
    }
}
