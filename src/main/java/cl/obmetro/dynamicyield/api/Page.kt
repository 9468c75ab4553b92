/*
 * Describes a viewed page by referrer, location, type and data strings; EMPTY gives a default
 * instance.
 */
package cl.obmetro.dynamicyield.api

data class Page(
    val referrer: String,
    val location: String,
    val type: String,
    val data: List<String>
) {
    companion object {
        val EMPTY = Page(
            referrer = "",
            location = "",
            type = "",
            data = emptyList()
        )
    }
}
