/*
 * Turns the API answer for one chosen CMR installment into its view state. The cent amount and
 * fraction are read from the nested installment and combined by PriceFormatter.formatPrice, then
 * given the currency symbol for display. The raw pair is kept next to the formatted amount.
 */
package core.mobile.payment.converters

import core.mobile.cart.model.apiresponse.payment.ApiCMRInstallmentAmount
import core.mobile.cart.viewstate.CMRInstallmentAmountViewState
import core.mobile.common.CurrencyNumberFormatter
import core.mobile.common.PriceFormatter
import core.mobile.common.ResponseState
import core.mobile.common.orEmpty
import io.reactivex.functions.Function

/**
 *  converter to convert the api response of a selected cmr installment into its view state with a formatted amount.
 **/
class CMRInstallmentAmountConverter(
    private val currencyNumberFormatter: CurrencyNumberFormatter
) : Function<ApiCMRInstallmentAmount, ResponseState<CMRInstallmentAmountViewState>> {

    override fun apply(response: ApiCMRInstallmentAmount)
            : ResponseState<CMRInstallmentAmountViewState> {
        // A missing data or installment level falls to the orEmpty fallback instead of failing
        // here.
        val centAmount = response.data?.installment?.centAmount.orEmpty()
        val fraction = response.data?.installment?.fraction.orEmpty()
        val viewState = CMRInstallmentAmountViewState(
            amount = currencyNumberFormatter.priceWithCurrencySymbol(
                PriceFormatter.formatPrice(centAmount.orEmpty(), fraction.orEmpty())
            ),
            centAmount = centAmount,
            fraction = fraction
        )
        // Always Success, because this converter has no error branch.
        return ResponseState.Success(viewState)
    }
}
