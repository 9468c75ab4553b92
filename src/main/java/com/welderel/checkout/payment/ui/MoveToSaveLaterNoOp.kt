/*
 * A callback that does nothing when invoked, for callers requiring one.
 */
package com.welderel.checkout.payment.ui

internal object MoveToSaveLaterNoOp : () -> Unit {
    override fun invoke() {
    }
}
