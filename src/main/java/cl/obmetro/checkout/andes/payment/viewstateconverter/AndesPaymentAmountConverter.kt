/*
 * Picks the single amount to show from a list of prices, using the payment option type to resolve
 * two-price lists.
 */
package cl.obmetro.checkout.andes.payment.viewstateconverter

import cl.obmetro.checkout.andes.payment.viewstate.Amount
import cl.obmetro.checkout.payment.api.response.Price

import io.reactivex.functions.BiFunction

class AndesPaymentAmountConverter : BiFunction<List<Price>, PaymentOptionType, Amount> {
    override fun apply(prices: List<Price>, type: PaymentOptionType): Amount {
        // The one-price case works for any type. For example, three prices, or two prices with a
        // type other than WALLET, fall through to Amount.EMPTY.
        return if (prices.isNotEmpty() && prices.size == 1 && prices[0].amount != null)
            Amount(
                prices[0].amount?.currency ?: "",
                prices[0].amount?.centAmount ?: 0.0,
                prices[0].amount?.fraction ?: 0.0
            )
        else if (prices.isNotEmpty() && prices.size == 2 && type == PaymentOptionType.WALLET)
            // An isOpportunity of null does not match false. If no price matches, the Amount is
            // built from "", 0.0 and 0.0, not Amount.EMPTY.
            prices.firstOrNull { it.isOpportunity == false }
                .let {
                    Amount(
                        it?.amount?.currency ?: "",
                        it?.amount?.centAmount ?: 0.0,
                        it?.amount?.fraction ?: 0.0
                    )
                }
        else Amount.EMPTY
    }
}
