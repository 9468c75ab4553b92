package com.welderel.checkout.cart.util

import core.mobile.session.common.CoreUserProfileHelper

/** Cart facts the FA checkout's screens and views share. */
class CartHelper(private val coreUserProfileHelper: CoreUserProfileHelper) {

    fun cartId(): String = coreUserProfileHelper.getCartId()
}
