/*
 * Turns a CMR installment-amount response, plus the number of installments the user picked, into a
 * view state with two formatted strings: the amount per installment and the total across all
 * installments. As an RxJava BiFunction it combines two inputs, so it fits where a response stream
 * and a selection stream are joined. Both strings are formatted for the user profile's country
 * code, and the response's fraction value is passed through as the fraction digits.
 */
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

class AndesPaymentCMRInstallmentAmountConverter(private val userProfileHelper: UserProfileHelper) :
    BiFunction<AndesCmrInstallmentAmountResponse, Int, ResponseState<out AndesPaymentInstallmentsCMRAmountViewState>> {

    override fun apply(
        response: AndesCmrInstallmentAmountResponse,
        selectedInstallment: Int
    ): ResponseState<AndesPaymentInstallmentsCMRAmountViewState> {
        // Missing data, installment or centAmount sends control to the else branch; fraction is
        // not checked here and goes through getDouble as it is.
        if (
            !response.data.isNull() &&
            !response.data?.installment.isNull() &&
            !response.data?.installment?.centAmount.isNull()
        ) {
           // The ?: "" fallbacks below turn a null formatted result into an empty string.
           val valuePerQuota = AndesPriceFormatter.formatPrice(
               userProfileHelper.countryCode(),
               response.data?.installment?.centAmount.getDouble(),
               response.data?.installment?.fraction.getDouble()
           )

            // The total is the per-installment amount times the selected count. Multiplying
            // BigDecimals built from the Double's string form keeps the product exact before it is
            // turned back into a Double, e.g. 1999.9 × 3 gives exactly 5999.7.
            val totalValue = AndesPriceFormatter.formatPrice(
               userProfileHelper.countryCode(),
               BigDecimal(response.data?.installment?.centAmount.getDouble().toString())
                   .multiply(BigDecimal(selectedInstallment)).toDouble(),
                response.data?.installment?.fraction.getDouble()
            )

            return ResponseState.Success(
                AndesPaymentInstallmentsCMRAmountViewState(
                    installmentAmount = valuePerQuota ?: "",
                    totalInstallmentAmount = totalValue ?: ""
                )
            )
        } else {
            // Missing data still reports Success with both strings empty, so callers never see an
            // error state from this converter.
            return ResponseState.Success(
                AndesPaymentInstallmentsCMRAmountViewState(
                    installmentAmount = "",
                    totalInstallmentAmount = ""
                )
            )
        }
    }
}
