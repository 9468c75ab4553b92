package com.welderel.checkout.cart.model.viewtype

import com.welderel.checkout.cart.model.ExtraWarranty
import core.mobile.cart.model.CartProduct

/** A cart line's row: the line, its chosen warranty and services, and its quantity state. */
data class CartProductView(
    val cartProduct: CartProduct,
    val selectedWarranty: ExtraWarranty = ExtraWarranty.EMPTY,
    val selectedService: ExtraWarranty = ExtraWarranty.EMPTY,
    val multipleSelectedServices: List<ExtraWarranty>? = null,
    val hasCartMaxQuantityReached: Boolean = false,
    val isShowCartLineErrorView: Boolean = false,
    val saveLaterTitle: String = ""
) : CartViewType()
