package cl.obmetro.andes

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Andes prices come as centAmount / fraction. This gives the amount, and shows it as the user's
 * country writes money without the symbol: Chile with "." grouping and no decimals ("12.990"),
 * Peru with "," grouping and two decimals ("1,299.90").
 */
object AndesPriceFormatter {

    /** centAmount / fraction; a fraction of 0 counts as 1. */
    fun formatPriceDecimal(centAmount: Double, fraction: Double): Double =
        BigDecimal.valueOf(centAmount)
            .divide(if (fraction == 0.0) BigDecimal.ONE else BigDecimal.valueOf(fraction), MathContext.DECIMAL64)
            .toDouble()

    fun formatPrice(countryCode: String, value: Double, fractionDigits: Double): String {
        val amount = BigDecimal.valueOf(formatPriceDecimal(value, fractionDigits))
        val symbols = DecimalFormatSymbols().apply {
            if (countryCode == "PE") {
                groupingSeparator = ','
                decimalSeparator = '.'
            } else {
                groupingSeparator = '.'
                decimalSeparator = ','
            }
        }
        val format = DecimalFormat(if (countryCode == "PE") "#,##0.00" else "#,##0", symbols)
        format.roundingMode = RoundingMode.HALF_UP
        return format.format(amount)
    }
}
