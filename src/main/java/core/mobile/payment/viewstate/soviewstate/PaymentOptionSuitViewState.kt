/*
 * Tags the payment options as TICKET or BILL, and EMPTY defaults to TICKET. This state has no
 * Parcel code.
 */
package core.mobile.payment.viewstate.soviewstate

data class PaymentOptionSuitViewState(val optionSuit: OptionSuit) : PaymentComponentViewState {
    enum class OptionSuit { TICKET, BILL }

    override fun type() = PaymentComponentViewState.Type.PAYMENT_OPTION_SUIT

    companion object {
        val EMPTY = PaymentOptionSuitViewState(OptionSuit.TICKET)
    }
}
