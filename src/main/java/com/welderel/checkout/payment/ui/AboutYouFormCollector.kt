/*
 * On each about-you form completion event, asks the fragment to refresh its payment button text,
 * ignoring the emitted option.
 */
package com.welderel.checkout.payment.ui

import core.mobile.payment.viewstate.PaymentOption
import kotlinx.coroutines.flow.FlowCollector

internal class AboutYouFormCollector(
    private val fragment: PaymentOptionsListFragment,
) : FlowCollector<PaymentOption> {
    override suspend fun emit(option: PaymentOption) {
        fragment.updatePaymentButtonTextAfterFillingAboutUForm()
    }
}
