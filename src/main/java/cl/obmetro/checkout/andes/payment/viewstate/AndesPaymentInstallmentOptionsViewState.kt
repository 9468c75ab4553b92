/*
 * One installment choice: its label, numeric value and a mutable selection flag.
 */
package cl.obmetro.checkout.andes.payment.viewstate

data class AndesPaymentInstallmentOptionsViewState(val displayText: String, val value: Int, var isSelect: Boolean = false)
