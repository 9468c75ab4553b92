package cl.obmetro.shipping.api

/** The backend's answer about a cart's delivery promise: its id and, after a reservation call, the reservation status. */
data class AndesPromiseResponse(val data: Data? = null) {

    data class Data(val promiseId: String? = null, val reservationStatus: String? = null)
}
