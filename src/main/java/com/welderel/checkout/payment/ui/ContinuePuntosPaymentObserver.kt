/*
 * Sends each continue-Puntos event to ContinuePuntosPaymentCollector. PuntosSwitchResetObserver
 * collects the same flow.
 */
package com.welderel.checkout.payment.ui

class ContinuePuntosPaymentObserver(private val fragment: PaymentOptionsListFragment) {

    suspend fun observe() {
        fragment.paymentViewModel.continuePuntosPaymentEventHandler.eventFlow
            .collect(ContinuePuntosPaymentCollector(fragment))
    }
}
