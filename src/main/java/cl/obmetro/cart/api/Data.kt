package cl.obmetro.cart.api

/** The cart a cart request is about. */
data class Data(val cart: Cart)
