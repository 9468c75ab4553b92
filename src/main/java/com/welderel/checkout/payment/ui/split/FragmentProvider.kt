/*
 * Fixed producer: each call returns the fragment passed in, never a new one.
 */
package com.welderel.checkout.payment.ui.split

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val viewModelsFragment: Fragment
) : () -> Fragment  {
    override fun invoke(): Fragment {
        return viewModelsFragment
    }
}
