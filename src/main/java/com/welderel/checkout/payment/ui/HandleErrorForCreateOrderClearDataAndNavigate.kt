/*
 * Receives a Bundle at call time and passes it unchanged to the fragment's clearDataAndNavigate.
 */
package com.welderel.checkout.payment.ui

import android.os.Bundle

internal class HandleErrorForCreateOrderClearDataAndNavigate(private val fragment: CMRPuntosSplitFragment) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        fragment.clearDataAndNavigate(bundle)
    }
}
