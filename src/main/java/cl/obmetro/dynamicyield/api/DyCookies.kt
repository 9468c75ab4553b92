/*
 * Holds one cookie's name, value and max age, each as nullable text.
 */
package cl.obmetro.dynamicyield.api

data class DyCookies(
    val name: String?,
    val value: String?,
    val maxAge: String?
)
