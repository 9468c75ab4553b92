package com.welderel.checkout.payment.ui

/**
 * First callback for non-Welderel items in cart dialog
 */
object NonWelderelItemsInCartDialogFirstCallback : Function0<Unit> {
    /**
     * A stateless object; this dialog's first action triggers nothing.
     */
    override fun invoke() {
        // No-op - empty implementation
    }
}
