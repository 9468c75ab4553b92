/*
 * Order confirmation record whose header values are fixed, while its nested lists and summaries
 * stay reassignable vars after construction.
 */
package com.welderel.checkout.ocp.models

data class OrderConfirm(
    val name: String? = "",
    val applicationNo: String? = "",
    val date: String? = "",
    val email: String? = "",
    val orderStatus: Int = 1,
    val deliveryInfo: String? = "",
    var deliveryTypes: ArrayList<DeliveryType>? = null,
    var purchaseSummary: PurchaseSummary? = null,
    var orders: ArrayList<Order>? = null,
    var paymentDetails: ArrayList<PaymentDetail>? = null,
    var favourite : Favourite? =null
)
