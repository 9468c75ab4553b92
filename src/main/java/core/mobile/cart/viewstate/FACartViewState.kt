package core.mobile.cart.viewstate

import core.mobile.cart.model.CartDetail
import core.mobile.cart.model.CartProduct

/** The FA checkout's cart: its totals, its lines, the lines saved for later and the warranties' terms. */
data class FACartViewState(
    val cartDetail: CartDetail = CartDetail(),
    val lineItems: List<CartProduct> = emptyList(),
    val saveLaterItems: List<CartProduct> = emptyList(),
    /** The page of the terms of the extended warranties. */
    val warrantyUrl: String = ""
) : CartViewState {
    /** The cart's lines (the payment screens' name for [lineItems]). */
    val cartProducts: List<CartProduct> get() = lineItems
}
