/*
 * On each continue-Puntos event, unchecks the Puntos switch in the fragment's header. Nothing
 * happens when the binding or header is null.
 */
package com.welderel.checkout.payment.ui

import core.mobile.payment.viewstate.PaymentOption
import kotlinx.coroutines.flow.FlowCollector

class PuntosSwitchResetCollector(private val fragment: PaymentOptionsListFragment) :
    FlowCollector<PaymentOption> {
    override suspend fun emit(value: PaymentOption) {
        fragment.viewDataBinding?.puntosHeader?.puntosSwitcher?.isChecked = false
    }
}
