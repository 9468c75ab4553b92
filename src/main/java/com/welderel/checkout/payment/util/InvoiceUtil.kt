package com.welderel.checkout.payment.util

import com.welderel.checkout.payment.models.Invoice

/** The invoice request that puts a boleta in place of this factura; null when it is a boleta already. */
fun Invoice.convertToBoletaApiModel(): Map<String, Any>? =
    if (invoiceType == Invoice.FACTURA) mapOf("invoiceType" to Invoice.BOLETA) else null
