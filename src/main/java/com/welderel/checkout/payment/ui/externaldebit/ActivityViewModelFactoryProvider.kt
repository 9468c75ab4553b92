/*
 * Lazily supplies the hosting activity's default ViewModel factory, read afresh on every
 * invocation rather than captured at construction.
 */
package com.welderel.checkout.payment.ui.externaldebit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val thisActivityViewModels: Fragment,
) : Function0<ViewModelProvider.Factory> {
    /**
     * requireActivity throws if the fragment is not attached to an activity.
     */
    override fun invoke(): ViewModelProvider.Factory = thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
}
