package core.mobile.cart.model.apiresponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Cart lines ([cartLineIds]) of the delivery group [deliveryGroupId]. */
@Parcelize
data class CartLineIdWithDeliveryGroupId(
    val cartLineIds: List<String> = emptyList(),
    val deliveryGroupId: String = ""
) : Parcelable
