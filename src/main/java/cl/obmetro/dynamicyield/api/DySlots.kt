/*
 * Pairs an optional SKU with an optional slot ID, and payload data holds a list of these pairs.
 */
package cl.obmetro.dynamicyield.api

data class DySlots(
    val sku: String?,
    val slotId: String?
)
