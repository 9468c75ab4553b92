/*
 * Maps the saved payment methods response into a SavedCardHolder of saved cards and gift cards, in
 * the shape of an RxJava Function. A missing text field becomes an empty string, and a missing
 * card or gift card list becomes an empty list. Gift card expiry parts are joined into a short
 * day/month/year string, which the injected DateFormatter checks to mark expired cards. Balances
 * are formatted through PriceFormatter and the currency formatter.
 */
package core.mobile.payment.converters

import core.mobile.cart.model.apiresponse.payment.ApiPaymentMethods
import core.mobile.common.CurrencyNumberFormatter
import core.mobile.common.DateFormatter
import core.mobile.common.PriceFormatter
import core.mobile.common.orEmpty
import core.mobile.payment.model.SavedCardHolder
import core.mobile.payment.viewstate.Amount
import core.mobile.payment.viewstate.SavedCard
import core.mobile.payment.viewstate.SavedGiftCard
import io.reactivex.functions.Function

class SavedCardConverter(
    private val currencyNumberFormatter: CurrencyNumberFormatter,
    private val dateFormatter: DateFormatter
) : Function<ApiPaymentMethods, SavedCardHolder> {
    override fun apply(paymentMethods: ApiPaymentMethods): SavedCardHolder {
        // The provider string picks a CardProviderType, and a missing provider is passed as an
        // empty string.
        val savedCards = paymentMethods.cards?.map { apiSavedCard ->
            SavedCard(
                cardId = apiSavedCard.id ?: "",
                last4 = apiSavedCard.last4Digits ?: "",
                cardType = apiSavedCard.cardType ?: "",
                cardProviderType = CardProviderType.getCardProviderType(apiSavedCard.provider ?: ""),
                source = apiSavedCard.source ?: "",
                paymentOptionIdForPaymentIntentMethodCreation = apiSavedCard.paymentOptionIdForPaymentIntentMethodCreation
                    ?: "",
                paymentOptionNameForPaymentIntentMethodCreation = apiSavedCard.paymentOptionNameForPaymentIntentMethodCreation
                    ?: "",
                bin = apiSavedCard.bin ?: ""
            )
        } ?: emptyList()
        val giftCards = paymentMethods.giftcards?.map { giftCard ->
            val formattedExpiry = giftCard.expiry?.let {
                "${it.day ?: ""}/${
                    it.month ?: ""
                }/${it.year?.takeLast(DIGIT_TWO)}"
            }
            // A date that the DateFormatter reports as passed forces EXPIRED. Otherwise the status
            // comes from the card's status string, with an empty string used when it is missing.
            val giftCardStatus =
                if (formattedExpiry != null && dateFormatter.isDateExpired(
                        formattedExpiry
                    )
                ) {
                    GiftCardStatus.EXPIRED
                } else if (formattedExpiry == null) {
                    GiftCardStatus.getGiftCardStatus(giftCard.status ?: "")
                } else {
                    GiftCardStatus.getGiftCardStatus(giftCard.status ?: "")
                }
            SavedGiftCard(
                id = giftCard.id ?: "",
                cardNumber = giftCard.cardNumber ?: "",
                expiry = formattedExpiry ?: "",
                balance = Amount(
                    currency = giftCard.balance?.currency ?: "",
                    amount = orEmpty(giftCard.balance?.centAmount),
                    fraction = orEmpty(giftCard.balance?.fraction),
                    giftCard.balance?.discountPercentage.toString(),
                    currencyNumberFormatter.priceWithCurrencySymbol(
                        PriceFormatter.formatPrice(
                            orEmpty(giftCard.balance?.centAmount),
                            orEmpty(giftCard.balance?.fraction)
                        )
                    )
                ),
                pin = "",
                isBalanceInfoAvailable = false,
                giftCardStatus = giftCardStatus,
                giftCardType = giftCard.type ?: "",
                source = giftCard.last4Digits ?: "",
                cardHolderName = giftCard.last4Digits ?: "",
                bin = giftCard.bin ?: "",
                paymentOptionNameForPaymentIntentMethodCreation = giftCard.bin ?: ""
            )
        } ?: emptyList()

        return SavedCardHolder(
            cards = savedCards,
            giftCards = giftCards
        )
    }
}
