/*
 * Callbacks for the payment-options step: boleta and factura invoice outcomes, an updated promise
 * id, and an error alert taking a PaymentErrorViewState. NO_OP gives every method an empty body
 * for holders needing a non-null listener.
 */
package cl.obmetro.checkout.andes.payment.paymentinterface

import cl.obmetro.checkout.payment.api.request.FacturaData

interface AndesPaymentOptionsInterface {
    fun onSuccessBoletaInvoice()
    /**
     * Only the factura success callback carries data; the other invoice callbacks report the
     * outcome alone.
     */
    fun onSuccessFacturaInvoice(data: FacturaData, name: String)
    fun onFailureFacturaInvoice()
    fun onFailureBoletaInvoice()
    fun updatedPromiseId(promiseId: String)
    fun showAlertAndNavigate(paymentError: PaymentErrorViewState)

    companion object {
        val NO_OP: AndesPaymentOptionsInterface = object : AndesPaymentOptionsInterface {
            override fun onSuccessBoletaInvoice() {
            }

            override fun onSuccessFacturaInvoice(data: FacturaData, name: String) {
            }

            override fun onFailureFacturaInvoice() {
            }

            override fun onFailureBoletaInvoice() {
            }

            override fun updatedPromiseId(promiseId: String) {
            }

            override fun showAlertAndNavigate(paymentError: PaymentErrorViewState) {
            }
        }
    }
}
