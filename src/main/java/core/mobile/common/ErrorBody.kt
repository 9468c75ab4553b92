package core.mobile.common

/** One entry of the "errors" list the backend sends with a failed answer. */
data class ErrorBody(
    val message: String = "",
    val code: String = "",
    val title: String = ""
)
