package cl.obmetro.checkout.andes.payment.viewstate

/** A row of the order confirmation list; its [type] picks the row's view holder. */
interface AndesOrderConfirmationComponentViewState {

    fun type(): Type

    enum class Type {
        ORDER_INFO,
        ORDER_STATUS,
        ORDER_DETAIL,
        ORDER_PAYMENT_DETAIL,
        ORDER_PRICE_DETAIL,
        ORDER_TOTAL;

        /** The RecyclerView view type of this row type. */
        fun value(): Int = ordinal

        companion object {
            fun from(value: Int): Type = values()[value]
        }
    }
}
