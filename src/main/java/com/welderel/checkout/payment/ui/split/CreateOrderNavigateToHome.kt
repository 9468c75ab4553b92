/*
 * Wraps the fragment's home navigation as a no-argument callback object.
 */
package com.welderel.checkout.payment.ui.split

internal class CreateOrderNavigateToHome(private val fragment: SplitPaymentFragment) : () -> Unit {
    override fun invoke() = fragment.navigateToHome()
}
