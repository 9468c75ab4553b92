/*
 * Turns each emitted activate-card type into a steps bottom sheet shown on the fragment's child
 * fragment manager, tagged with the simple class name of the supplied coroutine scope.
 */
package com.welderel.checkout.payment.ui

import com.welderel.checkout.payment.ui.bottomsheet.ActivateCardStepsBottomSheet
import com.welderel.checkout.payment.ui.bottomsheet.ActivateCardType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ActivateCardCollector(
    private val fragment: PaymentOptionsListFragment,
    private val scope: CoroutineScope,
) : FlowCollector<ActivateCardType> {
    override suspend fun emit(type: ActivateCardType) {
        ActivateCardStepsBottomSheet.newInstance(type).show(
            fragment.childFragmentManager,
            scope.javaClass.simpleName,
        )
    }
}
