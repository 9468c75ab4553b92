/*
 * Carries the order number, payment data and preferred options for the payment-detail part of the
 * confirmation screen, always tagged ORDER_PAYMENT_DETAIL.
 */
package cl.obmetro.checkout.andes.payment.viewstate

data class AndesOrderConfirmationPaymentDetailsViewState(val orderNumber: String,
                                                         val payment: PaymentData,
                                                         val preferredList: List<PreferredOptionsViewState>):
    AndesOrderConfirmationComponentViewState {
    override fun type(): AndesOrderConfirmationComponentViewState.Type {
        return AndesOrderConfirmationComponentViewState.Type.ORDER_PAYMENT_DETAIL
    }
}
