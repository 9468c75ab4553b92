/*
 * Returns the same wrapped Fragment each time it is invoked as a function.
 */
package com.welderel.checkout.payment.ui

import androidx.fragment.app.Fragment

class FragmentProducer(private val thisViewModels: Fragment) : Function0<Fragment> {
    override fun invoke() = thisViewModels
}
