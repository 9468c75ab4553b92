/*
 * Function-typed action; invoking it calls the fragment's deletePaymentIntentMethods.
 */
package com.welderel.checkout.payment.ui.split

class DeleteIntentRetryAction(
        private val fragment: SplitPaymentFragment
) : () -> Unit {
    override fun invoke() {
        fragment.deletePaymentIntentMethods()
    }
}
