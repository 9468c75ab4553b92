/*
 * Callback that pops the fragment's navigation back stack one level through its NavController's
 * navigateUp.
 */
package com.welderel.checkout.payment.ui.split

import androidx.navigation.fragment.findNavController

internal class CaptureIntentErrorNavigateUp(private val fragment: SplitPaymentFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
