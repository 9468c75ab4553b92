/*
 * Holds whether the user is linked with FPay, whether an FPay account exists, a link URL and when
 * this was cached.
 */
package core.mobile.session.viewstate

import java.util.Calendar

data class FpayLinkedStatusAndCachedTime constructor(
    var isUserLinkedWithFPay: Boolean = false,
    var fpayAccountExists: Boolean? = null,
    var timeLastUpdated: Long,
    var fpayLinkUrl: String = ""
) {

    companion object {
        /**
         * EMPTY's timestamp is taken once, when the companion object is initialized, not on each
         * access.
         */
        val EMPTY = FpayLinkedStatusAndCachedTime(
            isUserLinkedWithFPay = false,
            fpayAccountExists = null,
            fpayLinkUrl = "",
            timeLastUpdated = Calendar.getInstance().timeInMillis
        )

    }
}
