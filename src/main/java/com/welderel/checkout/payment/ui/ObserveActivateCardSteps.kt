package com.welderel.checkout.payment.ui

import com.welderel.checkout.payment.ui.bottomsheet.ActivateCardStepsBottomSheet
import kotlinx.coroutines.CoroutineScope

/**
 * Observing Activate card events and showing the activate card steps bottom sheet.
 */
internal suspend fun CMRPuntosSplitFragment.observeActivateCardSteps(scope: CoroutineScope) {
    // The sheet tag is the scope's class name rather than the sheet's, so sheets shown from here
    // share one tag.
    paymentViewModel.openActivateCardBottomSheetEventHandler.eventFlow.collect { cardType ->
        ActivateCardStepsBottomSheet.newInstance(cardType).show(childFragmentManager, scope::class.java.simpleName)
    }
}
