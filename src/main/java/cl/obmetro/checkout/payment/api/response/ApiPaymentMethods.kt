/*
 * Holds the saved payment means listed under a payment option. Both lists and every property are
 * nullable with null defaults, so an absent key simply yields null.
 */
package cl.obmetro.checkout.payment.api.response

/** The saved cards and gift cards of a payment option. */
data class ApiPaymentMethods(val cards: List<Card>? = null, val giftcards: List<GiftCard>? = null) {

    data class Card(
        val id: String? = null,
        val last4Digits: String? = null,
        val cardType: String? = null,
        val provider: String? = null,
        val source: String? = null,
        val paymentOptionIdForPaymentIntentMethodCreation: String? = null,
        val paymentOptionNameForPaymentIntentMethodCreation: String? = null,
        val bin: String? = null
    )

    /**
     * balance reuses Price.Amount, and the expiry date is kept as three separate strings.
     */
    data class GiftCard(
        val id: String? = null,
        val cardNumber: String? = null,
        val balance: Price.Amount? = null,
        val expiry: Expiry? = null,
        val status: String? = null,
        val type: String? = null
    )

    data class Expiry(val day: String? = null, val month: String? = null, val year: String? = null)
}
