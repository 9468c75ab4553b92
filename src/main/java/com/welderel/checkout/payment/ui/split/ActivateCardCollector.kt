/*
 * Turns each ActivateCardType emitted on the activate-card flow into a new
 * ActivateCardStepsBottomSheet, shown in the fragment's child fragment manager.
 */
package com.welderel.checkout.payment.ui.split

import com.welderel.checkout.payment.ui.bottomsheet.ActivateCardStepsBottomSheet
import com.welderel.checkout.payment.ui.bottomsheet.ActivateCardType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ActivateCardCollector(
    private val fragment: SplitPaymentFragment,
    private val scope: CoroutineScope
) : FlowCollector<ActivateCardType> {
    override suspend fun emit(value: ActivateCardType) {
        // The show tag is the simple name of the scope's runtime class, not of the sheet.
        ActivateCardStepsBottomSheet.newInstance(value)
            .show(fragment.childFragmentManager, scope::class.java.simpleName)
    }
}
