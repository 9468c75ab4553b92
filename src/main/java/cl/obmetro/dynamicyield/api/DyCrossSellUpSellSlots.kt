/*
 * Links a slot id and SKU to that product's data.
 */
package cl.obmetro.dynamicyield.api

data class DyCrossSellUpSellSlots(
    val sku: String?, val slotId: String?, val productData: DyProductData?
)
