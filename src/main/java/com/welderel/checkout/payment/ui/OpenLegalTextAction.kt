package com.welderel.checkout.payment.ui

/**
 * action invoking `openLegalTextForTnC` function
 * used while passing callbacks.
 *
 */
internal class OpenLegalTextAction(
    private val fragment: CMRPuntosSplitFragment,
) : () -> Unit {
    /**
     * Wraps the fragment call so it can be passed where a () -> Unit is expected.
     */
    override fun invoke() {
        fragment.openLegalTextForTnC()
    }
}
