/*
 * Converts an external credit card's installment-plan answer into view states by a three-level
 * walk. Each installment keeps its count and its deferred months, and each month keeps its quota
 * promotion, all in API order. Every absent level becomes an empty list or an EMPTY value, and the
 * result is always Success.
 */
package core.mobile.payment.converters

import core.mobile.cart.model.apiresponse.payment.ApiExternalCCInstallmentResponse
import core.mobile.cart.model.apiresponse.payment.Deferred
import core.mobile.cart.model.apiresponse.payment.QuotaPromotion
import core.mobile.common.ResponseState
import core.mobile.common.isNull
import core.mobile.common.orEmpty
import core.mobile.payment.viewstate.DeferredMonthsViewState
import core.mobile.payment.viewstate.InstallmentViewState
import core.mobile.payment.viewstate.PaymentInstallmentsExternalCCViewState
import core.mobile.payment.viewstate.QuotaPromotionViewState
import io.reactivex.functions.Function

/**
 *  converter to convert Api external cc installment response to ui readable response.
 **/
class PaymentExternalCCInstallmentOptionConverter    :
    Function<ApiExternalCCInstallmentResponse,
            ResponseState<PaymentInstallmentsExternalCCViewState>> {

    override fun apply(apiInstallments: ApiExternalCCInstallmentResponse)
            : ResponseState<PaymentInstallmentsExternalCCViewState> {

        val installments = mutableListOf<InstallmentViewState>()

        // This guard returns the shared EMPTY state before any field of the answer is read.
        if (apiInstallments.isNull()) {
            return ResponseState.Success(PaymentInstallmentsExternalCCViewState.EMPTY)
        }

        // A null data or installments list skips the loop and yields Success with an empty
        // installment list.
        apiInstallments.data?.installments?.forEach { installment ->

            installments.add(
                InstallmentViewState(
                    count = installment.count.orEmpty(),
                    deferredMonthsViewState = getDeferredMonths(installment.deferred)
                )
            )
        }

        return ResponseState.Success(PaymentInstallmentsExternalCCViewState(installments))
    }

    /**
     * It is internal, so code in the same module can call it directly. Null input gives an empty
     * list, otherwise one entry per month in input order.
     */
    internal fun getDeferredMonths(deferredMonths: List<Deferred>?): List<DeferredMonthsViewState> {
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

    /**
     * Null cart-line id lists go through orEmpty, and a null promotion gives EMPTY, so callers
     * never need to null-check the result.
     */
    internal fun getQuotaPromotion(
        quotaPromotion: QuotaPromotion?
    ): QuotaPromotionViewState =
        when {
            quotaPromotion != null ->
                QuotaPromotionViewState(
                    status = quotaPromotion.status.orEmpty(),
                    compatibleCartLineIds = quotaPromotion.compatibleCartLineIds.orEmpty(),
                    incompatibleCartLineIds = quotaPromotion.incompatibleCartLineIds.orEmpty()
                )
            else -> QuotaPromotionViewState.EMPTY
        }
}
