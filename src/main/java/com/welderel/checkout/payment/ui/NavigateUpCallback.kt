/*
 * No-argument callback that pops the fragment's navigation stack one level through its
 * NavController.
 */
package com.welderel.checkout.payment.ui

import androidx.navigation.fragment.findNavController

internal class NavigateUpCallback(private val fragment: PaymentOptionsListFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
