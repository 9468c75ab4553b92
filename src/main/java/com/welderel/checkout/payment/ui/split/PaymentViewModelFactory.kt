/*
 * Supplies the fragment's viewModelFactory as a () -> ViewModelProvider.Factory, so the factory is
 * read when invoked, not when this object is built.
 */
package com.welderel.checkout.payment.ui.split

import androidx.lifecycle.ViewModelProvider

internal class PaymentViewModelFactory(
    private val fragment: SplitPaymentFragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.viewModelFactory
}
