package com.welderel.checkout.cart.util

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.welderel.checkout.R

/** Tells that a promotion was added to the cart. */
fun View.showPromoAddedSnackbar() {
    Snackbar.make(this, R.string.cart_promo_added, Snackbar.LENGTH_SHORT).show()
}
