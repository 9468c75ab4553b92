package core.mobile.shipping.viewstate

/** The states of a delivery-group reservation, by the [status] text the backend sends. */
enum class ReservationType(val status: String) {
    STATUS_RESERVED("RESERVED"),
    STATUS_NOT_RESERVED("NOT_RESERVED")
}
