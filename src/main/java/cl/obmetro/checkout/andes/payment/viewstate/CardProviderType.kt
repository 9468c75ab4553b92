/*
 * Maps card provider strings to enum constants. Each constant's providerName is the text matched
 * on lookup.
 */
package cl.obmetro.checkout.andes.payment.viewstate

enum class CardProviderType(provider: String) {

    VISA("Visa"),
    MASTER_CARD("Mastercard"),
    AMERICAN_EXPRESS("American Express"),
    BANCO_WELDEREL_DEBIT_CARD("Welderel"),
    EXTERNAL_CREDIT_CARD("Débito"),
    EXTERNAL_DEBIT_CARD("Visa"),
    TYPE_NOT_KNOWN("Type Not Known"),
    CREDIT_CARD("CREDIT_CARD"),
    DEBIT_CARD("DEBIT_CARD"),
    EXTERNAL("EXTERNAL"),
    CMR("CMR"),
    BANCO_WELDEREL("BANCO_WELDEREL");

    var providerName: String = provider

    companion object {
        /**
         * Scans constants in declaration order and returns the first case-insensitive match,
         * otherwise TYPE_NOT_KNOWN. For example, "VISA" returns VISA, because VISA is declared
         * before EXTERNAL_DEBIT_CARD.
         */
        fun getCardProviderType(provider: String): CardProviderType {
            values().forEach {
                if (it.providerName.equals(provider, ignoreCase = true)) return it
            }
            return TYPE_NOT_KNOWN
        }
    }
}
