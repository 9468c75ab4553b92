package core.mobile.payment.viewstate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The order a payment created: its number, the cart that stays for the items not ordered, and the page to finish the payment on, if any. */
@Parcelize
data class CreateOrderResponseViewState(
    val orderNumber: String = "",
    val partialCartId: String = "",
    val redirectUrl: String = ""
) : PaymentsViewState, Parcelable
