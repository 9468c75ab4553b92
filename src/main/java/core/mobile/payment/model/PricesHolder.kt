package core.mobile.payment.model

/**
 * Holds two price strings, each with its own opportunity-icon flag.
 */
data class PricesHolder(
    val price1: String,
    val price2: String,
    val shouldShowPrice1OpportunityIcon: Boolean,
    val shouldShowPrice2OpportunityIcon: Boolean,
    val discountPercentageForFpayWallet: String,
) {
    companion object {
        /** The holder as `PriceConverter` names its parts: the main and the secondary price, their opportunity flags and the discount. */
        operator fun invoke(
            mainPrice: String,
            secondaryPrice: String,
            isMainPriceOpportunity: Boolean,
            isSecondaryPriceOpportunity: Boolean,
            discountPercentage: String
        ): PricesHolder = PricesHolder(
            price1 = mainPrice,
            price2 = secondaryPrice,
            shouldShowPrice1OpportunityIcon = isMainPriceOpportunity,
            shouldShowPrice2OpportunityIcon = isSecondaryPriceOpportunity,
            discountPercentageForFpayWallet = discountPercentage
        )
    }
}
