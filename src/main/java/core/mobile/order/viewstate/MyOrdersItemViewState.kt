/*
 * Contract for rows in the order list; type() tells which kind each row is.
 */
package core.mobile.order.viewstate

interface MyOrdersItemViewState {
    fun type(): Type

    enum class Type {
        ORDER_ITEM,
        LOAD_MORE_BUTTON;

        companion object {

            /**
             * Maps an ordinal back to its constant; an out-of-range value throws.
             */
            fun from(value: Int): Type = values()[value]
        }
    }
}
