/*
 * Hands back the fragment given at construction every time it is invoked.
 */
package com.welderel.checkout.payment.ui.split

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(
    private val viewModelsFragment: Fragment
) : () -> Fragment  {
    override fun invoke(): Fragment {
        return viewModelsFragment
    }
}
