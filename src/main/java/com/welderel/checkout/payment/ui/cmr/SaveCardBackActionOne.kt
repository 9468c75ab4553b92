package com.welderel.checkout.payment.ui.cmr

import androidx.navigation.fragment.a

internal class SaveCardBackActionOne(
    private val owner: CmrCardListFragment
) : () -> Unit {

    /**
     * Resolved from the owner on every invoke; nothing is cached between calls.
     */
    override fun invoke() {
        a.a(owner).u()
    }
}
