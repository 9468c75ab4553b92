/*
 * Supplies the fragment's viewModelFactory on demand. The property is read at each invoke, not
 * when this object is constructed.
 */
package com.welderel.checkout.payment.ui.split

import androidx.lifecycle.ViewModelProvider

internal class CartViewModelFactoryProvider(private val fragment: SplitPaymentFragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.viewModelFactory
}
