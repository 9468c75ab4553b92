package com.welderel.checkout.payment.ui.externaldebit

import androidx.fragment.app.FragmentActivity

/**
 * Adapts a callback returning FragmentActivity? into a Unit function; the returned value is discarded.
 */
internal class NavigateToShippingAction(
    private val navigateToShippingCallback: () -> FragmentActivity?,
) : Function0<Unit> {
    override fun invoke() {
        navigateToShippingCallback.invoke()
    }
}
