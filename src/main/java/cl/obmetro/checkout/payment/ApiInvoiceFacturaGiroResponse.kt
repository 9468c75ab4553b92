package cl.obmetro.checkout.payment

/** The economic activities (giros) a factura can name. */
data class ApiInvoiceFacturaGiroResponse(val data: Data) {

    data class Data(val economicActivities: List<GiroData>)
}
