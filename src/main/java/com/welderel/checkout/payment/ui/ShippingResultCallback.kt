/*
 * Returns the fragment's activity after setting result code 510 and finishing it, or null when the
 * fragment is detached.
 */
package com.welderel.checkout.payment.ui

import androidx.fragment.app.FragmentActivity

internal class ShippingResultCallback(
    private val fragment: PaymentOptionsListFragment,
) : () -> FragmentActivity? {
    override fun invoke(): FragmentActivity? = fragment.activity?.apply {
        setResult(510)
        finish()
    }
}
