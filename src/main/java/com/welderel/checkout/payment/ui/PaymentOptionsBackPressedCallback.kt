/*
 * Enabled from creation. Routes system back to PaymentActivity's up navigation and throws if the
 * fragment is hosted by another activity.
 */
package com.welderel.checkout.payment.ui

import androidx.activity.OnBackPressedCallback

class PaymentOptionsBackPressedCallback(private val fragment: PaymentOptionsListFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        (fragment.requireActivity() as PaymentActivity).onSupportNavigateUp()
    }
}
