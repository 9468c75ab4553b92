/*
 * When invoked, gets the fragment's NavController and calls navigateUp on it, leaving the current
 * destination.
 */
package com.welderel.checkout.payment.ui.externaldebit

import androidx.navigation.fragment.findNavController

internal class CaptureIntentErrorNavigateUp(
    private val fragment: ExternalDebitCardListFragment,
) : () -> Unit {

    override fun invoke() {
        fragment
            .findNavController()
            .navigateUp()
    }
}
