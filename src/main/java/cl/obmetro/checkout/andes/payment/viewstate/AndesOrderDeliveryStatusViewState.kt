/*
 * Carries the delivery status steps and an invoice type as the ORDER_STATUS component of the
 * confirmation screen.
 */
package cl.obmetro.checkout.andes.payment.viewstate

data class AndesOrderDeliveryStatusViewState(
    val status: List<AndesOrderStatus>,
    val invoiceType: String,
) : AndesOrderConfirmationComponentViewState {
    companion object {
        /**
         * EMPTY holds no status steps and an empty invoice type.
         */
        val EMPTY = AndesOrderDeliveryStatusViewState(
            status = emptyList(),
            invoiceType = ""
        )
    }

    override fun type(): AndesOrderConfirmationComponentViewState.Type {
        return AndesOrderConfirmationComponentViewState.Type.ORDER_STATUS
    }
}
