/*
 * Returns the hosting activity's ViewModelStore on each call, so view models resolved through it
 * share activity scope.
 */
package com.welderel.checkout.payment.ui.externaldebit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val thisActivityViewModels: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = thisActivityViewModels.requireActivity().viewModelStore
}
