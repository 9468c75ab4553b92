package com.welderel.checkout.payment.ui

/**
 * Callback for insufficient card popup close action
 */
class InsufficientCardPopupCloseCallback(
    private val fragment: PaymentOptionsListFragment
) : Function0<Unit> {
    /**
     * Same order as the delete-card popup: set the flag, then clear payment.
     */
    override fun invoke() {
        fragment.paymentViewModel.closeClickedFromChangeCardDialog = true
        fragment.clearPaymentOnCancelPopUp()
    }
}
