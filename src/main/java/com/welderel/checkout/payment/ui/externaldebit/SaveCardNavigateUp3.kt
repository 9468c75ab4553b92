/*
 * Calls navigateUp on the owning fragment's NavController; findNavController throws when the
 * fragment has none.
 */
package com.welderel.checkout.payment.ui.externaldebit

import androidx.navigation.fragment.findNavController

class SaveCardNavigateUp3(private val owner: ExternalDebitCardListFragment) : () -> Unit {
    override fun invoke() {
        owner.findNavController().navigateUp()
    }
}
