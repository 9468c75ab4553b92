/*
 * Request options; the Json annotation binds the field to the "isImplicitPageview" key.
 */
package cl.obmetro.dynamicyield.api

import com.squareup.moshi.Json

data class Options(
    @Json(name = "isImplicitPageview")
    val isImplicitPageview: Boolean = false,
) {
    companion object {
        val EMPTY = Options(
            isImplicitPageview = false
        )
    }
}
