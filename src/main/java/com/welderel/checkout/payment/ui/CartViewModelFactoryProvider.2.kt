package com.welderel.checkout.payment.ui

import androidx.lifecycle.w0

internal class CartViewModelFactoryProvider(
    private val fragment: PaymentOptionsListFragment,
) : () -> w0.b {
    /**
     * The factory is read on each call rather than at construction.
     */
    override fun invoke(): w0.b = fragment.viewModelFactory
}
