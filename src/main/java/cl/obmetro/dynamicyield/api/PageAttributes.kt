/*
 * Carries the app version for a page; EMPTY gives a default instance.
 */
package cl.obmetro.dynamicyield.api

data class PageAttributes(
    val app_version: String
) {
    companion object {
        val EMPTY = PageAttributes(
            app_version = ""
        )
    }
}
