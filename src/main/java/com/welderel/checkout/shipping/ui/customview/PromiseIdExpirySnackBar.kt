package com.welderel.checkout.shipping.ui.customview

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.welderel.checkout.R

/** The snack bar that tells how long the delivery reservation (promise) stays valid. */
class PromiseIdExpirySnackBar {

    /** Shows over [view]'s screen that the delivery is reserved for [expiryIn]; no view, no snack bar. */
    fun show(view: View?, expiryIn: String) {
        view ?: return
        Snackbar.make(view, view.context.getString(R.string.promise_expiry_snackbar, expiryIn), Snackbar.LENGTH_LONG).show()
    }
}
