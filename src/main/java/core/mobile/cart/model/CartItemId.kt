package core.mobile.cart.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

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
