/*
 * Carries one status flag for reservation cancellation, false by default.
 */
package cl.obmetro.checkout.andes.payment.viewstate

data class AndesCancelReservationViewState(val status: Boolean = false)
