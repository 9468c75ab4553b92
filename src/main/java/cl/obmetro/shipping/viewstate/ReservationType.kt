package cl.obmetro.shipping.viewstate

/** The states of a delivery reservation, by the [status] text the backend sends. */
enum class ReservationType(val status: String) {
    STATUS_RESERVED("RESERVED"),
    STATUS_NOT_RESERVED("NOT_RESERVED")
}
