/*
 * Collects card ids from the installments event handler, passing each one to a CardIdCollector
 * bound to the fragment.
 */
package com.welderel.checkout.payment.ui.split

internal class CardIdCollection(
    private val fragment: SplitPaymentFragment
) {
    suspend fun collectCardIds() {
        fragment.paymentViewModel.setInstallmentsEventHandler.cardIdFlow.collect(
            CardIdCollector(fragment)
        )
    }
}
