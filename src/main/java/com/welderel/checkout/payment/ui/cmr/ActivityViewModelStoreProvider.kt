package com.welderel.checkout.payment.ui.cmr

import androidx.fragment.app.Fragment
import androidx.lifecycle.z0

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : Function0<z0> {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached to an
     * activity.
     */
    override fun invoke(): z0 = fragment.requireActivity().viewModelStore
}
