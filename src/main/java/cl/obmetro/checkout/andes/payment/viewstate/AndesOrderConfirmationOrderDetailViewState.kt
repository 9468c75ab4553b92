/*
 * Holds the order and customer fields for the order-information part of the confirmation screen as
 * plain strings, and always tags itself ORDER_INFO through type().
 */
package cl.obmetro.checkout.andes.payment.viewstate

/**
 * Dates arrive as two strings, orderDate and orderDisplayDate, and are stored unchanged, with no
 * parsing or formatting here.
 */
data class AndesOrderConfirmationOrderDetailViewState(val orderNumber: String,
                                                      val orderId: String,
                                                      val orderDate: String,
                                                      val firstName: String,
                                                      val lastName: String,
                                                      val email: String,
                                                      val phone: String,
                                                      val country: String,
                                                      val invoiceType: String,
                                                      val orderDisplayDate: String):
    AndesOrderConfirmationComponentViewState {

    override fun type(): AndesOrderConfirmationComponentViewState.Type {
        return AndesOrderConfirmationComponentViewState.Type.ORDER_INFO
    }
}
