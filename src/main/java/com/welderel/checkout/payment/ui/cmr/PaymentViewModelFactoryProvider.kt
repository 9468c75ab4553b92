package com.welderel.checkout.payment.ui.cmr

import androidx.lifecycle.w0

internal class PaymentViewModelFactoryProvider(
    private val owner: CmrCardListFragment
) : () -> w0.b {

    /**
     * Read at invoke time, so the owner's current factory is the one returned.
     */
    override fun invoke(): w0.b =
        owner.viewModelFactory
}
