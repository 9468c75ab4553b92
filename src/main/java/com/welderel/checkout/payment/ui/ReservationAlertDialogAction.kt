/*
 * A dialog action that leaves for either the cart or the shipping step, chosen by a view model
 * flag, and then dismisses the dialog.
 */
package com.welderel.checkout.payment.ui

import androidx.fragment.app.FragmentActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ReservationAlertDialogAction(private val fragment: CMRPuntosSplitFragment, private val dialog: ReservationAlertPopUpDialog, private val navigateToShippingCallback: Function0<FragmentActivity?>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit = performAction()
    fun performAction() {
        // True sends the user to the cart; false runs the shipping callback instead.
        if (fragment.paymentViewModel.navigateToCartReservationAlertFlagFromRC) {
            fragment.navigateToCart()
            dialog.dismiss()
        } else {
            navigateToShippingCallback.invoke()
            dialog.dismiss()
        }
    }
}
