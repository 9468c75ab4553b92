/*
 * Wraps the response's verified flag in Success, with orFalse turning a missing flag into false,
 * so this converter never returns an error state.
 */
package cl.obmetro.checkout.andes.payment.viewstateconverter

import cl.obmetro.andes.ResponseState
import cl.obmetro.checkout.payment.api.response.DniValidationStatusResponse
import cl.obmetro.common.flow.Converter
import cl.obmetro.common.orFalse

class DniValidationConverter : Converter<DniValidationStatusResponse, ResponseState<Boolean>> {

    override fun apply(input: DniValidationStatusResponse): ResponseState<Boolean> {
        return ResponseState.Success(input.verified.orFalse())
    }
}
