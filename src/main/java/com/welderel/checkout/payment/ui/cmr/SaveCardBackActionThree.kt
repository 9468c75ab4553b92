/*
 * Navigates up one level from the owning fragment through its NavController, the same as the other
 * back actions.
 */
package com.welderel.checkout.payment.ui.cmr

import androidx.navigation.fragment.findNavController

internal class SaveCardBackActionThree(
    private val owner: CmrCardListFragment
) : () -> Unit {

    override fun invoke() {
        owner.findNavController().navigateUp()
    }
}
