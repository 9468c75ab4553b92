/*
 * Turns a payment-options API response into checkout view state using RxJava's Function interface.
 * Each usable option gets its saved cards, its resolved type, its prices, its promotion badge and
 * its amount. While the options are mapped, the code also records which one matches the preferred
 * ID and which one matches the fallback ID. The result carries either the fallback selection or
 * the preferred selection, together with the option list.
 */
package core.mobile.payment.converters

import core.mobile.cart.model.apiresponse.payment.PaymentOption as ApiPaymentOption
import core.mobile.cart.model.apiresponse.payment.PromotionBadges
import core.mobile.payment.model.PricesHolder
import core.mobile.payment.model.SavedCardHolder
import core.mobile.payment.viewstate.FallBackPaymentViewState
import core.mobile.payment.viewstate.PaymentOption
import core.mobile.payment.viewstate.PreferredPaymentViewState
import core.mobile.payment.viewstate.SavedGiftCard
import core.mobile.session.common.CoreUserProfileHelper
import core.mobile.session.common.FeatureFlagHelper
import io.reactivex.functions.Function

class PaymentOptionsConverter(
    private val priceConverter: PriceConverter,
    private val savedCardConverter: SavedCardConverter,
    private val amountConverter: AmountConverter,
    private val featureFlagHelper: FeatureFlagHelper,
    private val coreUserProfileHelper: CoreUserProfileHelper,
    private val promotionBadgeConverter: PromotionBadgeConverter
) : Function<PaymentOptionsConverter.PaymentOptionsData, PaymentOptionsConverter.PaymentOptionVState> {

    /**
     * Only one of the two selection fields is set by apply. The other keeps its EMPTY default.
     */
    data class PaymentOptionVState(
        var preferredPaymentViewState: PreferredPaymentViewState = PreferredPaymentViewState.EMPTY,
        var fallbackPaymentViewState: FallBackPaymentViewState = FallBackPaymentViewState.EMPTY,
        var paymentOptions: MutableList<PaymentOption>,
    )

    /**
     * The API IDs are compared with each option's id to find the preferred and fallback entries.
     */
    data class PaymentOptionsData(
        val paymentOptions: List<ApiPaymentOption> = emptyList(),
        var apiPreferredMethodId: String = "",
        var apiPreferredOptionId: String = "",
        var apiFallbackMethodId: String = "",
        var apiFallbackOptionId: String = "",
        val promotionBadges: List<PromotionBadges> = emptyList()
    )

    /**
     * Builds the whole list in one pass. The preferred and fallback states are captured as side
     * effects of the map lambda.
     */
    override fun apply(paymentOptionData: PaymentOptionsData): PaymentOptionVState {
        /**
         * These placeholders stay in place when no option matches. Their blank methodId is what
         * makes the fallback check at the end fail.
         */
        var preferredPaymentViewState = PreferredPaymentViewState(
            PaymentOptionType.TYPE_NOT_KNOWN, "", "", SavedCardHolder(emptyList(), emptyList())
        )
        var fallbackPaymentViewState = FallBackPaymentViewState(
            PaymentOptionType.TYPE_NOT_KNOWN, "", "", SavedCardHolder(emptyList(), emptyList())
        )
        /**
         * Unknown types and CMR_POINT are dropped before mapping, so they can never become
         * preferred or fallback.
         */
        var paymentOptions = paymentOptionData
            .paymentOptions
            .filter { option ->
                if (PaymentOptionType.getPaymentType(option.type.orEmpty()) == PaymentOptionType.TYPE_NOT_KNOWN ||
                    PaymentOptionType.getPaymentType(option.type.orEmpty()) == PaymentOptionType.CMR_POINT
                ) {
                    return@filter false
                }
                return@filter true
            }
            .map { option ->
                val savedCards: SavedCardHolder = option.paymentMethods?.let {
                    // When paymentMethods is null, empty card lists are used, so a null never
                    // reaches later steps.
                    savedCardConverter.apply(it)
                } ?: SavedCardHolder(emptyList(), emptyList())

                // Saved gift cards must be converted before the type is known, because the SVA
                // decision depends on them. The price and badge conversions then use that resolved
                // type.
                val type = when {
                    isSVAPaymentMethod(option, savedCards.savedGiftCards) -> PaymentOptionType.SVA
                    else -> PaymentOptionType.getPaymentType(option.type.orEmpty())
                }
                val priceHolder = option.prices?.let { priceConverter.apply(it, type) }
                    ?: PricesHolder("", "", false, false, "")

                // If more than one option carries the matching id, the last one mapped wins.
                if (option.id == paymentOptionData.apiPreferredOptionId) {
                    preferredPaymentViewState = PreferredPaymentViewState(
                        type,
                        paymentOptionData.apiPreferredMethodId,
                        paymentOptionData.apiPreferredOptionId,
                        savedCards
                    )
                }

                // One option can match both the preferred and the fallback ID, and each check runs
                // on its own.
                if (option.id == paymentOptionData.apiFallbackOptionId) {
                    fallbackPaymentViewState = FallBackPaymentViewState(
                        type,
                        paymentOptionData.apiFallbackMethodId,
                        paymentOptionData.apiFallbackOptionId,
                        savedCards
                    )
                }

                // A null or different status string leaves the option disabled. Only an exact
                // "ENABLED" counts.
                val enabled = option.status.orEmpty() == "ENABLED"
                val promotionBadge = promotionBadgeConverter.apply(paymentOptionData.promotionBadges, type)

                // addNewCard is always false for options built here.
                PaymentOption(
                    id = option.id.orEmpty(),
                    type = type,
                    price1 = priceHolder.price1,
                    price2 = priceHolder.price2,
                    aggregatedSavingsIconVisible1 = priceHolder.shouldShowPrice1OpportunityIcon,
                    aggregatedSavingsIconVisible2 = priceHolder.shouldShowPrice2OpportunityIcon,
                    enabled = enabled,
                    addNewCard = false,
                    disableReasons = option.disableReasons.orEmpty(),
                    discountPercentageForFpayWallet = priceHolder.discountPercentageForFpayWallet,
                    promotionBadge = promotionBadge,
                    savedGiftCardList = savedCards.savedGiftCards,
                    savedCardList = savedCards.savedCards,
                    amount = amountConverter.apply(option.prices.orEmpty(), type).amount
                )
            }.toMutableList()

        /**
         * A fallback with a methodId takes precedence, and the computed preferred state is then
         * discarded. For example, if the preferred and fallback IDs both match, only the fallback
         * is returned.
         */
        if (fallbackPaymentViewState.methodId.isNotEmpty()) {
            return PaymentOptionVState(fallbackPaymentViewState = fallbackPaymentViewState, paymentOptions = paymentOptions)
        }
        return PaymentOptionVState(preferredPaymentViewState = preferredPaymentViewState, paymentOptions = paymentOptions)
    }

    /*
    * A wallet option is treated as SVA for a logged-in user with an FPay account when both
    * SVA and seamless payment are enabled, except when the user is linked with FPay
    * but has no saved gift cards.
    *  */
    private fun isSVAPaymentMethod(option: ApiPaymentOption, savedGiftCards: List<SavedGiftCard>): Boolean {
        // The && chain short-circuits, so the profile and feature-flag helpers are only asked
        // while the earlier checks hold.
        val isSVAPaymentMethod = PaymentOptionType.getPaymentType(option.type.orEmpty()) == PaymentOptionType.WALLET
            && coreUserProfileHelper.isLoggedInUser()
            && coreUserProfileHelper.isUserHasFpayAccount()
            && featureFlagHelper.isSVAPaymentEnabled()
            && featureFlagHelper.isSeamlessPaymentEnabled()
        // The linked-without-gift-cards case overrides everything else. A WALLET option that
        // passes every check above still stays WALLET when the user is linked with FPay and the
        // gift card list is empty.
        return when {
            coreUserProfileHelper.isUserLinkedWithFPay() && savedGiftCards.isEmpty() -> false
            else -> isSVAPaymentMethod
        }
    }
}
