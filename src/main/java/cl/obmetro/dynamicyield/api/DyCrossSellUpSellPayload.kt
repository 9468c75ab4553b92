/*
 * Pairs a payload type string with its optional data body.
 */
package cl.obmetro.dynamicyield.api

internal data class DyCrossSellUpSellPayload(
    val type: String?, val data: DyCrossSellUpSellPayloadData?)
