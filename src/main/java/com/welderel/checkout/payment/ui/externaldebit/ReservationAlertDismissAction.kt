/*
 * Runs when the reservation alert is acted on: it either navigates to the cart or invokes the
 * shipping callback, then dismisses the dialog in both cases.
 */
package com.welderel.checkout.payment.ui.externaldebit

import androidx.fragment.app.FragmentActivity
import com.welderel.checkout.payment.ui.ReservationAlertPopUpDialog

internal class ReservationAlertDismissAction(
    private val fragment: ExternalDebitCardListFragment,
    private val dialog: ReservationAlertPopUpDialog,
    private val navigateToShippingCallback: () -> FragmentActivity?,
) : Function0<Unit> {
    override fun invoke() {
        // The flag is read at each invocation, so its current value decides the branch.
        if (fragment.paymentViewModel.navigateToCartReservationAlertFlagFromRC) {
            fragment.navigateToCart()
            dialog.dismiss()
        } else {
            navigateToShippingCallback.invoke()
            dialog.dismiss()
        }
    }
}
