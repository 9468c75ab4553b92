/*
 * Calls the fragment's reserveDeliveryGroup with the stored createOrderCallback, exactly as
 * ReservedGroupErrorReserve does when invoked.
 */
package com.welderel.checkout.payment.ui.externaldebit

internal class ReservedGroupErrorReserveAgain(
    private val fragment: ExternalDebitCardListFragment,
    private val createOrderCallback: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        fragment.reserveDeliveryGroup(
            createOrderCallback = createOrderCallback,
        )
    }
}
