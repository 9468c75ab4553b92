/*
 * Navigates up through the owning fragment's NavController; findNavController throws if none is
 * attached.
 */
package com.welderel.checkout.payment.ui.externaldebit

import androidx.navigation.fragment.findNavController

class SaveCardNavigateUp1(private val owner: ExternalDebitCardListFragment) : () -> Unit {
    override fun invoke() {
        owner.findNavController().navigateUp()
    }
}
