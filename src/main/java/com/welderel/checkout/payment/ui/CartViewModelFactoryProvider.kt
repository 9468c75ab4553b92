package com.welderel.checkout.payment.ui

import androidx.lifecycle.w0

/**
 * Reads the fragment's viewModelFactory on each call rather than capturing it once.
 */
internal class CartViewModelFactoryProvider(private val fragment: CMRPuntosSplitFragment) : () -> w0.b {
    override fun invoke(): w0.b = fragment.viewModelFactory
}
