/*
 * Supplies the fragment's viewModelFactory on each call, reading the property at call time rather
 * than at construction.
 */
package com.welderel.checkout.payment.ui

import androidx.lifecycle.ViewModelProvider

internal class PaymentOptionsCartViewModelFactoryProvider(
    private val fragment: PaymentOptionsListFragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.viewModelFactory
}
