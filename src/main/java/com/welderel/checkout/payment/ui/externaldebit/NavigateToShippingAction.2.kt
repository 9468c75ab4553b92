package com.welderel.checkout.payment.ui.externaldebit

import androidx.fragment.app.h

/**
 * Adapts a callback returning h? into a Unit function; the returned value is discarded.
 */
internal class NavigateToShippingAction(
    private val navigateToShippingCallback: () -> h?,
) : Function0<Unit> {
    override fun invoke() {
        navigateToShippingCallback.invoke()
    }
}
