package com.welderel.checkout.payment.ui

import androidx.fragment.app.FragmentActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class NavigateToShippingActivityCallback(private val fragment: CMRPuntosSplitFragment) : Lambda<FragmentActivity?>(0), Function0<FragmentActivity?> {
    // Result code 510 tells the calling screen to go back to shipping
    override fun invoke(): FragmentActivity? = fragment.activity?.apply {
        // The result must be set before finish() to reach the caller. Without an activity, nothing
        // happens and null is returned.
        setResult(510)
        finish()
    }
}
