package core.mobile.common

import core.mobile.session.common.CoreUserProfileHelper

/** Puts the currency symbol of the user's country before a formatted price. */
class CurrencyNumberFormatter(private val coreUserProfileHelper: CoreUserProfileHelper) {

    private fun symbol(): String = if (coreUserProfileHelper.countryCode().uppercase() == "PE") "S/" else "$"

    /** "19.990" becomes "$ 19.990" in Chile; an empty price stays empty. */
    fun priceWithCurrencySymbol(price: String): String = if (price.isEmpty()) "" else "${symbol()} $price"

    /** The same as [priceWithCurrencySymbol]. */
    fun attachCurrencySymbol(price: String): String = priceWithCurrencySymbol(price)
}
