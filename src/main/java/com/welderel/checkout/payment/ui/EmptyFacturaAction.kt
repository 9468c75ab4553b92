/*
 * Singleton no-op callback for places that need an action but want none.
 */
package com.welderel.checkout.payment.ui

internal object EmptyFacturaAction : () -> Unit {
    override fun invoke() {
        return
    }
}
