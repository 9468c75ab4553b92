/*
 * Holds two nullable ids, each mapped by Moshi's Json annotation to a key of the same name.
 */
package cl.obmetro.dynamicyield.api

import com.squareup.moshi.Json

data class User(

    @Json(name = "dyid_server")
    val dyid_server: String?,

    @Json(name = "dyid")
    val dyid: String?

) {
    companion object {
        /**
         * EMPTY uses empty strings rather than nulls for both ids.
         */
        val EMPTY = User("", "")
    }
}
