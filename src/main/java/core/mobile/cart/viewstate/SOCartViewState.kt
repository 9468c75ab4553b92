/*
 * Cart view state as an ordered list of components. EMPTY is a placeholder made of a header with
 * one blank alert, an empty product item, a prices header and prices info built from
 * CartDetail.EMPTY_SO.
 */
package core.mobile.cart.viewstate

import core.mobile.cart.model.CartDetail
import core.mobile.cart.model.CartProduct
import core.mobile.cart.model.apiresponse.Alert

data class SOCartViewState(val list: List<SOCartComponentViewState>) : CartViewState {
  companion object {
    val EMPTY = SOCartViewState(list = listOf(CartHeaderViewState(0, "", listOf(Alert(header = "", message = "", code = "",
        type = "", subtype = "", htmlMessage = "", callToActionMessage = "", phoneNumber = ""))),
        CartListItemViewState(cartProduct = CartProduct.EMPTY), CartPricesInfoHeaderViewState(0),
        CartPricesInfoViewState(CartDetail.EMPTY_SO)))
  }
}
