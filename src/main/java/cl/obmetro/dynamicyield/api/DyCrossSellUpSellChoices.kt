/*
 * Groups a choice's identifiers with its variations; every field has a default.
 */
package cl.obmetro.dynamicyield.api

internal data class DyCrossSellUpSellChoices (
    val id: String? = "",
    val name: String? = "",
    val type: String? = "",
    val decisionId: String? = null,
    val variations: List<DyCrossSellUpSellVariations>? = emptyList()
) {
    companion object {
        /**
         * Reusable all-defaults instance, with null decisionId and an empty variations list.
         */
        val EMPTY = DyCrossSellUpSellChoices()
    }
}
