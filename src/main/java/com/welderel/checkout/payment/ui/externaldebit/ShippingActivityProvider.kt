package com.welderel.checkout.payment.ui.externaldebit

import androidx.fragment.app.FragmentActivity

internal class ShippingActivityProvider(
    private val fragment: ExternalDebitCardListFragment,
) : Function0<FragmentActivity?> {
    // Closes the hosting activity with result code 510; returns null when detached
    override fun invoke(): FragmentActivity? = fragment.activity?.apply {
        // The result must be set before finish() for the caller to receive it.
        setResult(510)
        finish()
    }
}
