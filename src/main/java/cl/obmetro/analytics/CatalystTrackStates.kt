package cl.obmetro.analytics

/** Keys of the states reported with a Catalyst tracking event. */
enum class CatalystTrackStates(val state: String) {
    CATALYST_ERROR_BACKEND("error_backend")
}
