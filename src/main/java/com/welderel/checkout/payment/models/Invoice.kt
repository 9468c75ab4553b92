package com.welderel.checkout.payment.models

/** The invoice of the payment: a boleta (a receipt), or a factura for a company, with its name and RUT. */
data class Invoice(
    val invoiceType: String = BOLETA,
    val companyName: String = "",
    val rutNumber: String = ""
) {
    companion object {
        const val BOLETA = "BOLETA"
        const val FACTURA = "FACTURA"
    }
}
