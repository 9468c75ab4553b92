/*
 * Holds two SKU lists that default to empty lists, and EMPTY is an instance built with those
 * defaults.
 */
package cl.obmetro.dynamicyield.api

data class DyProductData(
    val crossSku: List<String>? = emptyList(),
    val upSku: List<String>? = emptyList()
){
    companion object {
        val EMPTY = DyProductData()
    }
}
