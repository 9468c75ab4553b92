/*
 * Pairs a required action string with a required value string.
 */
package cl.obmetro.dynamicyield.api

internal data class Arguments(val action: String, val value: String)
