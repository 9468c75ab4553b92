/*
 * Moshi-serializable wrapper around one required data value of type Data.
 */
package core.mobile.session.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ApiCatalystAtgSync(
    val data: Data
)
