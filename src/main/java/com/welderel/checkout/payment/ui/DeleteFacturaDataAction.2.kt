/*
 * Callback that asks the payment options fragment to delete its factura data.
 */
package com.welderel.checkout.payment.ui

internal class DeleteFacturaDataAction(
    private val fragment: PaymentOptionsListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.deleteFacturaData()
    }
}
