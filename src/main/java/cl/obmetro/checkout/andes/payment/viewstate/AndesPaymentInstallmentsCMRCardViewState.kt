/*
 * Wraps the installment entries for the CMR card; EMPTY holds no entries.
 */
package cl.obmetro.checkout.andes.payment.viewstate

class AndesPaymentInstallmentsCMRCardViewState(
    val installments: List<InstallmentViewState>
) {
    companion object {
        val EMPTY = AndesPaymentInstallmentsCMRCardViewState(
            installments = listOf()
        )
    }
}
