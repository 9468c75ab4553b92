/*
 * Groups a rule type, slot positions that may be null, and a Query.
 */
package cl.obmetro.dynamicyield.api

internal data class Rules (

    val type: String,

    val slots: List<Int?>,

    val query: Query

)
