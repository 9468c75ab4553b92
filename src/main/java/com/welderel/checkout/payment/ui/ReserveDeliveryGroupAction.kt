/*
 * Reserves the given delivery group for the payment experience and reacts to each response. A
 * progress dialog shows while loading, then the success or error handler receives
 * createOrderCallback.
 */
package com.welderel.checkout.payment.ui

import com.welderel.base.utils.headers.Experience
import core.mobile.common.ResponseState
import kotlin.Unit
import kotlin.jvm.internal.Lambda

class ReserveDeliveryGroupAction(private val fragment: CMRPuntosSplitFragment, private val groupId: String, private val createOrderCallback: Function0<Unit>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit = performAction()
    fun performAction() {
        val reserveDeliveryGroupLiveData = fragment.shippingViewModel.reserveDeliveryGroup(groupId, Experience.PAYMENT)
        // Observed with the view's lifecycle owner, so updates stop once the view is destroyed;
        // each invocation starts a new request and adds a new observer.
        reserveDeliveryGroupLiveData.observe(fragment.viewLifecycleOwner) {
            when (it) {
                is ResponseState.Loading -> fragment.showProgressDialog()
                is ResponseState.Success -> {
                    // In both outcomes the progress dialog is closed before the result is handled.
                    fragment.dismissProgressDialog()
                    fragment.handleReservedDeliveryGroupSuccessScenario(it, createOrderCallback)
                }
                is ResponseState.Error -> {
                    fragment.dismissProgressDialog()
                    fragment.handleReservedDeliveryGroupErrorScenario(it, createOrderCallback)
                }
            }
        }
    }
}
