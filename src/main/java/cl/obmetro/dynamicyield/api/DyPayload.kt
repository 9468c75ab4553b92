/*
 * Wraps the optional payload data that a variation carries.
 */
package cl.obmetro.dynamicyield.api

internal data class DyPayload(
    val data: DyPayloadData?,
)
