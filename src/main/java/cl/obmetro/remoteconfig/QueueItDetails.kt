/*
 * Holds queue settings that Moshi reads from JSON keys named like each property. EMPTY is a
 * disabled instance with empty identifiers.
 */
package cl.obmetro.remoteconfig

import com.squareup.moshi.Json

data class QueueItDetails(
    @Json(name = "queueItEnabled") val queueItEnabled: Boolean,
    @Json(name = "customerId") val customerId: String,
    @Json(name = "homeAliasId") val homeAliasId: String,
    @Json(name = "cartAliasId") val cartAliasId: String
) {
    companion object {
        val EMPTY = QueueItDetails(false, "", "", "")
    }
}
