package cl.obmetro.cart.api

/** The body that deletes a cart's payment. */
data class AndesMergeCartMetaData(val metaData: MergeCartMetaData)
