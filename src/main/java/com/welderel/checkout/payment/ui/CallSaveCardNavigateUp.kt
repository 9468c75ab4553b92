/*
 * Function object that moves the fragment's navigation one level up the back stack through its
 * NavController when invoked.
 */
package com.welderel.checkout.payment.ui

import androidx.navigation.fragment.findNavController

internal class CallSaveCardNavigateUp(private val fragment: CMRPuntosSplitFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
