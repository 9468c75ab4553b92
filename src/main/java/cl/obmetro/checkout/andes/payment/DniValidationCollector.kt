/*
 * Forwards every ResponseState that the DNI validation flow emits into the view model's
 * dniValidationResponse, posting each through postValue for observers.
 */
package cl.obmetro.checkout.andes.payment

import cl.obmetro.andes.ResponseState

import kotlinx.coroutines.flow.FlowCollector

internal class DniValidationCollector(private val model: AndesEcommercePaymentViewModel) : FlowCollector<ResponseState<Boolean>> {
    override suspend fun emit(value: ResponseState<Boolean>) {
        postState(value)
    }

    private suspend fun postState(state: ResponseState<Boolean>) {
        model.dniValidationResponse.postValue(state)
    }
}
