package cl.obmetro.checkout.payment.api.response

/** The installment counts and deferred months of an external credit card. */
data class AndesApiInstallmentResponse(val data: Data? = null) {

    data class Data(val installments: List<String>? = null, val deferredMonths: List<String>? = null)
}
