package com.welderel.checkout.payment.ui

/**
 * Observing click events for `Installments` BottomSheet.
 */
internal suspend fun CMRPuntosSplitFragment.observeInstallmentsClicks() {
    // Suspends until the collecting scope is cancelled. Each emitted click calls onQuotasClicked
    // once.
    paymentViewModel.openInstallmentsBottomSheetEventHandler.onClickFlow.collect {
        onQuotasClicked()
    }
}
