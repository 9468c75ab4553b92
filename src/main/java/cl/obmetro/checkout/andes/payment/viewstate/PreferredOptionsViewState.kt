/*
 * Immutable record of preferred delivery and payment choices; all eleven fields are required, and
 * only cmrPoints is numeric.
 */
package cl.obmetro.checkout.andes.payment.viewstate

data class PreferredOptionsViewState(
    val deliveryMethod: String,
    val paymentName: String,
    val cardNumber: String,
    val barcode: String,
    val psp: String,
    val cmrPoints: Int,
    val provider: String,
    val installments: String,
    val paymentMode: String,
    val cardId: String,
    val type: String
)
