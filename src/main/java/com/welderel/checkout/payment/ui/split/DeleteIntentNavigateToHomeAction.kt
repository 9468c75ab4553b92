/*
 * Function-typed action; invoking it calls the fragment's navigateToHome.
 */
package com.welderel.checkout.payment.ui.split

class DeleteIntentNavigateToHomeAction(
        private val fragment: SplitPaymentFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigateToHome()
    }
}
