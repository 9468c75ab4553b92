package com.welderel.checkout.payment.ui.split

import com.welderel.checkout.R

class ClearSplitModeAction(
        private val fragment: SplitPaymentFragment
) : () -> Unit {
    /**
     * Split state is cleared and split mode switched off before navigating, so both are already
     * reset when the landing page opens.
     */
    override fun invoke() {
        //Clear the split payment intent and return to the payment landing page
        fragment.paymentViewModel.clearPaymentIntentIdAndOptionsList()
        fragment.paymentViewModel.isSplitMode().value = false
        fragment.navController.navigate(
                R.id.action_splitPaymentFragment_to_paymentLandingPageFragment
        )
    }
}
