/*
 * Ties each in-store row kind to its layout, and value() and from() convert through the enum
 * ordinal.
 */
package cl.obmetro.instore.viewstate

import androidx.annotation.LayoutRes
import cl.obmetro.R

interface InStoreServiceViewState {

    fun type(): Type

    enum class Type(@LayoutRes private val layoutId: Int) {
        SERVICE(R.layout.in_store_service_text),
        NEAR_STORE(R.layout.near_store_list_item_view),
        ATTENTION_HOURS(R.layout.in_store_attention_hour_list_item_view);

        fun layoutId(): Int = layoutId

        fun value(): Int {
            return ordinal
        }

        companion object {
            /**
             * from() indexes values() directly, so any integer outside 0..2 throws
             * ArrayIndexOutOfBoundsException.
             */
            fun from(value: Int): Type = values()[value]
        }
    }
}
