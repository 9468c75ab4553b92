package core.mobile.cart.model

import android.os.Parcelable
import com.welderel.checkout.cart.model.ExtraWarranty
import kotlinx.parcelize.Parcelize

/** A cart line: the product, its quantity, its price as shown, and the products bought with it. */
@Parcelize
data class CartProduct(
    val cartItemId: CartItemId = CartItemId(),
    val displayName: String = "",
    val quantity: CartProductQuantity = CartProductQuantity(),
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
    val imageUrl: String = ""
) : Parcelable {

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
    data class WarrantyOption(val warranties: List<ExtraWarranty> = emptyList()) : Parcelable {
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
