/*
 * Lazily hands out the host activity's default ViewModel factory; calling it while the fragment is
 * detached makes requireActivity throw.
 */
package com.welderel.checkout.payment.ui.split

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : ()-> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
