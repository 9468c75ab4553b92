/*
 * An object whose invocation has no effect, passed where a callback must be supplied.
 */
package com.welderel.checkout.payment.ui

internal object NoOpAction4 : () -> Unit {
    override fun invoke() {
    }
}
