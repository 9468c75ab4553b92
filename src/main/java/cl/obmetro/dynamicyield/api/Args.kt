/*
 * Carries two optional GetSKU values, so_getSKU and getSKU, each null when omitted.
 */
package cl.obmetro.dynamicyield.api

internal data class Args(val so_getSKU: GetSKU? = null, val getSKU: GetSKU? = null)
