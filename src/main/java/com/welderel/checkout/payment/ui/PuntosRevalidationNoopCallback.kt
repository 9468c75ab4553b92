package com.welderel.checkout.payment.ui

/**
 * No-op callback for puntos revalidation
 */
object PuntosRevalidationNoopCallback : Function0<Unit> {
    /**
     * A shared stateless instance for a revalidation action that does nothing.
     */
    override fun invoke() {
        // No-op
    }
}
