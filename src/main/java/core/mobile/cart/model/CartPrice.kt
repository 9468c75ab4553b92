package core.mobile.cart.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One total of the cart (TOTAL, SUB_TOTAL, DELIVERY_TOTAL, a discount ...) as the screen shows it. */
@Parcelize
data class CartPrice(val type: String = "", val formattedPrice: String = "") : Parcelable
