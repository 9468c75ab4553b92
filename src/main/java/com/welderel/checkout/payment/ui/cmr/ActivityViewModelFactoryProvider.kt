package com.welderel.checkout.payment.ui.cmr

import androidx.fragment.app.Fragment
import androidx.lifecycle.w0

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : Function0<w0.b> {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached to an
     * activity.
     */
    override fun invoke(): w0.b = fragment.requireActivity().defaultViewModelProviderFactory
}
