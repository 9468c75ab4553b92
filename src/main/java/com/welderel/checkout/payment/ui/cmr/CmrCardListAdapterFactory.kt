/*
 * Builds the swipeable card list adapter for CMR credit cards, passing whether either of the
 * payment view model's split-mode flags is true.
 */
package com.welderel.checkout.payment.ui.cmr

import com.welderel.checkout.payment.ui.externalcreditcard.SwipeableCardsListAdapter
import core.mobile.payment.converters.PaymentOptionType

internal class CmrCardListAdapterFactory(
    private val owner: CmrCardListFragment
) : () -> SwipeableCardsListAdapter {

    override fun invoke(): SwipeableCardsListAdapter =
        SwipeableCardsListAdapter(
            owner,
            PaymentOptionType.CMR_CREDIT_CARD,
            owner.paymentViewModel.isSplitMode().value!! ||
                owner.paymentViewModel.isCmrPuntosSplitMode.value!!
        )
}
