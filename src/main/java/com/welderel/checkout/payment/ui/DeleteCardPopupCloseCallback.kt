package com.welderel.checkout.payment.ui

/**
 * Callback for delete card popup close action
 */
class DeleteCardPopupCloseCallback(
    private val fragment: PaymentOptionsListFragment
) : Function0<Unit> {
    /**
     * The flag is set before clearing payment, so it is already true during that call.
     */
    override fun invoke() {
        fragment.paymentViewModel.closeClickedFromChangeCardDialog = true
        fragment.clearPaymentOnCancelPopUp()
    }
}
