/*
 * Bundles the order total with one more confirmation component in a single item, which always
 * reports itself as the ORDER_TOTAL kind.
 */
package cl.obmetro.checkout.andes.payment.viewstate

data class AndesOrderConfirmationAndesTotalAndPaymentDetailsViewState(val totalViewState: AndesOrderConfirmationTotalViewState,
                                                                      val paymentDetailsViewState: AndesOrderConfirmationComponentViewState):
    AndesOrderConfirmationComponentViewState {
    override fun type(): AndesOrderConfirmationComponentViewState.Type {
        // The type stays ORDER_TOTAL whatever kind the nested paymentDetailsViewState reports.
        return AndesOrderConfirmationComponentViewState.Type.ORDER_TOTAL
    }

}
