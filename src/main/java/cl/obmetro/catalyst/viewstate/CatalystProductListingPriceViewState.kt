package cl.obmetro.catalyst.viewstate

/**
 * A product's prices as a listing shows them: up to three formatted prices, best first, with the
 * type of the first and of the second; the regular price, when a promotion beats it, comes last.
 */
data class CatalystProductListingPriceViewState(
    val catalystPriceOne: String,
    val catalystPriceTwo: String,
    val catalystPriceThree: String,
    val primaryPriceType: String,
    val secondaryPriceType: String
) {
    companion object {
        val EMPTY = CatalystProductListingPriceViewState("", "", "", "", "")
    }
}
