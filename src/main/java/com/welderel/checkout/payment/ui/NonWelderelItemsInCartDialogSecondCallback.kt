package com.welderel.checkout.payment.ui

/**
 * Second callback for non-Welderel items in cart dialog
 */
object NonWelderelItemsInCartDialogSecondCallback : Function0<Unit> {
    /**
     * A stateless object, so one instance serves every dialog shown.
     */
    override fun invoke() {
        // No-op - empty implementation
    }
}
