package core.mobile.payment.viewstate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The order the backend created from the payment intent: its number, the cart left with the lines
 * not bought ([partialCartId], empty when none) and, for PSE, the bank's page to pay at.
 */
@Parcelize
data class CreateOrderResponseViewState(
    val orderNumber: String,
    val partialCartId: String = "",
    val redirectUrl: String = ""
) : PaymentsViewState, Parcelable
