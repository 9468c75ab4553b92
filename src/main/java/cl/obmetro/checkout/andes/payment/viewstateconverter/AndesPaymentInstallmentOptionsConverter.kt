/*
 * Converts the installment response into a list of installment counts and a list of deferred-month
 * options, plus a preselected deferred-month value. Each entry goes through toInt, and source
 * order is kept.
 */
package cl.obmetro.checkout.andes.payment.viewstateconverter

import cl.obmetro.andes.ResponseState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentInstallmentsViewState
import cl.obmetro.checkout.payment.api.response.AndesApiInstallmentResponse
import cl.obmetro.common.isNull

import io.reactivex.functions.Function

import java.util.ArrayList

class AndesPaymentInstallmentOptionsConverter :
    Function<AndesApiInstallmentResponse, ResponseState<AndesPaymentInstallmentsViewState>> {

    override fun apply(apiInstallments: AndesApiInstallmentResponse): ResponseState<AndesPaymentInstallmentsViewState> {

        val installmentList = ArrayList<Int>()
        val deferredMonthsList = ArrayList<Int>()

        // Only a null response returns EMPTY. Null data or null installments still builds a state,
        // with an empty installment list.
        if (apiInstallments.isNull()) {
            return ResponseState.Success(AndesPaymentInstallmentsViewState.EMPTY)
        }

        if (apiInstallments.data != null) {

            apiInstallments.data?.installments?.let { installInt ->
                for (each in installInt) {
                    installmentList.add(each.toInt())
                }
            }
        }

        // When deferred months exist, the preselection is the last nonzero entry, e.g. [0, 3, 6]
        // gives 6 and [0] gives 0.
        if (apiInstallments.data?.deferredMonths != null && apiInstallments.data?.deferredMonths!!.isNotEmpty()) {

            var selectedDeferredMonths: Int = 0

            apiInstallments.data?.deferredMonths?.let { defInstallInt ->

                for (each in defInstallInt) {
                    val defMonthInt = each.toInt()
                    deferredMonthsList.add(defMonthInt)
                    if (defMonthInt != 0) {
                        selectedDeferredMonths = defMonthInt
                    }
                }
            }
                return ResponseState.Success(
                    AndesPaymentInstallmentsViewState(installmentList, deferredMonthsList, selectedDeferredMonths)
                )

            } else {

            // Here the deferred list is empty, so firstOrNull is null and the preselection is 0.
            return ResponseState.Success(
                AndesPaymentInstallmentsViewState(installmentList, deferredMonthsList, deferredMonthsList.firstOrNull() ?: 0)
            )
        }
    }
}
