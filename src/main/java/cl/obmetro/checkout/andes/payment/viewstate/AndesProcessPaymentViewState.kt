/*
 * Declares an empty view-state class with no fields or behavior.
 */
package cl.obmetro.checkout.andes.payment.viewstate

class AndesProcessPaymentViewState
