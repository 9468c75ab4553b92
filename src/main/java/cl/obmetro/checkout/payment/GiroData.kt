package cl.obmetro.checkout.payment

/** An economic activity (giro) a factura can name. */
data class GiroData(val code: String = "", val name: String = "") {
    companion object {
        val EMPTY = GiroData()
    }
}
