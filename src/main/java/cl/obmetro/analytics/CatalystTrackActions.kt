package cl.obmetro.analytics

/** Actions reported to the Catalyst tracker. */
enum class CatalystTrackActions(val action: String) {
    CATALYST_LOGIN_INTENTION("login-intention"),
    CONTIUNE_AS_GUEST_CLICK("continue-as-guest"),
    CATALYST_ERROR("error")
}
