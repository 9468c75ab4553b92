/*
 * When invoked, asks the fragment to reserve the delivery group, passing along the held
 * createOrderCallback unchanged.
 */
package com.welderel.checkout.payment.ui.externaldebit

internal class ReservedGroupErrorReserve(
    private val fragment: ExternalDebitCardListFragment,
    private val createOrderCallback: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        fragment.reserveDeliveryGroup(createOrderCallback = createOrderCallback)
    }
}
