package core.mobile.common

/** Why a request to the shop's backend failed. */
enum class ErrorType {
    NO_INTERNET_CONNECTION,
    UNAUTHORIZED,
    SERVER,
    UNKNOWN;

    /** The failure's description: its [ErrorDescription.message] names the type. */
    val error: ErrorDescription get() = ErrorDescription(name)

    data class ErrorDescription(val message: String)
}
