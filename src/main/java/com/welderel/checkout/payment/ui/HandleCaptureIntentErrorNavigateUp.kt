/*
 * Callback that moves the fragment's navigation one step up with navigateUp, touching no view
 * model state.
 */
package com.welderel.checkout.payment.ui

import androidx.navigation.fragment.findNavController

internal class HandleCaptureIntentErrorNavigateUp(private val fragment: CMRPuntosSplitFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
