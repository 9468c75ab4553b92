package cl.obmetro.analytics

/** The page a Catalyst tracking event is reported for. */
enum class CatalystPageType(val page: String) {
    MY_ACCOUNT("my-account")
}
