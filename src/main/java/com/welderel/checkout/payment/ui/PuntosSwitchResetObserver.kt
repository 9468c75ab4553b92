/*
 * Collects continue-Puntos events, the same flow ContinuePuntosPaymentObserver uses, to reset the
 * Puntos switch.
 */
package com.welderel.checkout.payment.ui

class PuntosSwitchResetObserver(private val fragment: PaymentOptionsListFragment) {
    suspend fun observe() {
        fragment.paymentViewModel.continuePuntosPaymentEventHandler.eventFlow
            .collect(PuntosSwitchResetCollector(fragment))
    }
}
