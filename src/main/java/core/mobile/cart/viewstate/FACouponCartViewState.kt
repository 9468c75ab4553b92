/*
 * Cart view state holding cart detail, products and payment options; EMPTY holds one empty product
 * and one empty payment option rather than empty lists.
 */
package core.mobile.cart.viewstate

import core.mobile.cart.model.CartDetail
import core.mobile.cart.model.CartProduct
import core.mobile.payment.viewstate.PaymentOption

data class FACouponCartViewState(
  val cartDetail: CartDetail,
  val cartProducts: List<CartProduct>,
  val paymentOptions: List<PaymentOption>
) : CartViewState {
  companion object {
    val EMPTY =
        FACouponCartViewState(CartDetail.EMPTY_FL, listOf(CartProduct.EMPTY), listOf(PaymentOption.EMPTY))
  }
}
