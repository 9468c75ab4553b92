package com.welderel.checkout.payment.ui.externaldebit

import androidx.fragment.app.Fragment
import androidx.lifecycle.z0

class ActivityViewModelStoreProvider(
    private val thisActivityViewModels: Fragment,
) : Function0<z0> {
    /**
     * requireActivity() throws when the fragment is not attached, so call this only while
     * attached.
     */
    override fun invoke(): z0 = thisActivityViewModels.requireActivity().viewModelStore
}
