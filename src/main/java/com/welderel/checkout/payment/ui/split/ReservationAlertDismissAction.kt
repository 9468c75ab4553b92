/*
 * Handles dismissal of the reservation alert: a flag on the payment view model picks between
 * opening the cart and running the shipping callback.
 */
package com.welderel.checkout.payment.ui.split

import androidx.fragment.app.FragmentActivity
import com.welderel.checkout.payment.ui.ReservationAlertPopUpDialog

class ReservationAlertDismissAction(
    private val fragment: SplitPaymentFragment,
    private val dialog: ReservationAlertPopUpDialog,
    private val navigateToShippingCallback: ()-> FragmentActivity?
) : ()-> Unit {
    override fun invoke() {
        // Navigation runs before dismiss in both branches, so the dialog always closes last.
        if (fragment.paymentViewModel.navigateToCartReservationAlertFlagFromRC) {
            fragment.navigateToCart()
            dialog.dismiss()
        } else {
            navigateToShippingCallback.invoke()
            dialog.dismiss()
        }
    }
}
