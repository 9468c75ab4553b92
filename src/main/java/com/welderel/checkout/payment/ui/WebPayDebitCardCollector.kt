/*
 * Each emitted payment option is put in a bundle under the key paymentOption and passed as the
 * argument of the navigation action to the save external credit fragment.
 */
package com.welderel.checkout.payment.ui

import androidx.core.os.bundleOf
import com.welderel.checkout.R
import core.mobile.payment.viewstate.PaymentOption
import kotlinx.coroutines.flow.FlowCollector

internal class WebPayDebitCardCollector(private val fragment: PaymentOptionsListFragment) : FlowCollector<PaymentOption> {
    override suspend fun emit(value: PaymentOption) {
        val bundle = bundleOf("paymentOption" to value)
        fragment.navController.navigate(
            R.id.action_paymentLandingPageFragment_to_saveExternalCreditFragment,
            bundle
        )
    }
}
