package com.welderel.checkout.payment.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.z0

internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> z0 {
    /**
     * requireActivity throws if the fragment is detached, so only invoke while attached.
     */
    override fun invoke(): z0 {
        return fragment.requireActivity().viewModelStore
    }
}
