package com.welderel.checkout.cart.model.viewtype

import core.mobile.cart.model.CartProduct
import core.mobile.cart.model.savelater.SFLPagination

/** The save-for-later carousel's row: the saved lines and their page. */
data class SaveLaterProductView(
    val saveLaterProduct: List<CartProduct>,
    val addToCartTitle: String,
    val sflPagination: SFLPagination? = null
) : CartViewType()
