/*
 * Describes one choice whose fields, including its list of variations, may all be null.
 */
package cl.obmetro.dynamicyield.api

internal data class DyChoices(
    val id: String?,
    val name: String?,
    val type: String?,
    val decisionId: String?,
    val variations: List<DyVariations>?
)
