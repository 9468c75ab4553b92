/*
 * Holds two user identifier strings, and either one may be null.
 */
package cl.obmetro.dynamicyield.api

data class DyInfo(
    val dyidServer: String?,
    val dyid: String?
)
