package com.welderel.checkout.payment.ui.split

import androidx.fragment.app.FragmentActivity

class NavigateToShippingCallback(
    private val fragment: SplitPaymentFragment
) : ()-> FragmentActivity? {
    override fun invoke(): FragmentActivity? {
        // Returns null and does nothing when the fragment has no activity.
        return fragment.activity?.apply {
            // result code telling the caller to go back to shipping
            setResult(510)
            finish()
        }
    }
}
