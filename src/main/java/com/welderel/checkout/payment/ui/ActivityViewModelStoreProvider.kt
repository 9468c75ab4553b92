/*
 * Returns the host activity's ViewModelStore, so ViewModels resolved through it live at activity
 * scope; it throws when the fragment is detached.
 */
package com.welderel.checkout.payment.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreProvider(private val fragment: Fragment) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
