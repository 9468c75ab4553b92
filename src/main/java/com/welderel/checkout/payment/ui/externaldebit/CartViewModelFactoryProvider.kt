/*
 * Returns the owning fragment's viewModelFactory on each call, reading it lazily rather than at
 * construction.
 */
package com.welderel.checkout.payment.ui.externaldebit

import androidx.lifecycle.ViewModelProvider

class CartViewModelFactoryProvider(private val owner: ExternalDebitCardListFragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return owner.viewModelFactory
    }
}
