/*
 * Each emission shows a new PseFormBottomsheet in the fragment's child fragment manager, and the
 * emitted pair itself is never read.
 */
package com.welderel.checkout.payment.ui

import com.welderel.checkout.payment.ui.bottomsheet.PseFormBottomsheet
import core.mobile.payment.viewstate.PaymentOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class PseFormCollector(
    private val fragment: PaymentOptionsListFragment,
    private val scope: CoroutineScope
) : FlowCollector<Pair<PaymentOption, Int?>> {
    override suspend fun emit(value: Pair<PaymentOption, Int?>) {
        // The tag is the scope's runtime class simple name.
        PseFormBottomsheet.newInstance().show(
            fragment.childFragmentManager,
            scope::class.java.simpleName
        )
    }
}
