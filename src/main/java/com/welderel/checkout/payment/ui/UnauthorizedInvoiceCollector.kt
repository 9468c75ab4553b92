/*
 * For each emission, starts the fragment's loginAndContinue with two callbacks, navigateToCart
 * first and navigateToHome second, without reading the emitted option.
 */
package com.welderel.checkout.payment.ui

import core.mobile.payment.viewstate.PaymentOption
import kotlinx.coroutines.flow.FlowCollector

internal class UnauthorizedInvoiceCollector(
    private val fragment: PaymentOptionsListFragment
) : FlowCollector<PaymentOption> {
    override suspend fun emit(value: PaymentOption) {
        fragment.loginAndContinue(
            { fragment.navigateToCart() },
            { fragment.navigateToHome() }
        )
    }
}
