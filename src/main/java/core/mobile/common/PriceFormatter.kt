package core.mobile.common

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/** Turns the backend's amounts (an amount and the fraction it is counted in) into price text. */
object PriceFormatter {

    /**
     * [centAmount] / [fraction], with "." between thousands and "," before decimals, which are
     * shown only when there are any: 1999000 / 100 gives "19.990", 1999 / 100 gives "19,99".
     */
    fun formatPrice(centAmount: Double, fraction: Double): String {
        val value = BigDecimal.valueOf(centAmount).divide(BigDecimal.valueOf(if (fraction == 0.0) 1.0 else fraction), 2, RoundingMode.HALF_UP)
        val symbols = DecimalFormatSymbols().apply {
            groupingSeparator = '.'
            decimalSeparator = ','
        }
        return DecimalFormat("#,##0.##", symbols).format(value)
    }
}
