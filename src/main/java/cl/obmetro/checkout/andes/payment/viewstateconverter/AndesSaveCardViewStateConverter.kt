/*
 * Finds the card just saved in a payment-options response and maps it to a SavedCard, or reports a
 * server error. It first locates the option whose id matches savedPaymentMethod.paymentOptionId,
 * then the card in that option whose id matches paymentMethodId. Any missing piece along that path
 * ends in ResponseState.Error with ErrorType.SERVER.
 */
package cl.obmetro.checkout.andes.payment.viewstateconverter

import cl.obmetro.andes.ResponseState
import cl.obmetro.checkout.andes.payment.viewstate.CardProviderType
import cl.obmetro.checkout.andes.payment.viewstate.SavedCard
import cl.obmetro.checkout.payment.api.response.AndesApiPaymentOptionsResponse
import cl.obmetro.common.ErrorType
import cl.obmetro.common.getValue

import io.reactivex.functions.Function

class AndesSaveCardViewStateConverter : Function<AndesApiPaymentOptionsResponse, ResponseState<SavedCard>> {

    override fun apply(response: AndesApiPaymentOptionsResponse): ResponseState<SavedCard> {
        if (response.data?.paymentOptions.isNullOrEmpty() || response.data?.savedPaymentMethod == null) {
            return ResponseState.Error(ErrorType.SERVER)
        }

        val savedPaymentMethodOptionId = response.data?.savedPaymentMethod?.paymentOptionId.getValue()
        val savedPaymentMethodId = response.data?.savedPaymentMethod?.paymentMethodId.getValue()

        // singleOrNull gives null when no option matches or more than one does, which leads to the
        // error result.
        val paymentOption = response.data?.paymentOptions?.singleOrNull { option ->
            option.id.equals(savedPaymentMethodOptionId)
        }

        val paymentMethods = paymentOption?.paymentMethods?.cards
        // The card match uses the same exactly-one rule. The card's type is resolved from its
        // option name through PaymentOptionType.
        return paymentMethods?.singleOrNull { it.id.equals(savedPaymentMethodId) }?.let { card ->
            val item = SavedCard(
                id = card.id.orEmpty(),
                lastFourDigits = card.last4Digits.orEmpty(),
                cardType = card.cardType.orEmpty(),
                provider = CardProviderType.getCardProviderType(card.provider.orEmpty()),
                source = card.source.orEmpty(),
                paymentOptionIdForPaymentIntentMethodCreation = card.paymentOptionIdForPaymentIntentMethodCreation.orEmpty(),
                paymentOptionNameForPaymentIntentMethodCreation = card.paymentOptionNameForPaymentIntentMethodCreation.orEmpty(),
                type = PaymentOptionType.getPaymentType(card.paymentOptionNameForPaymentIntentMethodCreation.getValue()),
                bin = card.bin.orEmpty()
            )

            ResponseState.Success(item)

        } ?: ResponseState.Error(ErrorType.SERVER)
    }
}
