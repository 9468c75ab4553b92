package cl.obmetro.dynamicyield.api

/**
 * Nullable id and payload; a variation may carry neither field.
 */
data class DyCrossSellUpSellVariations(
    val id: String?, val payload: DyCrossSellUpSellPayload?
)
