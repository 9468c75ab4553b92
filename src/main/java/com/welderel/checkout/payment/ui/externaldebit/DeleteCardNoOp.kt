/*
 * Stateless singleton callback whose body is empty, so invoking it does nothing.
 */
package com.welderel.checkout.payment.ui.externaldebit

object DeleteCardNoOp : () -> Unit {
    override fun invoke() {}
}
