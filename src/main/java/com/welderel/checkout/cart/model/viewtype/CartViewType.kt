package com.welderel.checkout.cart.model.viewtype

/** A row of the cart's list. */
sealed class CartViewType
