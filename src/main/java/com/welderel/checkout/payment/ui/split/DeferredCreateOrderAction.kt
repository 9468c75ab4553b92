/*
 * Adapts any no-argument function into a callback object that runs it when invoked.
 */
package com.welderel.checkout.payment.ui.split

internal class DeferredCreateOrderAction(private val createOrder: () -> Unit) : () -> Unit {
    override fun invoke() = createOrder()
}
