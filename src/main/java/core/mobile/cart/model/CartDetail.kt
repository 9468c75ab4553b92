package core.mobile.cart.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The cart's totals for the order summary: the priced totals and the number of products. */
@Parcelize
data class CartDetail(
    val cartId: String = "",
    val totalPrice: List<CartPrice> = emptyList(),
    val totalProductsQuantityCount: Int = 0,
    // The cart screen's summary: the products counted in the header and the discounts listed.
    val totalProductsCount: Int = totalProductsQuantityCount,
    val cartAdjustmentsSummary: List<CartAdjustment> = emptyList(),
    val cartPromoDetails: List<CartAdjustment> = emptyList(),
    val cartLineAdjustmentsDetails: List<CartAdjustment> = emptyList()
) : Parcelable
