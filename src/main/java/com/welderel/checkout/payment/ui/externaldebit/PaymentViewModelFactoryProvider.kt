/*
 * Supplies the fragment's viewModelFactory, reading it on each call rather than when this provider
 * is constructed.
 */
package com.welderel.checkout.payment.ui.externaldebit

import androidx.lifecycle.ViewModelProvider

internal class PaymentViewModelFactoryProvider(
    private val fragment: ExternalDebitCardListFragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.viewModelFactory
    }
}
