package core.mobile.common

/** Why a request to the shop's backend failed. */
enum class ErrorType {
    NO_INTERNET_CONNECTION,
    UNAUTHORIZED,
    SERVER,
    UNKNOWN
}
