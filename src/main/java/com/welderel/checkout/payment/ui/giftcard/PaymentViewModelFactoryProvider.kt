/*
 * Supplies the fragment's viewModelFactory as a function, reading it when invoked rather than when
 * this provider is constructed.
 */
package com.welderel.checkout.payment.ui.giftcard

import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.functions.Function0

internal class PaymentViewModelFactoryProvider(private val fragment: GiftCardListFragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.viewModelFactory
}
