package com.welderel.checkout.cart.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An extended warranty or extra service that can be added to a cart line, and whether it is chosen. */
@Parcelize
data class ExtraWarranty(
    val variantId: String = "",
    val label: String = "",
    val price: String = "",
    var isSelected: Boolean = false
) : Parcelable {
    companion object {
        val EMPTY = ExtraWarranty()
    }
}
