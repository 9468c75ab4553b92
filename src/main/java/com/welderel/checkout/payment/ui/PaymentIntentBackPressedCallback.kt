package com.welderel.checkout.payment.ui

/**
 * Callback for payment intent back press
 */
class PaymentIntentBackPressedCallback(
    private val fragment: PaymentOptionsListFragment
) : Function0<Unit> {
    /**
     * Holds no state; the back press is handled entirely by the fragment.
     */
    override fun invoke() { fragment.onBackPressed() }
}
