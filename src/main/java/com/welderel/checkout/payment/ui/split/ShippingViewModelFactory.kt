/*
 * Supplies the fragment's own viewModelFactory, read at call time rather than at construction
 * time.
 */
package com.welderel.checkout.payment.ui.split

import androidx.lifecycle.ViewModelProvider

class ShippingViewModelFactory(
    private val fragment: SplitPaymentFragment
) : ()-> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.viewModelFactory
    }
}
