/*
 * Gives each payment component view state a Type tag, and turns each tag into its ordinal Int and
 * back.
 */
package core.mobile.payment.viewstate.soviewstate

interface PaymentComponentViewState {
    fun type(): Type

    enum class Type {
        PAYMENT_OPTION_SUIT,
        PAYMENT_CHOOSE_OPTION_HEADER,
        PAYMENT_ADD_GIFT_CARD,
        PAYMENT_SAVED_GIFT_CARD,
        PAYMENT_SAVED_CARDS_HEADER,
        PAYMENT_SAVED_CARDS,
        PAYMENT_METHODS_HEADER,
        PAYMENT_METHODS,
        UN_KNOWN;

        fun value(): Int {
            return ordinal
        }

        companion object {
            /**
             * An ordinal outside 0 to 8 throws instead of mapping to UN_KNOWN.
             */
            fun from(ordinal: Int): Type {
                return values()[ordinal]
            }
        }
    }
}
