package cl.obmetro.authsession

/** The signed-in user's profile as the session keeps it. */
data class UserProfile(
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val nationalId: String = ""
)
