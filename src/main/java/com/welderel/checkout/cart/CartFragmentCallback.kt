/*
 * One-method callback that passes the first cart item view, its product and an image URL for
 * onboarding.
 */
package com.welderel.checkout.cart

import android.view.View
import core.mobile.cart.model.CartProduct

interface CartFragmentCallback {
    fun onNewCartPodsOnBoardingShow(firstItemView: View?, cartProduct: CartProduct, imgUrl: String)
}
