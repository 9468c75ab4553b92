package cl.obmetro.cart.api

/** Where the user shops, sent with a cart request. */
data class MetaData(val zoneId: String, val priceGroup: String, val politicalAreaId: String)
