/*
 * Reacts to each PSE form emission: incomplete data clears the selected option and disables
 * payment, while complete data selects the PSE option, stores the form values in the view model
 * and refreshes the button and list.
 */
package com.welderel.checkout.payment.ui

import com.welderel.checkout.payment.event_handlers.PseData
import core.mobile.payment.converters.PaymentOptionType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Data collector for PSE flow
 */
class PseDataCollector(
    private val fragment: PaymentOptionsListFragment
) : FlowCollector<PseData> {
    /**
     * A field counts as missing only when empty, so whitespace-only values pass as complete.
     */
    override suspend fun emit(value: PseData) {
        // Any missing PSE field clears the selection and blocks payment
        if (
            listOf(
                value.documentType,
                value.documentId,
                value.financialInstitutionCode
            ).any { it.isEmpty() }
        ) {
            fragment.paymentViewModel.run {
                previousSelectedOption.value = null
                fragment.disablePaymentButton()
            }
        } else {
            // If the options list has no PSE entry, complete data is ignored and nothing changes.
            fragment.paymentViewModel.optionsList
                .find { it.type == PaymentOptionType.PSE }
                ?.also { paymentOption ->
                    fragment.paymentViewModel.viewDataHolder.selectedOptionType =
                        PaymentOptionType.PSE
                    fragment.paymentViewModel.viewDataHolder.paymentOption = paymentOption
                    fragment.paymentViewModel.viewDataHolder.selectedOptionId = paymentOption.id
                    fragment.paymentViewModel.run {
                        pseDocumentType.value = value.documentType
                        pseDocumentId.value = value.documentId
                        financialInstitutionCode.value = value.financialInstitutionCode
                    }
                    // The button state is re-evaluated and the whole list redrawn only after the
                    // selection and PSE values are in place.
                    fragment.shouldEnabledPaymentButton()
                    fragment.optionsAdapter.notifyDataSetChanged()
                }
        }
    }
}
