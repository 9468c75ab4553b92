/*
 * For a logged-in user, saves every incompatible cart line for later. Once that succeeds, it
 * reloads payment options with the Puntos flag set. Logged-out users get no action.
 */
package com.welderel.checkout.payment.ui

import com.welderel.checkout.R
import core.mobile.common.ResponseState
import core.mobile.payment.viewstate.PaymentOption
import kotlinx.coroutines.flow.FlowCollector

class ContinuePuntosPaymentCollector(private val fragment: PaymentOptionsListFragment) :
    FlowCollector<PaymentOption> {
    override suspend fun emit(value: PaymentOption) {
        if (fragment.isUserLoggedIn()) {
            // All incompatible lines are saved for later, under the first incompatible
            // item's delivery group.
            val cartLineIds = fragment.incompatibleCartList.map {
                it.cartItemId.cartLineId
            }
            // The delivery group id is taken only from the first entry of
            // cmrPointIncompatibleItems.
            fragment.shippingViewModel.saveForLater(
                fragment.incompatibleCartLinesDeliveryGroup.cmrPointIncompatibleItems?.get(
                    0
                )?.deliveryGroupId.toString(),
                cartLineIds, true
            ).observe(
                fragment.viewLifecycleOwner
            ) {
                // Loading shows the progress dialog, and both handled end states dismiss it.
                when (it) {
                    is ResponseState.Loading -> {
                        fragment.showProgressDialog()
                    }

                    is ResponseState.Success -> {
                        fragment.dismissProgressDialog()
                        // The stored intent and options are cleared and the flag is set before
                        // getPaymentOptions runs, so the refetch starts after both are in place.
                        fragment.paymentViewModel.clearPaymentIntentIdAndOptionsList()
                        fragment.paymentViewModel.isToCallPuntosPIM.value = true
                        fragment.getPaymentOptions()
                    }

                    is ResponseState.Error -> {
                        fragment.dismissProgressDialog()
                        fragment.showToast(R.string.unknown_error)
                    }
                }
            }
        }
    }
}
