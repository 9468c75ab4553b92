/*
 * Maps the CMR card's installment-plan answer into view states, keeping the API's nesting and
 * order. apply walks each installment, getDeferredMonths converts that installment's
 * deferred-payment months, and getQuotaPromotion converts each month's promotion. Nothing here
 * fails: absent levels become empty lists or EMPTY values, and the result is always wrapped in
 * Success.
 */
package core.mobile.payment.converters

import core.mobile.cart.model.apiresponse.payment.ApiCMRInstallmentResponse
import core.mobile.cart.model.apiresponse.payment.Deferred
import core.mobile.cart.model.apiresponse.payment.QuotaPromotion
import core.mobile.common.ResponseState
import core.mobile.common.isNull
import core.mobile.common.orEmpty
import core.mobile.payment.viewstate.DeferredMonthsViewState
import core.mobile.payment.viewstate.InstallmentViewState
import core.mobile.payment.viewstate.PaymentInstallmentsCMRCardViewState
import core.mobile.payment.viewstate.QuotaPromotionViewState
import io.reactivex.functions.Function

/**
 *  converter to convert Api cmr installment response to ui readable response.
 **/
class PaymentCMRInstallmentOptionConverter  :
    Function<ApiCMRInstallmentResponse,
            ResponseState<PaymentInstallmentsCMRCardViewState>> {

    override fun apply(apiInstallments: ApiCMRInstallmentResponse)
            : ResponseState<PaymentInstallmentsCMRCardViewState> {

        val installments = mutableListOf<InstallmentViewState>()

        // This guard returns the shared EMPTY state before any field of the answer is read.
        if (apiInstallments.isNull()) {
            return ResponseState.Success(PaymentInstallmentsCMRCardViewState.EMPTY)
        }

        // If data or installments is null the loop is skipped, so the result is Success with an
        // empty installment list, built here rather than taken from EMPTY.
        apiInstallments.data?.installments?.forEach { installment ->

            installments.add(
                InstallmentViewState(
                    count = installment.count.orEmpty(),
                    deferredMonthsViewState = getDeferredMonths(installment.deferred)
                )
            )
        }

        return ResponseState.Success(PaymentInstallmentsCMRCardViewState(installments))
    }

    /**
     * Null input gives an empty list. Otherwise it builds one entry per deferred month in input
     * order, each with its converted quota promotion.
     */
    private fun getDeferredMonths(deferredMonths: List<Deferred>?)
            : List<DeferredMonthsViewState> {

        val hashMap = mutableListOf<DeferredMonthsViewState>()
        deferredMonths?.forEach { month ->
            hashMap.add(
                DeferredMonthsViewState(
                        month = month.month.orEmpty(),
                        quotaPromotions = getQuotaPromotion(month.quotaPromotions)
                )
            )
        }
        return hashMap
    }

    private fun getQuotaPromotion(
        quotaPromotion: QuotaPromotion?
    ): QuotaPromotionViewState =
        when {
            // Null compatible or incompatible cart-line id lists become empty lists, so the view
            // state never holds a null list. A missing promotion maps to EMPTY.
            quotaPromotion != null -> {
                QuotaPromotionViewState(
                    status = quotaPromotion.status.orEmpty(),
                    compatibleCartLineIds = quotaPromotion.compatibleCartLineIds
                        ?: listOf(),
                    incompatibleCartLineIds = quotaPromotion.incompatibleCartLineIds
                        ?: listOf()
                )
            }

            else -> QuotaPromotionViewState.EMPTY
        }
}
