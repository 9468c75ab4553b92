/*
 * Holds the analytics values of a placed order, with an all-blank EMPTY value for when no order
 * data is available.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import cl.obmetro.analytics.OrderConfirmationFirebaseEventListModal

/** What the order confirmation's analytics events tell of the placed order. */
data class AndesOrderConfirmationAnalyticsDataViewState(
    val productString: String,
    val purchaseId: String,
    val purchaseRevenue: String,
    val valueOfPurchase: String,
    val paymentMethod: String,
    val orderTotal: String,
    val shippingCost: String,
    val purchasedSkus: String,
    val productprices: String,
    val firebaseEventListModal: OrderConfirmationFirebaseEventListModal
) {
    companion object {
        /**
         * Nine blank strings, then an event modal with ten blank strings and an empty item list,
         * matching the two constructors' parameter order.
         */
        val EMPTY = AndesOrderConfirmationAnalyticsDataViewState(
            "", "", "", "", "", "", "", "", "",
            OrderConfirmationFirebaseEventListModal("", "", "", "", "", "", "", "", "", "", arrayListOf())
        )
    }
}
