/*
 * One delivery status step: its message and whether it is active, which defaults to false.
 */
package cl.obmetro.checkout.andes.payment.viewstate

data class AndesOrderStatus(val isActive: Boolean = false, val message: String)
