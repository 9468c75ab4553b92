/*
 * Sends add-coupon events to AddCouponEventCollector and suspends until the flow ends or
 * collection is cancelled.
 */
package com.welderel.checkout.payment.ui

class AddCouponEventObserver(private val fragment: PaymentOptionsListFragment) {

    suspend fun observe() {
        fragment.paymentViewModel.addCouponEventHandler.eventFlow
            .collect(AddCouponEventCollector(fragment))
    }
}
