/*
 * Describes one cart line, where every field is an optional string defaulting to null.
 */
package cl.obmetro.dynamicyield.api

internal data class Cart(
    val productId: String? = null,
    val quantity: String? = null,
    val itemPrice: String? = null
)
