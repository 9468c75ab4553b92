package cl.obmetro.checkout.andes.payment.viewstateconverter

import cl.obmetro.andes.AndesPriceFormatter
import cl.obmetro.andes.ResponseState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentInstallmentsCMRAmountViewState
import cl.obmetro.checkout.payment.api.response.AndesCmrInstallmentAmountResponse
import cl.obmetro.common.UserProfileHelper
import cl.obmetro.common.isNull
import cl.obmetro.common.getDouble

import io.reactivex.functions.BiFunction

import java.math.BigDecimal

/**
 * Builds the per-installment and total amount strings for the selected installment count. If data,
 * installment or centAmount is missing, the result is still Success, with both strings empty.
 */
class AndesPaymentCMRInstallmentAmountConverter(private val userProfileHelper: UserProfileHelper) :
    BiFunction<AndesCmrInstallmentAmountResponse, Int, ResponseState<out AndesPaymentInstallmentsCMRAmountViewState>> {

    override fun apply(
        response: AndesCmrInstallmentAmountResponse,
        selectedInstallment: Int
    ): ResponseState<AndesPaymentInstallmentsCMRAmountViewState> {
        if (
            !isNull(response.data) &&
            !isNull(response.data?.installment) &&
            !isNull(response.data?.installment?.centAmount)
        ) {
           val valuePerQuota = AndesPriceFormatter.formatPrice(
               userProfileHelper.countryCode(),
               getDouble(response.data?.installment?.centAmount),
               getDouble(response.data?.installment?.fraction)
           )

            // The BigDecimal is built from the double's string form so the product avoids binary
            // rounding, e.g. 1999.9 × 3 gives 5999.7. Both strings use the same fraction digits.
            val totalValue = AndesPriceFormatter.formatPrice(
               userProfileHelper.countryCode(),
               BigDecimal(getDouble(response.data?.installment?.centAmount).toString())
                   .multiply(BigDecimal(selectedInstallment)).toDouble(),
                getDouble(response.data?.installment?.fraction)
            )

            return ResponseState.Success(
                AndesPaymentInstallmentsCMRAmountViewState(
                    valuePerQuota = valuePerQuota ?: "",
                    totalValue = totalValue ?: ""
                )
            )
        } else {
            return ResponseState.Success(
                AndesPaymentInstallmentsCMRAmountViewState(
                    valuePerQuota = "",
                    totalValue = ""
                )
            )
        }
    }
}
