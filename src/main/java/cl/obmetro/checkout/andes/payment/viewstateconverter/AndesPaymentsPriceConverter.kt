/*
 * Formats up to two option prices into an AndesPricesHolder. Each amount is formatted for the
 * given country code and given a currency symbol, and each isOpportunity flag defaults to false
 * when missing. It implements java.util.function.BiFunction over the price list and the country
 * code.
 */
package cl.obmetro.checkout.andes.payment.viewstateconverter

import cl.obmetro.andes.AndesPriceFormatter
import cl.obmetro.checkout.andes.payment.viewstate.AndesPricesHolder
import cl.obmetro.checkout.payment.api.response.Price
import cl.obmetro.common.NumberFormatter
import cl.obmetro.common.getDouble

import java.util.function.BiFunction

class AndesPaymentsPriceConverter(private val numberFormatter: NumberFormatter) :
    BiFunction<List<Price>, String, AndesPricesHolder> {

    override fun apply(prices: List<Price>, countryCode: String): AndesPricesHolder {
        // An empty list gives two empty strings and both flags false.
        if (prices.isEmpty()) {
            return AndesPricesHolder("", "", false, false)
        }

        val firstPrice = numberFormatter.attachCurrencySymbol(
            AndesPriceFormatter.formatPrice(
                countryCode = countryCode,
                value = prices[0].amount?.centAmount.getDouble(),
                fractionDigits = prices[0].amount?.fraction.getDouble()
            )
        )
        val firstPriceIsOpportunity: Boolean = prices[0].isOpportunity?: false

        var secondPrice = ""
        var secondPriceIsOpportunity: Boolean = false

        // A second price is read only when the list has exactly two entries. With three or more,
        // only the first is used and the second slot stays empty.
        if (prices.size == 2) {
            secondPrice = numberFormatter.attachCurrencySymbol(
                AndesPriceFormatter.formatPrice(
                    countryCode = countryCode,
                    value = prices[1].amount?.centAmount.getDouble(),
                    fractionDigits = prices[1].amount?.fraction.getDouble()
                )

            )
            secondPriceIsOpportunity = prices[1].isOpportunity?: false
        }

        return AndesPricesHolder(firstPrice, secondPrice, firstPriceIsOpportunity, secondPriceIsOpportunity)
    }

}
