/*
 * Moves the owning fragment's navigation up one level through its NavController when invoked.
 */
package com.welderel.checkout.payment.ui.cmr

import androidx.navigation.fragment.findNavController

internal class ErrorBackAction(
    private val owner: CmrCardListFragment
) : () -> Unit {

    override fun invoke() {
        owner.findNavController().navigateUp()
    }
}
