package cl.obmetro.shipping.viewstate

/** The answer to a reservation of a promise's delivery groups: the promise and its [reservationStatus] (see [ReservationType]), the reservation's number and the alerts the reservation gave. */
data class AndesReservedDeliveryGroupViewState(
    val promiseId: String,
    val reservationStatus: String,
    val reservationNumber: String = "",
    val alertList: List<String> = emptyList()
)
