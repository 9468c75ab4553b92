/*
 * Each call finds the fragment's NavController and asks it to navigate up.
 */
package com.welderel.checkout.payment.ui

import androidx.navigation.fragment.findNavController

internal class CallSaveCardApiNavigateUpFirst(private val fragment: PaymentOptionsListFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
