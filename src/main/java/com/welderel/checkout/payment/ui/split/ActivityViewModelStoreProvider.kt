/*
 * Resolves the host activity's ViewModelStore at call time; invoking it while the fragment is
 * detached makes requireActivity throw.
 */
package com.welderel.checkout.payment.ui.split

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : ()-> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
