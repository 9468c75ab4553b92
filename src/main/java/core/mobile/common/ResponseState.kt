package core.mobile.common

/** The state of a request to the shop's backend: still loading, answered with [Success.response], or failed. */
sealed class ResponseState<out T> {

    object Loading : ResponseState<Nothing>()

    data class Success<out T>(val response: T) : ResponseState<T>()

    /**
     * A failed request: its [errorType], the error bodies the server sent, the HTTP status code
     * (0 when no response came) and the cart the request was about.
     */
    data class Error(
        val errorType: ErrorType,
        val errorBody: List<ErrorBody> = emptyList(),
        val httpErrorCode: Int = 0,
        val cartId: String = "",
        val onRetry: OnRetry = OnRetry {}
    ) : ResponseState<Nothing>()
}

/** What a screen does before it repeats a failed request (e.g. clear the state the failure left). */
fun interface OnRetry {
    fun onRetry()
}
