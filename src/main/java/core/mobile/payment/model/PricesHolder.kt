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
)
