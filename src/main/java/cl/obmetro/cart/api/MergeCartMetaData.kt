package cl.obmetro.cart.api

/** The price group and political area of a cart request. */
data class MergeCartMetaData(val priceGroup: String, val politicalAreaId: String)
