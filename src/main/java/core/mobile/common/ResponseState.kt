package core.mobile.common

/** The state of a request to the shop's backend: still loading, answered with [Success.response], or failed. */
sealed class ResponseState<out T> {

    object Loading : ResponseState<Nothing>()

    data class Success<out T>(val response: T) : ResponseState<T>()

    /**
     * A failed request: its [errorType], the error bodies the server sent, the HTTP status code
     * (0 when no response came), the cart the request was about and the reservation's alerts
     * (products out of stock, no delivery capacity) that stopped it.
     */
    data class Error(
        val errorType: ErrorType,
        val errorBody: List<ErrorBody> = emptyList(),
        val httpErrorCode: Int = 0,
        val cartId: String = "",
        val reservationAlerts: List<core.mobile.cart.model.apiresponse.Alert> = emptyList(),
        val onRetry: OnRetry = OnRetry {}
    ) : ResponseState<Nothing>()
}

/** What a screen does before it repeats a failed request (e.g. clear the state the failure left). */
fun interface OnRetry {
    fun onRetry()
}
