package com.welderel.checkout.payment.ui.externaldebit

import androidx.fragment.app.Fragment
import androidx.lifecycle.w0

class ActivityViewModelFactoryProvider(
    private val thisActivityViewModels: Fragment,
) : Function0<w0.b> {
    /**
     * requireActivity() throws when the fragment is detached; the factory comes from the activity.
     */
    override fun invoke(): w0.b = thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
}
