/*
 * Wraps one user agent string, with a shared EMPTY instance.
 */
package cl.obmetro.dynamicyield.api

internal data class Device (val userAgent: String) {
    companion object {
        val EMPTY = Device("")
    }
}
