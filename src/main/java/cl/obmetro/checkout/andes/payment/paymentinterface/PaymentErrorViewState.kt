/*
 * Holds what a payment error screen shows: string resource ids for the title, message and button,
 * plus an HTTP error code, an error URL and a navigation target. EMPTY is a placeholder state that
 * uses the EMPTY target.
 */
package cl.obmetro.checkout.andes.payment.paymentinterface

import androidx.annotation.StringRes

data class PaymentErrorViewState(
    val type: PaymentErrorNavigationType,
    @StringRes val title: Int,
    @StringRes val message: Int,
    @StringRes val button: Int,
    val httpErrorCode: Int,
    val errorUrl: String
) {
    enum class PaymentErrorNavigationType {
        CART,
        SHIPPING,
        PAYMENTS,
        HOME_PAGE,
        LOGIN,
        EMPTY
    }

    companion object {
        /**
         * Shared placeholder instance: every id and the code are 0, and the URL is blank.
         */
        val EMPTY = PaymentErrorViewState(
            type = PaymentErrorNavigationType.EMPTY,
            title = 0,
            message = 0,
            button = 0,
            httpErrorCode = 0,
            errorUrl = ""
        )
    }
}
