/*
 * Always clears the stored payment intent id and options, then asks the fragment to fetch a new
 * intent id.
 */
package com.welderel.checkout.payment.ui

/**
 * Callback to reset payment intent state
 */
class PaymentIntentResetCallback(
    private val fragment: PaymentOptionsListFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.paymentViewModel.paymentIntentId = ""
        fragment.paymentViewModel.optionsList = ArrayList()
        fragment.getUpdatedPaymentIntentId()
    }
}
