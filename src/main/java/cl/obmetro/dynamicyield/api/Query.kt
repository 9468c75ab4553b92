package cl.obmetro.dynamicyield.api

/**
 * Conditions is non-null, so pass an empty list when there are none.
 */
data class Query (

    val conditions: List<Conditions>

)
