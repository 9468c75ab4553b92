package core.mobile.cart.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** How many units of a cart line are bought. */
@Parcelize
data class CartProductQuantity(val quantity: Int = 1) : Parcelable
