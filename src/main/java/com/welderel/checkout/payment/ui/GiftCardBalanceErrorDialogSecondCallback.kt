package com.welderel.checkout.payment.ui

/**
 * Second callback for gift card balance error dialog
 */
object GiftCardBalanceErrorDialogSecondCallback : Function0<Unit> {
    /**
     * A shared stateless instance; invoking it has no effect.
     */
    override fun invoke() {
        // No-op
    }
}
