/*
 * Holds a cart id and its two required product counts.
 */
package core.mobile.session.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Cart(
    val cartId: String,
    val totalProductsCount: Int,
    val totalProductsQuantityCount: Int
)
