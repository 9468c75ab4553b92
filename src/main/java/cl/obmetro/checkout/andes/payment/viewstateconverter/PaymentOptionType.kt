/*
 * Lists the payment option types. getPaymentType matches an API name against the constant names
 * exactly, including case, and returns TYPE_NOT_KNOWN for any other string, e.g. "wallet" or "".
 */
package cl.obmetro.checkout.andes.payment.viewstateconverter

enum class PaymentOptionType {
    CMR_CREDIT_CARD,
    EXTERNAL_CREDIT_CARD,
    BANCO_WELDEREL_DEBIT_CARD,
    EXTERNAL_DEBIT_CARD,
    GIFT_CARD,
    WALLET,
    PAY_AT_AGENCY,
    TYPE_NOT_KNOWN;

    companion object {
        fun getPaymentType(paymentOption: String): PaymentOptionType {
            return try {
                valueOf(paymentOption)
            } catch (e: IllegalArgumentException) {
                TYPE_NOT_KNOWN
            }
        }
    }
}
