/*
 * Callback that pops the fragment's navigation back stack one level through its NavController.
 */
package com.welderel.checkout.payment.ui

import androidx.navigation.fragment.findNavController

internal class CaptureErrorNavigateBackAction(
    private val fragment: PaymentOptionsListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
