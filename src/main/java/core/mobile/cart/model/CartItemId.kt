package core.mobile.cart.model

/** Identifies a cart line and its seller ([CartProduct.CartItemId]). */
typealias CartItemId = CartProduct.CartItemId
