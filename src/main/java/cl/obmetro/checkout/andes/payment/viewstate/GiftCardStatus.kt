/*
 * Maps a status string to a gift card status, returning INVALID for any unknown name.
 */
package cl.obmetro.checkout.andes.payment.viewstate

enum class GiftCardStatus {
    ACTIVE, INACTIVE, LOCKED, INVALID, EXPIRED;

    companion object {
        /**
         * valueOf needs an exact, case-sensitive match, so "active" also yields INVALID.
         */
        fun getGiftCardStatus(status: String): GiftCardStatus {
            return try {
                valueOf(status)
            } catch (e: IllegalArgumentException) {
                INVALID
            }
        }
    }
}
