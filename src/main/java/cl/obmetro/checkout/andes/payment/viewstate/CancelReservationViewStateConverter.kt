/*
 * Maps a cancellation Boolean to a successful ResponseState, for use as an RxJava Function. It
 * never yields an error state.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import cl.obmetro.andes.ResponseState

import io.reactivex.functions.Function

class CancelReservationViewStateConverter : Function<Boolean, ResponseState<AndesCancelReservationViewState>> {
    override fun apply(isCancel: Boolean): ResponseState<AndesCancelReservationViewState> {
        return ResponseState.Success(AndesCancelReservationViewState(isCancel))
    }

}
