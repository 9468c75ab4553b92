package core.mobile.payment.converters

/** The kinds of payment option the payment landing page lists. */
enum class PaymentOptionType {
    CMR_CREDIT_CARD,
    EXTERNAL_CREDIT_CARD,
    BANCO_WELDEREL_DEBIT_CARD,
    EXTERNAL_DEBIT_CARD,
    GIFT_CARD,
    WALLET,
    SVA,
    PAY_AT_AGENCY,
    PSE,
    CMR_POINT,
    TYPE_NOT_KNOWN;

    companion object {
        /** The type named exactly [paymentOption], else TYPE_NOT_KNOWN. */
        fun getPaymentType(paymentOption: String): PaymentOptionType =
            values().firstOrNull { it.name == paymentOption } ?: TYPE_NOT_KNOWN

        /** The type whose ordinal is [ordinal] (the list's view type), else TYPE_NOT_KNOWN. */
        fun from(ordinal: Int): PaymentOptionType = values().getOrElse(ordinal) { TYPE_NOT_KNOWN }
    }
}
