package com.welderel.checkout.payment.ui

/**
 * Observing `Installments` values set in viewModel.
 */
internal suspend fun CMRPuntosSplitFragment.observeSetInstallments() {
    // Every card id from this flow is set with the second argument fixed to true.
    paymentViewModel.setInstallmentsEventHandler.cardIdFlow.collect {
        setPaymentIntentMethod(it.cardId, true)
    }
}
