/*
 * When invoked, requests an updated payment intent id from the fragment.
 */
package com.welderel.checkout.payment.ui.split

class SetPaymentIntentMethodRefresh(
    private val fragment: SplitPaymentFragment
) : ()-> Unit {
    override fun invoke() {
        fragment.getUpdatedPaymentIntentId()
    }
}
