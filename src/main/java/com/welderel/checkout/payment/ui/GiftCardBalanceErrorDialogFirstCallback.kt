package com.welderel.checkout.payment.ui

/**
 * First callback for gift card balance error dialog
 */
object GiftCardBalanceErrorDialogFirstCallback : Function0<Unit> {
    /**
     * A stateless singleton, so one instance serves every dialog shown.
     */
    override fun invoke() {
        // No-op
    }
}
