/*
 * Supplier that reads the fragment's viewModelFactory on each invocation rather than capturing it
 * once at construction.
 */
package com.welderel.checkout.payment.ui

import androidx.lifecycle.ViewModelProvider

internal class CartViewModelFactoryProvider(private val fragment: CMRPuntosSplitFragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.viewModelFactory
}
