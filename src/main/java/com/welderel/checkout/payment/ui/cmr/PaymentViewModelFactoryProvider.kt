/*
 * Returns the fragment's viewModelFactory. The property is read at each call, not at construction.
 */
package com.welderel.checkout.payment.ui.cmr

import androidx.lifecycle.ViewModelProvider

internal class PaymentViewModelFactoryProvider(
    private val owner: CmrCardListFragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
        owner.viewModelFactory
}
