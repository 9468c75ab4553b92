/*
 * Lazily supplies the fragment's viewModelFactory, reading it at each invocation rather than
 * capturing it at construction.
 */
package com.welderel.checkout.payment.ui

import androidx.lifecycle.ViewModelProvider

internal class PaymentViewModelFactoryProvider(private val fragment: PaymentOptionsListFragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.viewModelFactory
}
