/*
 * Closes the given reservation alert dialog when invoked, and serves as the dialog's close
 * listener.
 */
package com.welderel.checkout.payment.ui

internal class DismissReservationAlertPopUpAction(
    private val dialog: ReservationAlertPopUpDialog
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
