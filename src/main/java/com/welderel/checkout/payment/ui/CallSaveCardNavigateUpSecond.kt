/*
 * Function object that moves the fragment's navigation one level up the back stack, behaving the
 * same as CallSaveCardNavigateUp.
 */
package com.welderel.checkout.payment.ui

import androidx.navigation.fragment.findNavController

internal class CallSaveCardNavigateUpSecond(private val fragment: CMRPuntosSplitFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
