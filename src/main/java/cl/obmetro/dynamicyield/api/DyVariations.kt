package cl.obmetro.dynamicyield.api

/**
 * Id and payload may both be null, so check before use.
 */
data class DyVariations(
    val id: String?,
    val payload: DyPayload?,
)
