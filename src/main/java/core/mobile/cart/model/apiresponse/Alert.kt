package core.mobile.cart.model.apiresponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An alert the cart API returns with a cart: its code ("Inventory Shortage", ...) and the cart line it is about. */
@Parcelize
data class Alert(val alertCode: String = "", val cartLineId: String = "") : Parcelable
