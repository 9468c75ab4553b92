package com.welderel.checkout.payment.ui.giftcard

import androidx.lifecycle.w0

import kotlin.jvm.functions.Function0

/**
 * Reads viewModelFactory on each invoke rather than capturing it at construction.
 */
internal class PaymentViewModelFactoryProvider(private val fragment: GiftCardListFragment) :
    Function0<w0.b> {
    override fun invoke(): w0.b = fragment.viewModelFactory
}
