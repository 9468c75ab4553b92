/*
 * Holds two price strings, each with a flag for its opportunity icon.
 */
package cl.obmetro.checkout.andes.payment.viewstate

data class AndesPricesHolder(
    val price1: String,
    val price2: String,
    val shouldShowPrice1OpportunityIcon: Boolean,
    val shouldShowPrice2OpportunityIcon: Boolean
)
