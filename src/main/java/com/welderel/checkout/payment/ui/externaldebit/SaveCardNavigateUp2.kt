/*
 * Navigates up using the owning fragment's NavController, which must be attached or
 * findNavController throws.
 */
package com.welderel.checkout.payment.ui.externaldebit

import androidx.navigation.fragment.findNavController

class SaveCardNavigateUp2(private val owner: ExternalDebitCardListFragment) : () -> Unit {
    override fun invoke() {
        owner.findNavController().navigateUp()
    }
}
