package core.mobile.cart.model

/** How many units of a cart line are bought (the cart cells' [CartProduct.Quantity]). */
typealias CartProductQuantity = CartProduct.Quantity
