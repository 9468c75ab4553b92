package cl.obmetro.common

/** Which login screen the login page shows. */
enum class LoginScreenType {
    ON_BOARDING_LOGIN
}
