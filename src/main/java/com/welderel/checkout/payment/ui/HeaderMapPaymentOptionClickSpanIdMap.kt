/*
 * Supplies a map of span ids, fetched from the fragment's checkoutUtility anew on every invoke
 * rather than cached.
 */
package com.welderel.checkout.payment.ui

internal class HeaderMapPaymentOptionClickSpanIdMap(private val fragment: CMRPuntosSplitFragment) : () -> Map<String, String> {
    override fun invoke(): Map<String, String> {
        return fragment.checkoutUtility.getRandomSpanIdMap()
    }
}
