/*
 * Returns the fragment supplied at construction on every call, with no lookup or state change.
 */
package com.welderel.checkout.payment.ui.externaldebit

import androidx.fragment.app.Fragment

class ViewModelOwnerFragmentProvider(
    private val thisViewModels: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModels
}
