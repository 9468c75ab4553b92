/*
 * Callback that moves the fragment's navigation controller up one destination each time it is
 * invoked.
 */
package com.welderel.checkout.payment.ui.split

import androidx.navigation.fragment.findNavController

internal class CallSaveCardNavigateUpLast(private val fragment: SplitPaymentFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
