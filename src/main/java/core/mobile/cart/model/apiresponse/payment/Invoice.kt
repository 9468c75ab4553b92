package core.mobile.cart.model.apiresponse.payment

import com.squareup.moshi.JsonClass

/** The invoice data saved on the payment intent: boleta or factura, with the company's name and document. */
@JsonClass(generateAdapter = true)
data class Invoice(
    val invoiceType: String?,
    val companyName: String?,
    val documentNumber: String?
)

/** An invoice type the cart can take ("FACTURA", ...), its status and why it is disabled. */
@JsonClass(generateAdapter = true)
data class ApiInvoiceTypes(
    val name: String?,
    val status: String?,
    val disableReasons: List<String>?
)
