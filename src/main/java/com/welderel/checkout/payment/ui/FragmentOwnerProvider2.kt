/*
 * Returns its constructor fragment unchanged on every call, for callers that need an owner
 * supplier.
 */
package com.welderel.checkout.payment.ui

import androidx.fragment.app.Fragment

internal class FragmentOwnerProvider2(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
