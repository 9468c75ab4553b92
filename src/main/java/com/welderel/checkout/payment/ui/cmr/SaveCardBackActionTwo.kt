package com.welderel.checkout.payment.ui.cmr

import androidx.navigation.fragment.a

internal class SaveCardBackActionTwo(
    private val owner: CmrCardListFragment
) : () -> Unit {

    /**
     * Same body as SaveCardBackActionOne; resolved from the owner on each invoke.
     */
    override fun invoke() {
        a.a(owner).u()
    }
}
