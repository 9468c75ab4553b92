/*
 * Always returns the same fragment it was constructed with, acting as a zero-argument producer.
 */
package com.welderel.checkout.payment.ui.externaldebit

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val thisViewModels: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModels
}
