/*
 * Holds event properties as an immutable value: only dyType is required, and every other field
 * defaults to null when omitted.
 */
package cl.obmetro.dynamicyield.api

internal data class Properties (

    val dyType: String,

    val productId: String? = null,

    val quantity: String? = null,

    val price: List<String>? = null,

    val currency: String? = null,

    val cuidType: String? = null,

    val cuid: String? = null,

    val hashedEmail: String? = null,

    val value: String? = null,

    val cart: List<Cart>? = null
)
