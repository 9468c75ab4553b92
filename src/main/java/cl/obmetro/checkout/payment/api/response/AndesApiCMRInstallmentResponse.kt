package cl.obmetro.checkout.payment.api.response

/** The installment plans of a CMR card. */
data class AndesApiCMRInstallmentResponse(val data: Data? = null) {

    data class Data(val installments: List<Installment>? = null)

    data class Installment(val count: Int? = null, val deferred: List<Deferred>? = null)
}
