package cl.obmetro.cart.api

/** The body of a cart request (here: add or remove a coupon). */
data class AndesApiAddToCartRequest(val data: Data, val metaData: MetaData)
