/*
 * Sets result code 510 on the host activity and finishes it; does nothing if no activity is
 * attached.
 */
package com.welderel.checkout.payment.ui.externaldebit

internal class ReservedGroupErrorFinishActivity(
    private val fragment: ExternalDebitCardListFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.activity?.apply {
            setResult(510)
            finish()
        }
    }
}
