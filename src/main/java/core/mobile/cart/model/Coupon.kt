package core.mobile.cart.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The coupon applied to a cart: its code and the text that describes its discount. */
@Parcelize
data class Coupon(
    val couponId: String = "",
    val couponDescription: String = ""
) : Parcelable
