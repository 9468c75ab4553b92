package cl.obmetro.checkout.payment.api.request

/** The body that asks the amount of one CMR installment plan. */
data class AndesCmrInstallmentAmountRequest(val data: CmrInstallmentAmountData) {

    data class CmrInstallmentAmountData(
        val cardId: String,
        val source: String,
        val installments: Int,
        val deferredMonths: Int
    )
}
