package com.welderel.checkout.payment.ui

/**
 * Callback for opening puntos validation fragment
 */
class PuntosRevalidationOpenCallback(
    private val fragment: PaymentOptionsListFragment
) : Function0<Unit> {
    override fun invoke() {
        // Delegates to the fragment, which opens the puntos validation fragment.
        fragment.openPuntosValidationFragment()
    }
}
