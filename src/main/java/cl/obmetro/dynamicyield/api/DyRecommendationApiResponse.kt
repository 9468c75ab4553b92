/*
 * Recommendation response with a required list of choices and an optional list of cookies.
 */
package cl.obmetro.dynamicyield.api

internal data class DyRecommendationApiResponse(
    val choices: List<DyChoices>,
    val cookies: List<DyCookies>?
)
