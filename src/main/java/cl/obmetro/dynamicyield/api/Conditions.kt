/*
 * Ties one field name to a list of action and value Arguments.
 */
package cl.obmetro.dynamicyield.api

internal data class Conditions(val field: String, val arguments: List<Arguments>)
