/*
 * Callback that has the fragment clear split payment data and navigate up.
 */
package com.welderel.checkout.payment.ui.split

internal class CommitPaymentIntentClearSplitData(private val fragment: SplitPaymentFragment) : () -> Unit {
    override fun invoke() = fragment.clearSplitPaymentDataAndNavigateUp()
}
