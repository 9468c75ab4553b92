/*
 * Data record for one payment on a customer order, which Moshi reads and writes through a
 * generated adapter; every field is optional and defaults to null.
 */
package core.mobile.order.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerOrderPayment(
    val name: String? = null,
    val type: String? = null,
    val paymentMode: String? = null,
    val maskedCardNumber: String? = null,
    val psp: String? = null,
    val provider: String? = null,
    val cmrPoints: Long? = null,
    val installments: String? = null,
    val fraudInfo: FraudInfo? = null,
    val price: PriceClass? = null
)
