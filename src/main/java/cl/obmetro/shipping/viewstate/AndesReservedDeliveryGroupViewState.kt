package cl.obmetro.shipping.viewstate

/** The answer to a reservation of a promise's delivery groups: the promise and its [reservationStatus] (see [ReservationType]). */
data class AndesReservedDeliveryGroupViewState(val promiseId: String, val reservationStatus: String)
