/*
 * A variation made of an optional ID and an optional payload.
 */
package cl.obmetro.dynamicyield.api

internal data class DyVariations(
    val id: String?,
    val payload: DyPayload?,
)
