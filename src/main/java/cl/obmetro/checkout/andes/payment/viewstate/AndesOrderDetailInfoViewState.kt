/*
 * Wraps the sub-orders for the ORDER_DETAIL component of the confirmation screen; EMPTY carries no
 * sub-orders.
 */
package cl.obmetro.checkout.andes.payment.viewstate

data class AndesOrderDetailInfoViewState(
    val subOrderList: List<PaymentSubOrder>
) : AndesOrderConfirmationComponentViewState {
    override fun type(): AndesOrderConfirmationComponentViewState.Type {
        return AndesOrderConfirmationComponentViewState.Type.ORDER_DETAIL
    }

    companion object {
        val EMPTY = AndesOrderDetailInfoViewState(emptyList())
    }
}
