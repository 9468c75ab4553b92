package core.mobile.cart.model

import android.os.Parcelable
import com.welderel.checkout.cart.model.ExtraWarranty
import core.mobile.common.ShippingInfo
import core.mobile.common.Sticker
import kotlinx.parcelize.Parcelize

/** A cart line: the product, its quantity, its price as shown, and the products bought with it. */
@Parcelize
data class CartProduct(
    val cartItemId: CartItemId = CartItemId(),
    val displayName: String = "",
    val quantity: Quantity = Quantity(),
    val formattedPrice: String = "",
    val childProducts: List<CartProduct> = emptyList(),
    // The cart screen's part of a line: the product, its type (a child line's WARRANTY or
    // SERVICE), the most units the line takes, its prices ("normal", "promotion"), whether it can
    // be saved for later, and the promotion, warranties and services offered with it.
    val productId: String = "",
    val productType: String = "",
    val qtyLimits: Int = 0,
    val hasMaxQuantityReached: Boolean = false,
    val savedForLaterEnabled: Boolean = false,
    val price: List<CartPrice> = emptyList(),
    val promotionOption: PromotionOption = PromotionOption.EMPTY,
    val warrantyOption: WarrantyOption = WarrantyOption.EMPTY,
    val serviceOptions: List<ExtraWarranty> = emptyList(),
    val discountBadge: DiscountBadge = DiscountBadge.EMPTY,
    val productName: String = displayName,
    val brandName: String = "",
    val imageUrl: String = "",
    // What the cart's cells show of a line: its attributes, whether it is a connect plan (its
    // plan's options), an event's data (compatibilityGroup 2 with its customInfo), the total of its
    // services, stock, stickers and badges, how it ships, and a paint's colour code ("#RRGGBB").
    val attribute: List<Attribute> = emptyList(),
    val compatibilityGroup: Int = 0,
    val customInfo: List<CustomInfo> = emptyList(),
    val connectOptions: ConnectOption? = null,
    val additionalServicesTotal: String = "",
    val inStock: Boolean = true,
    val stickers: List<Sticker> = emptyList(),
    val badges: List<Sticker> = emptyList(),
    val shippingInfo: List<ShippingInfo> = emptyList(),
    val shippingOptions: ShippingOption = ShippingOption(),
    val paintColor: String = "",
    val quantityUpdateEnabled: Boolean = true
) : Parcelable {

    fun isProductInStock(): Boolean = inStock

    /** Identifies a cart line and its seller; [status] ACTIVE marks a line that is bought now. */
    @Parcelize
    data class CartItemId(
        val cartLineId: String = "",
        val sellerId: String = "",
        val sellerName: String = "",
        val status: String = "ACTIVE"
    ) : Parcelable {
        fun isActive(): Boolean = status == "ACTIVE"

        /** The same, as the cart screen reads it. */
        @get:JvmName("isActiveLine")
        val isActive: Boolean get() = isActive()
    }

    /** How many units of the line are bought. */
    @Parcelize
    data class Quantity(val quantity: Int = 1) : Parcelable

    @Parcelize
    data class Attribute(val name: String = "", val value: String = "") : Parcelable

    @Parcelize
    data class CustomInfo(val name: String = "", val values: List<String> = emptyList()) : Parcelable

    /** A phone plan's operator and terms. */
    @Parcelize
    data class ConnectOption(
        val operator: String = "",
        val monthlyCost: String = "",
        val contractType: String = "",
        val contractPeriod: String = "",
        val internet: String = ""
    ) : Parcelable

    /** Whether the line can be delivered home or picked up in a store. */
    @Parcelize
    data class ShippingOption(val isHomeDeliveryAvailable: Boolean = true, val isClickAndCollectAvailable: Boolean = false) : Parcelable

    companion object {
        val EMPTY = CartProduct()
    }

    /** A promotion of the line and the products it offers. */
    @Parcelize
    data class PromotionOption(val id: String = "", val description: String = "", val products: List<CartProduct> = emptyList()) : Parcelable {
        companion object {
            val EMPTY = PromotionOption()
        }
    }

    /** The extended warranties offered with the line. */
    @Parcelize
    data class WarrantyOption(val warranty: List<ExtraWarranty> = emptyList()) : Parcelable {
        companion object {
            val EMPTY = WarrantyOption()
        }
    }

    /** The discount badge of the line ("20%"), with its colours. */
    @Parcelize
    data class DiscountBadge(val discountValue: String = "", val backgroundColor: String = "", val textColor: String = "") : Parcelable {
        companion object {
            val EMPTY = DiscountBadge()
        }
    }
}
