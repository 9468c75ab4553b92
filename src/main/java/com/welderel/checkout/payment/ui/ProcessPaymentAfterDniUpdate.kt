/*
 * Callback taking a DNI string: it submits the string through the view model, shows a progress
 * dialog while loading, and runs the supplied click logic once the update finishes.
 */
package com.welderel.checkout.payment.ui

import core.mobile.common.ResponseState

internal class ProcessPaymentAfterDniUpdate(
    private val fragment: PaymentOptionsListFragment,
    private val processClickLogic: () -> Unit
) : (String) -> Unit {
    override fun invoke(dni: String) {
        fragment.paymentViewModel.updateUserDni(dni).observe(fragment.viewLifecycleOwner) {
            when (it) {
                is ResponseState.Loading -> {
                    fragment.showProgressDialog()
                }
                is ResponseState.Error -> {
                    fragment.dismissProgressDialog()
                    processClickLogic()
                }
                is ResponseState.Success -> {
                    fragment.dismissProgressDialog()
                    processClickLogic()
                }
            }
        }
    }
}
