package cl.obmetro.common

/** The screen a login or registration started from, handed on to it so that it can return there. */
enum class ActivityReferenceType {
    HOME,
    NEAR_STORES
}
