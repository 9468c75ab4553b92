/*
 * Maps a success flag plus the request it concerns into a ResponseState, usable as an RxJava
 * BiFunction combiner.
 */
package cl.obmetro.checkout.andes.payment

import cl.obmetro.andes.ResponseState
import cl.obmetro.checkout.payment.api.request.ApiFacturaPostRequest
import cl.obmetro.common.ErrorType

import io.reactivex.functions.BiFunction

class InvoiceFacturaViewStateConverter : BiFunction<Boolean, ApiFacturaPostRequest, ResponseState<ApiFacturaPostRequest>> {
    override fun apply(success: Boolean, payloadRequest: ApiFacturaPostRequest): ResponseState<ApiFacturaPostRequest> {
        return if (success) {
            ResponseState.Success(payloadRequest)
        } else {
            // Any false flag becomes a server error, and the request is dropped.
            ResponseState.Error(ErrorType.SERVER)
        }
    }
}
