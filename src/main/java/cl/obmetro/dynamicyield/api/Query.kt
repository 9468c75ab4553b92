/*
 * Wraps a list of Conditions as one query value, with no defaults.
 */
package cl.obmetro.dynamicyield.api

internal data class Query (

    val conditions: List<Conditions>

)
