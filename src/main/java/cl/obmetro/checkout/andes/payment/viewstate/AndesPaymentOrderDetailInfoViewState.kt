/*
 * Order confirmation component holding the sub-orders for the order detail section; EMPTY carries
 * an empty list.
 */
package cl.obmetro.checkout.andes.payment.viewstate

data class AndesPaymentOrderDetailInfoViewState(val subOrderList: List<PaymentSubOrder>) : AndesOrderConfirmationComponentViewState {
    companion object {
        val EMPTY = AndesPaymentOrderDetailInfoViewState(listOf())
    }

    override fun type() = AndesOrderConfirmationComponentViewState.Type.ORDER_DETAIL
}
