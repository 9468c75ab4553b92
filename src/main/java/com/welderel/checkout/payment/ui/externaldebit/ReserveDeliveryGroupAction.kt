/*
 * Reserves the delivery group with the given id for the payment experience and observes the result
 * on the fragment's view lifecycle. Loading shows a progress dialog. Success and error both
 * dismiss the dialog first, then pass the response state and createOrderCallback to the fragment's
 * matching success or error handler.
 */
package com.welderel.checkout.payment.ui.externaldebit

import com.welderel.base.utils.headers.Experience
import core.mobile.common.ResponseState

internal class ReserveDeliveryGroupAction(
    private val fragment: ExternalDebitCardListFragment,
    private val id: String,
    private val createOrderCallback: () -> Unit
) : () -> Unit {
    /**
     * Each invocation calls reserveDeliveryGroup again and attaches a new observer to what it
     * returns.
     */
    override fun invoke() {
        fragment.shippingViewModel.reserveDeliveryGroup(
            id,
            Experience.PAYMENT
        ).observe(fragment.viewLifecycleOwner) { responseState ->
            when (responseState) {
                is ResponseState.Loading -> fragment.showProgressDialog()
                is ResponseState.Success -> {
                    fragment.dismissProgressDialog()
                    fragment.handleReservedDeliveryGroupSuccessScenario(
                        responseState,
                        createOrderCallback
                    )
                }

                is ResponseState.Error -> {
                    fragment.dismissProgressDialog()
                    fragment.handleReservedDeliveryGroupErrorScenario(
                        responseState,
                        createOrderCallback
                    )
                }
            }
        }
    }
}
