package cl.obmetro.checkout.payment.api.response

/** The amount of one installment of a CMR plan. */
data class AndesCmrInstallmentAmountResponse(val data: Data? = null) {

    data class Data(val installment: Price.Amount? = null)
}
