package com.welderel.checkout.base.helper

import android.content.Context
import core.mobile.cart.model.CartProduct
import core.mobile.session.common.FeatureFlagHelper

/** The FA checkout's feature flags, read from the "feature_flags" settings (off unless set). */
class CheckoutFeatureFlagHelper(context: Context) : FeatureFlagHelper(context) {

    private fun flag(key: String) = preferences.getBoolean(key, false)

    fun isMarketPlaceCheckoutEnabled(): Boolean = flag("marketplace_checkout_enabled")

    /** Whether FPay cards offer to link the FPay account ("link and pay"). */
    fun isFpayBannerEnabled(): Boolean = flag("fpay_banner_enabled")

    fun isHeavyUserFlowEnabled(): Boolean = flag("heavy_user_flow_enabled")

    fun isCMRPuntosPaymentEnabled(): Boolean = flag("cmr_puntos_payment_enabled")

    fun isCMRPuntosEditPointsEnabled(): Boolean = flag("cmr_puntos_edit_points_enabled")

    fun areInstallmentsForced(): Boolean = flag("installments_forced")

    fun shouldShowDNIAndCEDocumentType(): Boolean = flag("dni_and_ce_document_type")

    fun isTrustDefenderRawForAPIHeaderEnabled(): Boolean = flag("trust_defender_raw_header")

    fun isEnableTrustDefenderHashForAPIHeader(): Boolean = flag("trust_defender_hash_header")

    /** On: the page's own sticky sheet; off: the CustomBottomSheet order summary. */
    fun isStickyPaymentBottomSheetEnabled(): Boolean = flag("sticky_payment_bottom_sheet_enabled")

    /** Soft login applies only to a cart with products. */
    fun isSoftLoginFlowEnabled(cartProducts: List<CartProduct>): Boolean =
        flag("soft_login_flow_enabled") && cartProducts.isNotEmpty()

    fun isPartialCheckoutEnabled(): Boolean = flag("partial_checkout_enabled")

    fun isWordingPricingSummaryEnabled(): Boolean = flag("wording_pricing_summary_enabled")

    fun isCartSnackBarActionEnabled(): Boolean = flag("cart_snackbar_action_enabled")

    fun shouldShowQtyErrorInBottomsheet(): Boolean = flag("qty_error_in_bottomsheet")

    /** The cart is sold by the shop itself: the marketplace checkout is off from now on. */
    fun setSellerExperienceToRetailFlow() = preferences.edit().putBoolean("marketplace_checkout_enabled", false).apply()

    /** Whether a cart line's quantity field can be typed in. */
    fun isUpdateCartQuantityEnabled(): Boolean = flag("update_cart_quantity_enabled")

    /**
     * On (unless set off, as the cart service gives each line its limit): each line's own limit (the cart's qtyLimit);
     * off: the remote config's cart-line limit.
     */
    fun isMaxQtyLimitFromApiResponse(): Boolean = preferences.getBoolean("max_qty_limit_from_api_response", true)
}
