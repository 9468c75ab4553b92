package cl.obmetro.checkout.andes.payment.viewstate

/** A row of the payment options list; its [type] picks the row's view holder. */
interface AndesPaymentComponentViewState {

    fun type(): Type

    enum class Type {
        PAYMENT_OPTION_SUIT,
        PAYMENT_SAVED_CARDS_HEADER,
        PAYMENT_SAVED_CARDS,
        PAYMENT_CHOOSE_OPTION_HEADER,
        PAYMENT_COUPONS,
        PAYMENT_METHODS_HEADER,
        PAYMENT_ADD_GIFT_CARD,
        PAYMENT_SAVED_GIFT_CARD,
        PAYMENT_METHODS,
        PAYMENT_PURCHASE_SUMMARY_TITLE_COMPONENT,
        PAYMENT_PURCHASE_SUMMARY_PRODUCT_COMPONENT,
        PAYMENT_PURCHASE_SUMMARY_PRICE_COMPONENT,
        PAYMENT_PURCHASE_SUMMARY,
        UNKNOWN;

        /** The RecyclerView view type of this row type. */
        fun value(): Int = ordinal

        companion object {
            fun from(value: Int): Type = values().getOrElse(value) { UNKNOWN }
        }
    }
}
