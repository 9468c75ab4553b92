package com.welderel.checkout.cart

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welderel.checkout.R
import com.welderel.checkout.base.helper.CheckoutFeatureFlagHelper
import com.welderel.checkout.cart.model.viewtype.CartViewType
import core.mobile.cart.model.CartPrice
import core.mobile.cart.model.CartProduct
import core.mobile.common.isValidHexCode
import core.mobile.session.common.CoreUserProfileHelper

/**
 * A row of the cart's list, and what the cart's cells show alike: a line's attributes, prices,
 * seller, stickers and badges, shipping availability and paint colour, each in its module's views
 * under [View] (a module that a cell lacks is skipped).
 */
abstract class CartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun onBind(viewType: CartViewType, position: Int)

    /** The line's attributes ("Color: Rojo"), one a line; hidden when it has none. */
    fun showAttributes(view: View, attributes: List<CartProduct.Attribute>) {
        val text = view.findViewById<TextView>(R.id.txtAttributes) ?: return
        text.text = attributes.joinToString("\n") { "${it.name}: ${it.value}" }
        text.visibility = if (attributes.isEmpty()) View.GONE else View.VISIBLE
    }

    @JvmName("showAttributesOf")
    fun View.showAttributes(attributes: List<CartProduct.Attribute>) = showAttributes(this, attributes)

    /** The price the line is sold at, and its normal price struck through when a promotion lowers it. */
    fun showPrice(view: View, prices: List<CartPrice>) {
        val normal = prices.firstOrNull { it.type == "normal" }?.formattedPrice.orEmpty()
        val offer = prices.firstOrNull { it.type == "promotion" }?.formattedPrice.orEmpty()
        view.findViewById<TextView>(R.id.txtPriceFinal)?.text = offer.ifEmpty { normal }
        view.findViewById<TextView>(R.id.txtPrice)?.apply {
            text = normal
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            visibility = if (offer.isNotEmpty() && offer != normal) View.VISIBLE else View.GONE
        }
    }

    @JvmName("showPriceOf")
    fun View.showPrice(prices: List<CartPrice>) = showPrice(this, prices)

    /** The seller of a marketplace line, when the marketplace checkout is on. */
    fun showSellerName(isMarketPlaceEnabled: Boolean, view: View, cartProduct: CartProduct) {
        val seller = view.findViewById<TextView>(R.id.txtSellerName) ?: return
        seller.text = cartProduct.cartItemId.sellerName
        seller.visibility = if (isMarketPlaceEnabled && cartProduct.cartItemId.sellerName.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Which ways the line can reach the user's zone; the delivery modes that none of them allows
     * leave the line marked as not available.
     */
    fun showDeliveryOptions(
        view: View,
        cartProduct: CartProduct,
        checkoutFeatureFlagHelper: CheckoutFeatureFlagHelper,
        coreUserProfileHelper: CoreUserProfileHelper
    ) {
        val notAvailable = cartProduct.shippingInfo.isNotEmpty() && cartProduct.shippingInfo.none { it.isEnabled }
        view.findViewById<View>(R.id.txtNotAvailable)?.visibility = if (notAvailable) View.VISIBLE else View.GONE
    }

    @JvmName("showDeliveryOptionsOf")
    fun View.showDeliveryOptions(
        cartProduct: CartProduct,
        checkoutFeatureFlagHelper: CheckoutFeatureFlagHelper,
        coreUserProfileHelper: CoreUserProfileHelper
    ) = showDeliveryOptions(this, cartProduct, checkoutFeatureFlagHelper, coreUserProfileHelper)

    /** The line's shipping modes, each available or not. */
    fun showShippingInfo(view: View, cartProduct: CartProduct) {
        view.findViewById<ShippingInfoView>(R.id.shippingInfo)?.bindShippingAvailability(cartProduct.shippingInfo)
    }

    @JvmName("showShippingInfoOf")
    fun View.showShippingInfo(cartProduct: CartProduct) = showShippingInfo(this, cartProduct)

    /** The line's event badges (an event, a campaign). */
    fun showEventBadge(view: View, cartProduct: CartProduct) {
        view.findViewById<CartBadgeView>(R.id.cartBadgeView)?.bindStickersToBadgeView(cartProduct.badges)
    }

    @JvmName("showEventBadgeOf")
    fun View.showEventBadge(cartProduct: CartProduct) = showEventBadge(this, cartProduct)

    /** The line's delivery stickers and multipurpose badges. */
    fun View.showStickers(cartProduct: CartProduct) {
        findViewById<StickerView>(R.id.stickers)?.bindMeatStickerAndMultiPurposeBadge(cartProduct.stickers)
    }

    /** The paint colour a paint line is mixed in: a swatch and its code. */
    fun View.showPaintColor(cartProduct: CartProduct) {
        val colorCode = findViewById<View>(R.id.layoutCartColorCode) ?: return
        val isPaint = cartProduct.paintColor.isValidHexCode()
        colorCode.visibility = if (isPaint) View.VISIBLE else View.GONE
        if (isPaint) {
            colorCode.findViewById<View>(R.id.viewColorCode).setBackgroundColor(Color.parseColor(cartProduct.paintColor))
            colorCode.findViewById<TextView>(R.id.txtColorCode).text = cartProduct.paintColor
        }
    }
}
