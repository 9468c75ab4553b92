package core.mobile.payment.converters

/** The network of a saved card. */
enum class CardProviderType {
    VISA,
    MASTERCARD,
    AMEX,
    DINERS,
    CMR,
    TYPE_NOT_KNOWN;

    companion object {
        /** The provider named [provider] (any case), else TYPE_NOT_KNOWN. */
        fun getCardProviderType(provider: String): CardProviderType =
            values().firstOrNull { it.name.equals(provider, ignoreCase = true) } ?: TYPE_NOT_KNOWN
    }
}
