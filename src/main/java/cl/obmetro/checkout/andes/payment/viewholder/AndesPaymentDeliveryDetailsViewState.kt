/*
 * Wraps a purchase's delivery groups as a payment screen component that reports the
 * PAYMENT_PURCHASE_SUMMARY type.
 */
package cl.obmetro.checkout.andes.payment.viewholder

import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentComponentViewState
import cl.obmetro.shipping.viewstate.DeliveryDetailsGroupInfo

data class AndesPaymentDeliveryDetailsViewState(val deliveryDetails: List<DeliveryDetailsGroupInfo>) : AndesPaymentComponentViewState {
    override fun type(): AndesPaymentComponentViewState.Type {
            return AndesPaymentComponentViewState.Type.PAYMENT_PURCHASE_SUMMARY
    }

    companion object {
        /**
         * Holds no groups, so the nested adapter renders zero rows.
         */
        val EMPTY = AndesPaymentDeliveryDetailsViewState(listOf())
    }
}
