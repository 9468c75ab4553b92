/*
 * Stateless singleton action whose invoke has no effect.
 */
package com.welderel.checkout.payment.ui.split

object NoOpAction : () -> Unit {
    override fun invoke() {
        //no-op
    }
}
