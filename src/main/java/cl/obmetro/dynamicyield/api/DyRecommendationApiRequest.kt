/*
 * Recommendation request body in which only context must be passed, while every other field
 * defaults to null.
 */
package cl.obmetro.dynamicyield.api

internal data class DyRecommendationApiRequest(
    val session: Session? = null,
    val context: Context?,
    val options: Options? = null,
    val selector: Selector? = null,
    val user: User? = null

){
    companion object {
        /**
         * Unlike the constructor defaults, EMPTY fills all five fields with each type's own EMPTY
         * value instead of null.
         */
        val EMPTY = DyRecommendationApiRequest(
            Session.EMPTY,
            Context.EMPTY,
            Options.EMPTY,
            Selector.EMPTY,
            User.EMPTY
        )
    }
}
