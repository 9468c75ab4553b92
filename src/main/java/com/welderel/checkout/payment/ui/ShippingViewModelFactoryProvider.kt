/*
 * Supplies the fragment's view model factory, reading the property only when invoked rather than
 * at construction.
 */
package com.welderel.checkout.payment.ui

import androidx.lifecycle.ViewModelProvider

/**
 * Factory provider for shipping view model
 */
class ShippingViewModelFactoryProvider(
    private val fragment: PaymentOptionsListFragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.viewModelFactory
}
