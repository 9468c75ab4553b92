/*
 * Holds the amount per installment and the total amount as display strings.
 */
package cl.obmetro.checkout.andes.payment.viewstate

class AndesPaymentInstallmentsCMRAmountViewState(
    val installmentAmount: String,
    val totalInstallmentAmount: String
)
