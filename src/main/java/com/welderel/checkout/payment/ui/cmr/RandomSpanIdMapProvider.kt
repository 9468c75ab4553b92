/*
 * Returns the map that the fragment's checkout utility produces, fetched anew on each invocation.
 */
package com.welderel.checkout.payment.ui.cmr

internal class RandomSpanIdMapProvider(
    private val owner: CmrCardListFragment
) : () -> Map<String, String> {

    override fun invoke(): Map<String, String> =
        owner.checkoutUtility.getRandomSpanIdMap()
}
