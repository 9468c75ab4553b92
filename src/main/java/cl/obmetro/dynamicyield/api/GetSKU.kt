package cl.obmetro.dynamicyield.api

/**
 * The real-time rules of one recommendation selector's arguments (the include rule for the product
 * SKU that DyRepository builds).
 */
internal data class GetSKU(val realtimeRules: List<Rules>)
