/*
 * Converts the payment-methods API response into the view state that holds saved cards and saved
 * gift cards. It is an RxJava BiFunction, so it can combine a payment option type with the
 * response. Cards are copied field by field, with null strings replaced through orEmpty, and each
 * one is tagged with the given option type. Gift cards also get a currency-formatted balance, a
 * day/month/two-digit-year expiry string, and a status that becomes EXPIRED when the date
 * formatter reports that string as past.
 */
package cl.obmetro.checkout.andes.payment.viewstateconverter

import cl.obmetro.andes.AndesPriceFormatter
import cl.obmetro.checkout.andes.payment.viewstate.Amount
import cl.obmetro.checkout.andes.payment.viewstate.CardProviderType
import cl.obmetro.checkout.andes.payment.viewstate.GiftCardStatus
import cl.obmetro.checkout.andes.payment.viewstate.SavedCard
import cl.obmetro.checkout.andes.payment.viewstate.SavedCardHolder
import cl.obmetro.checkout.andes.payment.viewstate.SavedGiftCard
import cl.obmetro.checkout.andes.payment.viewstate.SavedGiftCardBalance
import cl.obmetro.checkout.payment.api.response.ApiPaymentMethods
import cl.obmetro.common.DateFormatter
import cl.obmetro.common.NumberFormatter
import cl.obmetro.common.orEmpty
import cl.obmetro.common.getDouble

import io.reactivex.functions.BiFunction

class SavedCardConverter(
    private val dateFormatter: DateFormatter,
    private val numberFormatter: NumberFormatter
) : BiFunction<PaymentOptionType, ApiPaymentMethods, SavedCardHolder> {
    override fun apply(
        paymentOptionType: PaymentOptionType,
        paymentMethods: ApiPaymentMethods
    ): SavedCardHolder {
        // A null cards list becomes emptyList, so the holder gets a list even when the response
        // has no cards.
        val cardPaymentOptions = paymentMethods.cards?.map {
            SavedCard(
                id = it.id.orEmpty(),
                lastFourDigits = it.last4Digits.orEmpty(),
                cardType = it.cardType.orEmpty(),
                provider = CardProviderType.getCardProviderType(it.provider.orEmpty()),
                source = it.source.orEmpty(),
                paymentOptionIdForPaymentIntentMethodCreation = it.paymentOptionIdForPaymentIntentMethodCreation.orEmpty(),
                paymentOptionNameForPaymentIntentMethodCreation = it.paymentOptionNameForPaymentIntentMethodCreation.orEmpty(),
                type = paymentOptionType,
                bin = it.bin.orEmpty()
            )

        } ?: emptyList()

        val giftCardPaymentOptions = paymentMethods.giftcards?.map {
            // The balance strings go through getDouble, are formatted as a price and then get the
            // currency symbol. The same raw strings are also kept unformatted in Amount below.
            val balanceText = numberFormatter.attachCurrencySymbol(
                AndesPriceFormatter.formatPrice(
                    "CL",
                    it.balance?.centAmount.getDouble(),
                    it.balance?.fraction.getDouble()
                )
            )

            // dd/MM/yy; a missing year ends up as "null"
            val expiryDate = StringBuilder().apply {
                append(it.expiry?.day.orEmpty())
                append("/")
                append(it.expiry?.month.orEmpty())
                append("/")
                // takeLast keeps the last two characters of the year. Day and month are not
                // padded, so day "05", month "11" and year "2027" give "05/11/27".
                append(it.expiry?.year?.takeLast(DIGIT_TWO))
            }.toString()

            // The expiry check takes priority over the API status: a past date yields EXPIRED
            // whatever status the response sends. Otherwise the status string is mapped through
            // getGiftCardStatus.
            val giftCardStatus = if (dateFormatter.isDateExpired(expiryDate)) {
                GiftCardStatus.EXPIRED
            } else {
                GiftCardStatus.getGiftCardStatus(it.status.orEmpty())
            }

            // securityCode and isBalanceSufficient are not read from the response; they always
            // start as an empty string and false.
            SavedGiftCard(
                id = it.id.orEmpty(),
                cardNumber = it.cardNumber.orEmpty(),
                expiry = expiryDate,
                balance = SavedGiftCardBalance(
                    formattedBalance = balanceText,
                    amount = Amount(
                        currency = it.balance?.currency.orEmpty(),
                        centAmount = it.balance?.centAmount.orEmpty(),
                        fraction = it.balance?.fraction.orEmpty()
                    )
                ),
                securityCode = "",
                isBalanceSufficient = false,
                status = giftCardStatus,
                type = it.type.orEmpty()
            )
        } ?: emptyList()

        return SavedCardHolder(
            savedCards = cardPaymentOptions,
            savedGiftCards = giftCardPaymentOptions
        )
    }
}
