/*
 * Four nullable text fields, carried as a payload's custom data.
 */
package cl.obmetro.dynamicyield.api

data class DyCustomData(
    val title: String?, val products_delivered: String?, val cid: String?,
    val audience: String?
)
