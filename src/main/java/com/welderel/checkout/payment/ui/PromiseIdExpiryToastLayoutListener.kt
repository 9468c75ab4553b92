/*
 * Shows the promise-id expiry snackbar on the first global layout pass after registration, then
 * records in the view model that it was shown.
 */
package com.welderel.checkout.payment.ui

import android.view.ViewTreeObserver
import com.welderel.checkout.shipping.ui.customview.PromiseIdExpirySnackBar

/**
 * Layout listener for promise ID expiry toast
 */
class PromiseIdExpiryToastLayoutListener(
    private val viewTreeObserver: ViewTreeObserver,
    private val fragment: PaymentOptionsListFragment,
    private val expiryIn: String
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregistering first keeps later layout passes from showing the snackbar again.
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        val promiseIdExpirySnackBar: PromiseIdExpirySnackBar = fragment.promiseIdExpirySnackBar
        promiseIdExpirySnackBar.show(
            fragment.viewDataBinding?.rootView,
            expiryIn
        )
        fragment.paymentViewModel.setPromiseIdExpiryToastShown()
    }
}
