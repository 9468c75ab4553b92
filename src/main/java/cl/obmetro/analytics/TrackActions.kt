/*
 * The rating prompt's actions; actionTag is the string that trackAction reports.
 */
package cl.obmetro.analytics

/** Actions reported through [AnalyticsManager.trackAction]. */
enum class TrackActions(val actionTag: String) {
    RATING_REQUEST_DISPLAY("rating_request_display"),
    RATING_REQUEST_USER_RATES("rating_request_user_rates")
}
