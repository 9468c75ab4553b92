/*
 * Pairs a variation id with its nullable payload.
 */
package cl.obmetro.dynamicyield.api

internal data class DyCrossSellUpSellVariations(
    val id: String?, val payload: DyCrossSellUpSellPayload?
)
