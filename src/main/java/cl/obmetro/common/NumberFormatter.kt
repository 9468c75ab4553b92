package cl.obmetro.common

import java.math.BigDecimal
import java.math.MathContext

/**
 * Prices in the money of the user's country: its symbol on display prices ("$ 12.990",
 * "S/ 1,299.90"), plain numbers for analytics, and display prices read back into numbers.
 */
class NumberFormatter(private val userProfileHelper: UserProfileHelper) {

    private class CountryMoney(val symbol: String, val code: String, val decimalSeparator: Char)

    private fun money(): CountryMoney = MONEY[userProfileHelper.countryCode().uppercase()] ?: MONEY.getValue("CL")

    /** For example "12.990" gives "$ 12.990" in Chile and "S/ 12.990" in Peru. */
    fun attachCurrencySymbol(price: String): String = "${money().symbol} $price"

    /** The currency as analytics events name it: the ISO 4217 code, e.g. "CLP" or "PEN". */
    fun getCurrencySymbol(): String = money().code

    /**
     * The amount centAmount / fraction as a plain number without grouping, for analytics. For
     * example 1299000 and 100 give "12990", 1299 and 100 give "12.99". A fraction of 0 counts as 1.
     */
    fun formatAnalyticsPrice(centAmount: Double, fraction: Double): String {
        val divisor = if (fraction == 0.0) BigDecimal.ONE else BigDecimal.valueOf(fraction)
        return BigDecimal.valueOf(centAmount).divide(divisor, MathContext.DECIMAL64).stripTrailingZeros().toPlainString()
    }

    /**
     * Reads a display price of the user's country back into a number: the symbol and grouping are
     * dropped. For example "$ 12.990" gives 12990 in Chile and "S/ 1,299.50" gives 1299.50 in Peru.
     * Text without digits gives 0.
     */
    fun parseFrom(price: String): BigDecimal {
        val separator = money().decimalSeparator
        val number = price.filter { it.isDigit() || it == separator || it == '-' }.replace(separator, '.')
        return number.toBigDecimalOrNull() ?: BigDecimal.ZERO
    }

    private companion object {
        val MONEY = mapOf(
            "CL" to CountryMoney("$", "CLP", ','),
            "PE" to CountryMoney("S/", "PEN", '.'),
            "AR" to CountryMoney("$", "ARS", ','),
            "CO" to CountryMoney("$", "COP", ','),
            "MX" to CountryMoney("$", "MXN", '.')
        )
    }
}
