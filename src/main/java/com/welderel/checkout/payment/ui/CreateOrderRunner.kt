/*
 * Wraps a supplied createOrder function and runs it unchanged on each invoke.
 */
package com.welderel.checkout.payment.ui

internal class CreateOrderRunner(private val createOrder: () -> Unit) : () -> Unit {

    override fun invoke() {
        createOrder.invoke()
    }
}
