/*
 * Converts a list of prices and a payment option type into a PricesHolder of display strings, in
 * the shape of an RxJava BiFunction. For a non-empty list the first price becomes the main price,
 * and a second price is filled only when the list holds exactly two entries. Each amount goes
 * through PriceFormatter and then gets a currency symbol from the injected
 * CurrencyNumberFormatter. Only wallet options can produce a discount percentage.
 */
package core.mobile.payment.converters

import core.mobile.cart.model.apiresponse.payment.Price
import core.mobile.common.CurrencyNumberFormatter
import core.mobile.common.PriceFormatter
import core.mobile.common.orEmpty
import core.mobile.payment.model.PricesHolder
import io.reactivex.functions.BiFunction

class PriceConverter(private val currencyNumberFormatter: CurrencyNumberFormatter) :
    BiFunction<List<Price>, PaymentOptionType, PricesHolder> {
    override fun apply(prices: List<Price>, type: PaymentOptionType): PricesHolder {
        // An empty list yields blank strings and both opportunity flags false, so prices[0] below
        // is read only when at least one entry exists.
        return if (prices.isEmpty()) {
            PricesHolder(
                "",
                secondaryPrice = "",
                isMainPriceOpportunity = false,
                isSecondaryPriceOpportunity = false,
                discountPercentage = ""
            )
        } else {
            val primaryPrice =
                currencyNumberFormatter.priceWithCurrencySymbol(
                    PriceFormatter.formatPrice(
                        orEmpty(prices[0].amount?.centAmount),
                        orEmpty(prices[0].amount?.fraction)
                    )
                )
            // A null isOpportunity counts as false.
            val isMainPriceOpportunity = prices[0].isOpportunity == true
            val discountPercentage = when (type) {
                PaymentOptionType.WALLET -> {
                    // Example: two wallet prices where the first has no discount and the second
                    // has 15 give "15". A first-price discount of 0 gives "", and one of 10 gives
                    // "10" even when a second price exists.
                    if (prices.size == 2 && prices[0].amount?.discountPercentage == null && prices[1].amount?.discountPercentage != null)
                        prices[1].amount?.discountPercentage.toString()
                    else if (prices[0].amount?.discountPercentage != null) {
                        if (prices[0].amount?.discountPercentage == 0) "" else
                            prices[0].amount?.discountPercentage.toString()

                    } else ""
                }
                else -> ""
            }

            // With one price, or with three or more, the secondary price stays blank and every
            // entry after the first is ignored.
            if (prices.size == 2) {
                val secondaryPrice =
                    currencyNumberFormatter.priceWithCurrencySymbol(
                        PriceFormatter.formatPrice(
                            orEmpty(prices[1].amount?.centAmount),
                            orEmpty(prices[1].amount?.fraction)
                        )
                    )
                PricesHolder(
                    primaryPrice,
                    secondaryPrice,
                    isMainPriceOpportunity = isMainPriceOpportunity,
                    isSecondaryPriceOpportunity = prices[1].isOpportunity == true,
                    discountPercentage = discountPercentage
                )
            } else
                PricesHolder(
                    primaryPrice,
                    isMainPriceOpportunity = isMainPriceOpportunity,
                    secondaryPrice = "",
                    isSecondaryPriceOpportunity = false,
                    discountPercentage = discountPercentage
                )
        }
    }
}
