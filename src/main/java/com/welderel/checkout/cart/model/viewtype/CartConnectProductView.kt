package com.welderel.checkout.cart.model.viewtype

import core.mobile.cart.model.CartProduct

/** A connect line's row (a phone plan: the line holds the plan's product as its child). */
data class CartConnectProductView(val cartProduct: CartProduct) : CartViewType()
