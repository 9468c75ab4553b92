/*
 * Converts a gift card validation response into a ResponseState for the view, in the shape of an
 * RxJava Function. When the response holds a gift card, it returns a Success with the card's
 * number, type, status, formatted balance and expiry. Otherwise it returns a server Error. Expiry
 * formatting and the expired check follow the same steps as in SavedCardConverter.
 */
package core.mobile.payment.converters

import core.mobile.cart.model.apiresponse.payment.ApiValidateGiftCard
import core.mobile.common.CurrencyNumberFormatter
import core.mobile.common.DateFormatter
import core.mobile.common.ErrorType
import core.mobile.common.ResponseState
import core.mobile.common.orEmpty
import core.mobile.common.PriceFormatter
import core.mobile.payment.viewstate.Amount
import core.mobile.payment.viewstate.ValidateGiftCardViewState
import io.reactivex.functions.Function

class ValidateGiftCardViewStateConverter(
    private val currencyNumberFormatter: CurrencyNumberFormatter,
    private val dateFormatter: DateFormatter
) :
    Function<ApiValidateGiftCard, ResponseState<ValidateGiftCardViewState>> {
    override fun apply(response: ApiValidateGiftCard): ResponseState<ValidateGiftCardViewState> {
        val giftCard = response.data?.giftcard
        // A null data block or a null gift card is reported as ErrorType.SERVER rather than as an
        // empty view state.
        return if (giftCard != null) {
            // Balance info counts as available only when sufficiency exactly equals
            // BALANCE_SUFFICIENT; any other value, or null, gives false.
            val isBalanceInfoAvailable = giftCard.sufficiency == BALANCE_SUFFICIENT

            val formattedExpiry = giftCard.expiry?.let {
                "${it.day ?: ""}/${it.month ?: ""}/${it.year?.takeLast(DIGIT_TWO)}"
            }

            val giftCardStatus =
                if (formattedExpiry != null && dateFormatter.isDateExpired(formattedExpiry)) {
                    GiftCardStatus.EXPIRED
                } else if (formattedExpiry == null) {
                    GiftCardStatus.getGiftCardStatus(giftCard.status ?: "")
                } else {
                    GiftCardStatus.getGiftCardStatus(giftCard.status ?: "")
                }

            // The display string is built once and stored in the Amount next to the raw cent
            // amount and fraction it came from.
            val formattedBalance = currencyNumberFormatter.priceWithCurrencySymbol(
                PriceFormatter.formatPrice(
                    orEmpty(giftCard.balance?.centAmount),
                    orEmpty(giftCard.balance?.fraction)
                )
            )

            ResponseState.Success(
                ValidateGiftCardViewState(
                    isBalanceInfoAvailable = isBalanceInfoAvailable,
                    cardNumber = giftCard.cardNumber.toString(),
                    giftCardStatus = giftCardStatus,
                    giftCardType = giftCard.type.toString(),
                    balance = Amount(
                        currency = giftCard.balance?.currency ?: "",
                        amount = orEmpty(giftCard.balance?.centAmount),
                        fraction = orEmpty(giftCard.balance?.fraction),
                        giftCard.balance?.discountPercentage.toString(),
                        formattedBalance
                    ),
                    expiry = formattedExpiry ?: ""
                )
            )
        } else ResponseState.Error(ErrorType.SERVER)
    }
}
