/*
 * Exposes a preferred option's type, method and option ids, and its saved cards.
 */
package core.mobile.payment.viewstate

import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.model.SavedCardHolder

interface PreferredFallbackCard {
    val paymentOptionType: PaymentOptionType
    val methodId: String
    val optionId: String
    val savedCardsHolder: SavedCardHolder
}
