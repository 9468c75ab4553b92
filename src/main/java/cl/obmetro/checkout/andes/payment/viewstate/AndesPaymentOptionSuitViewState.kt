/*
 * View state for the row choosing an OptionSuit, with invoice details, a listener switch, and fpay
 * linking status and URL. Unlike the sibling states, it is not Parcelable.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentComponentViewState.Type

data class AndesPaymentOptionSuitViewState(
    val optionSuit: OptionSuit,
    val invoiceViewState: AndesPaymentInvoiceViewState = AndesPaymentInvoiceViewState.EMPTY,
    val listenerEnabled: Boolean = true,
    val isUserLinkedWithFpay: Boolean = false,
    val fpayLinkingUrl: String
) : AndesPaymentComponentViewState {

    companion object {
        /**
         * Passes listenerEnabled as false, unlike the default of true.
         */
        val EMPTY = AndesPaymentOptionSuitViewState(
            OptionSuit.BOLETA,
            AndesPaymentInvoiceViewState.EMPTY,
            false,
            false,
            ""
        )
    }

    override fun type() = Type.PAYMENT_OPTION_SUIT

    enum class OptionSuit {
        BOLETA, FACTURA
    }
}
