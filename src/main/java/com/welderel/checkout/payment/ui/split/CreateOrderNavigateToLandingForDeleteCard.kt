/*
 * Callback that forwards the bundle it receives to the fragment's landing-page navigation for
 * deleting a card.
 */
package com.welderel.checkout.payment.ui.split

import android.os.Bundle

internal class CreateOrderNavigateToLandingForDeleteCard(private val fragment: SplitPaymentFragment) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) = fragment.navigateToLandingPageForDeleteCard(bundle)
}
