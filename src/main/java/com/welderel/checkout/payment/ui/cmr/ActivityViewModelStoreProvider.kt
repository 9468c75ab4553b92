/*
 * Returns the host activity's ViewModelStore on each call, so fragment code can reach view models
 * scoped to the activity.
 */
package com.welderel.checkout.payment.ui.cmr

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
