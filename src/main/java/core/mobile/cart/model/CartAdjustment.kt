package core.mobile.cart.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A discount applied to the cart, as listed in the discount breakdown. */
@Parcelize
data class CartAdjustment(
    val id: String,
    val adjustmentReference: String,
    val adjustmentDescription: String,
    val adjustmentPrice: String,
    val displayName: String,
    val imageUrl: String,
    /** The product the discount applies to, as the discount alert lists it. */
    val productName: String = "",
    val productImage: String = ""
) : Parcelable
