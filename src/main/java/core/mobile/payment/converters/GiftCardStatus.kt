package core.mobile.payment.converters

/** The state of a saved gift card. */
enum class GiftCardStatus {
    ACTIVE,
    EXPIRED,
    INVALID;

    companion object {
        /** The status named [status] (any case); an unknown one is INVALID. */
        fun getGiftCardStatus(status: String): GiftCardStatus =
            values().firstOrNull { it.name.equals(status, ignoreCase = true) } ?: INVALID
    }
}
