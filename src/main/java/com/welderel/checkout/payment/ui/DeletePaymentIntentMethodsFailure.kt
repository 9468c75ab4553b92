/*
 * Handles a failed payment-method deletion by flagging the failure on the fragment's view model,
 * dropping the intent and options, and leaving split mode.
 */
package com.welderel.checkout.payment.ui

import androidx.navigation.fragment.findNavController
import com.welderel.checkout.R

internal class DeletePaymentIntentMethodsFailure(private val fragment: CMRPuntosSplitFragment) : () -> Unit {
    override fun invoke() {
        fragment.paymentViewModel.deletePaymentMethodIdFailure = true

        fragment.paymentViewModel.clearPaymentIntentIdAndOptionsList()
        fragment.paymentViewModel.isCmrPuntosSplitMode.value = false

        // Navigation runs last, so the view model is already reset when the landing screen opens.
        fragment.findNavController().navigate(R.id.action_cmrPuntosFragment_to_paymentLandingFragment)
    }
}
