/*
 * Carries one selected payment's details as an immutable value, with the option type and
 * card-provider types defaulting to TYPE_NOT_KNOWN.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import cl.obmetro.checkout.andes.payment.viewstateconverter.PaymentOptionType

/**
 * Defaulted parameters sit between required ones, so a caller who skips them must pass the later
 * arguments by name.
 */
data class PaymentData(
    val deliveryMethod: String,
    val paymentName: PaymentOptionType = PaymentOptionType.TYPE_NOT_KNOWN,
    val cardNumber: String,
    val barcode: String,
    val psp: String,
    val cmrPoints: Int,
    val provider: CardProviderType = CardProviderType.TYPE_NOT_KNOWN,
    val installments: String,
    val paymentMode: CardProviderType = CardProviderType.TYPE_NOT_KNOWN,
    val cardId: String,
    val type: CardProviderType = CardProviderType.TYPE_NOT_KNOWN,
    val tokenId: String
)
