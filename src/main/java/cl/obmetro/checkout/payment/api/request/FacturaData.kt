package cl.obmetro.checkout.payment.api.request

/** The invoice of an order: its type ("BOLETA" or "FACTURA") and, for a factura, the organization. */
data class FacturaData(val invoiceType: String = "", val organization: Organization? = null) {
    companion object {
        val EMPTY = FacturaData()
    }
}
