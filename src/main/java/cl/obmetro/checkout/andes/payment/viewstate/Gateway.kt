/*
 * Holds card details that Moshi reads from the JSON field named resume.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import com.squareup.moshi.Json

data class Gateway(@Json(name = "resume") val cardDetail: CardDetail?) {
    companion object {
        /**
         * EMPTY holds CardDetail.EMPTY rather than null, although the field is nullable.
         */
        val EMPTY = Gateway(CardDetail.EMPTY)
    }
}
