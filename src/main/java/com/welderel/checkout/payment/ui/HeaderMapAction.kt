/*
 * Each call returns whatever getRandomSpanIdMap produces on the fragment's checkout utility.
 */
package com.welderel.checkout.payment.ui

internal class HeaderMapAction(
    private val fragment: PaymentOptionsListFragment
) : () -> Map<String, String> {
    override fun invoke(): Map<String, String> {
        return fragment.checkoutUtility.getRandomSpanIdMap()
    }
}
