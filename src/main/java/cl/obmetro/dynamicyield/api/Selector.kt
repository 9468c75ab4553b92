/*
 * Pairs a nullable list of names with optional Args.
 */
package cl.obmetro.dynamicyield.api

internal data class Selector(

    val names: List<String?>?,

    val args: Args? = null

) {
    companion object {
        /**
         * EMPTY has a non-null, empty names list and no args.
         */
        val EMPTY = Selector(emptyList(), null)
    }
}
