/*
 * A single shared, stateless callback whose invocation does nothing.
 */
package com.welderel.checkout.payment.ui.cmr

internal object DeleteCardNoOpAction : () -> Unit {

    override fun invoke() {
        // no-op
    }
}
