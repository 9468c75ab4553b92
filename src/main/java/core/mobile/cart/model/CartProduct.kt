package core.mobile.cart.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A cart line: the product, its quantity, its price as shown, and the products bought with it. */
@Parcelize
data class CartProduct(
    val cartItemId: CartItemId = CartItemId(),
    val displayName: String = "",
    val quantity: CartProductQuantity = CartProductQuantity(),
    val formattedPrice: String = "",
    val childProducts: List<CartProduct> = emptyList()
) : Parcelable {
    companion object {
        val EMPTY = CartProduct()
    }
}
