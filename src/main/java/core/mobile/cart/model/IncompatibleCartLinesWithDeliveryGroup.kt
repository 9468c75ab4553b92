package core.mobile.cart.model

import android.os.Parcelable
import core.mobile.cart.model.apiresponse.CartLineIdWithDeliveryGroupId
import kotlinx.parcelize.Parcelize

/** The cart lines a payment option can't pay, by delivery group: those CMR Puntos can't pay. */
@Parcelize
data class IncompatibleCartLinesWithDeliveryGroup(
    val cmrPointIncompatibleItems: List<CartLineIdWithDeliveryGroupId>? = null
) : Parcelable
