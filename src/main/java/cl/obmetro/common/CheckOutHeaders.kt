package cl.obmetro.common

/** Headers that tell the backend which checkout screen a request comes from. */
object CheckOutHeaders {

    const val ORIGIN_HEADER = "X-Origin"

    /** For example "Payment" gives {X-Origin: Payment}. */
    fun getPaymentOriginHeaders(origin: String): Map<String, String> = mapOf(ORIGIN_HEADER to origin)
}
