package cl.obmetro.analytics

import android.os.Bundle

/** The values of the order confirmation's Firebase purchase event. */
data class OrderConfirmationFirebaseEventListModal(
    val currencyCode: String,
    val couponCode: String,
    val shipping: String,
    val coupon: String,
    val transactionID: String,
    val revenue: String,
    val purchaseEvent: String,
    val paymentMethod: String,
    val paymentType: String,
    val itemScope: String,
    val productData: ArrayList<Bundle>
)
