/*
 * Holds one required Cart, stored under the JSON key "cart".
 */
package core.mobile.session.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    val cart: Cart
)
