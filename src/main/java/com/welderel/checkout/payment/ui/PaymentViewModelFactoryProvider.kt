package com.welderel.checkout.payment.ui

import androidx.lifecycle.w0

/**
 * Reads viewModelFactory only when invoked, not when this provider is constructed.
 */
internal class PaymentViewModelFactoryProvider(private val fragment: PaymentOptionsListFragment) :
    () -> w0.b {
    override fun invoke(): w0.b =
        fragment.viewModelFactory
}
