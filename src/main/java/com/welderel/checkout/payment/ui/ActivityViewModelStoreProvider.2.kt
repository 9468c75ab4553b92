/*
 * Returns on each call the host activity's view-model store, so view models kept there are shared
 * by that activity's fragments.
 */
package com.welderel.checkout.payment.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
