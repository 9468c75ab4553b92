/*
 * Suspends while collecting open-installments click events, handing each one to an
 * OpenInstallmentsCollector bound to this fragment.
 */
package com.welderel.checkout.payment.ui.split

internal suspend fun SplitPaymentFragment.observeOpenInstallments() {
    paymentViewModel.openInstallmentsBottomSheetEventHandler.onClickFlow.collect(OpenInstallmentsCollector(this))
}
