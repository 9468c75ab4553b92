/*
 * Maps the CMR installment-options response into a card view state with one entry per installment
 * count. Each entry carries its deferred-month choices, and each deferred month carries a single
 * quota-promotion state. apply walks the installments, getDeferredMonths walks each installment's
 * deferred list, and getQuotaPromotion maps the promotion. Along the way, missing strings and
 * lists are replaced by orEmpty defaults and source order is kept at every level.
 */
package cl.obmetro.checkout.andes.payment.viewstateconverter

import cl.obmetro.andes.ResponseState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentInstallmentsCMRCardViewState
import cl.obmetro.checkout.andes.payment.viewstate.DeferredMonthsViewState
import cl.obmetro.checkout.andes.payment.viewstate.InstallmentViewState
import cl.obmetro.checkout.andes.payment.viewstate.QuotaPromotionViewState
import cl.obmetro.checkout.payment.api.response.AndesApiCMRInstallmentResponse
import cl.obmetro.checkout.payment.api.response.Deferred
import cl.obmetro.checkout.payment.api.response.QuotaPromotion
import cl.obmetro.common.isNull
import cl.obmetro.common.orEmpty

import io.reactivex.functions.Function

class AndesPaymentCMRInstallmentOptionConverter : Function<AndesApiCMRInstallmentResponse, ResponseState<AndesPaymentInstallmentsCMRCardViewState>> {

    override fun apply(apiInstallments: AndesApiCMRInstallmentResponse): ResponseState<AndesPaymentInstallmentsCMRCardViewState> {
        val installmentsList = arrayListOf<InstallmentViewState>()

        // Only a null response returns the EMPTY constant. Null data or a null installments list
        // skips the loop and yields a state that wraps an empty list.
        if (apiInstallments.isNull()) {
            return ResponseState.Success(AndesPaymentInstallmentsCMRCardViewState.EMPTY)
        }

        apiInstallments.data?.installments?.forEach { installment ->
            val deferredMonthsList = getDeferredMonths(deferredMonths = installment.deferred)
            val newInstallment =
                InstallmentViewState(count = installment.count.orEmpty(), deferredMonthsViewState = deferredMonthsList)

            installmentsList.add(newInstallment)
        }

        return ResponseState.Success(AndesPaymentInstallmentsCMRCardViewState(installmentsList))
    }

    /**
     * A null deferred list yields an empty mutable list rather than null, so every installment
     * carries a list.
     */
    private fun getDeferredMonths(deferredMonths: List<Deferred>?): MutableList<DeferredMonthsViewState> {
        val monthsList = mutableListOf<DeferredMonthsViewState>()

        deferredMonths?.forEach { deferred ->
            val deferredMonthSelected =
                DeferredMonthsViewState(
                    month = deferred.month.orEmpty(),
                    quotaPromotions = getQuotaPromotion(deferred.quotaPromotions)
                )

            monthsList.add(deferredMonthSelected)
        }
        return monthsList
    }

    /**
     * A missing promotion maps to QuotaPromotionViewState.EMPTY instead of null, so every deferred
     * month holds a promotion state.
     */
    private fun getQuotaPromotion(quotaPromotion: QuotaPromotion?): QuotaPromotionViewState {
        return quotaPromotion?.let {
            QuotaPromotionViewState(
                status = quotaPromotion.status.orEmpty(),
                compatibleCartLineIds = quotaPromotion.compatibleCartLineIds.orEmpty(),
                incompatibleCartLineIds = quotaPromotion.incompatibleCartLineIds.orEmpty()
            )
        } ?: QuotaPromotionViewState.EMPTY
    }
}
