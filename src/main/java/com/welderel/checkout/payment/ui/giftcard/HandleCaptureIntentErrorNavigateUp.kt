/*
 * A callback that uses the fragment's NavController to navigate up from the current destination
 * when invoked.
 */
package com.welderel.checkout.payment.ui.giftcard

import androidx.navigation.fragment.findNavController

import kotlin.jvm.functions.Function0

internal class HandleCaptureIntentErrorNavigateUp(private val fragment: GiftCardListFragment) :
    Function0<Unit> {
    override fun invoke() { fragment.findNavController().navigateUp() }
}
