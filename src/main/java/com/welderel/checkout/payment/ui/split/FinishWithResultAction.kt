/*
 * Callback that sets result code 510 on the hosting activity and finishes it; nothing happens once
 * the fragment has no activity.
 */
package com.welderel.checkout.payment.ui.split

internal class FinishWithResultAction(
    private val fragment: SplitPaymentFragment
) : () -> Unit {
    override fun invoke() {
        fragment.activity?.apply {
            setResult(510)
            finish()
        }
    }
}
