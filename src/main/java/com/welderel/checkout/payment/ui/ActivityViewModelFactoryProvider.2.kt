package com.welderel.checkout.payment.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.w0

internal class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> w0.b {
    /**
     * Uses the host activity's default factory and throws if the fragment is detached.
     */
    override fun invoke(): w0.b {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
