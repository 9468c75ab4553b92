/*
 * Binds a checkout row where the user picks BOLETA or FACTURA, sees saved invoice details and a
 * link prompt for FPay. bind first sets the radio buttons, the visibility of the factura controls
 * and the invoice block from the view state. Only after that does it reattach the click and change
 * listeners, which pass the user's choices to the adapter's Listener. setInvoiceInfo fills the
 * invoice block and wires its edit and delete buttons. The country code from the Koin-injected
 * UserProfileHelper decides whether the linking prompt can appear at all.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cl.obmetro.R
import cl.obmetro.checkout.andes.payment.adapter.AndesPaymentOptionsAdapter
import cl.obmetro.common.UserProfileHelper
import kotlinx.android.synthetic.main.row_e_commerce_payment_option_suit.view.*
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AndesECommercePaymentOptionSuitViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val listener: AndesPaymentOptionsAdapter.Listener,
    private val isOptionSuitEnabled: Boolean,
    private val isFacturaEnabled: String
) : AndesPaymentOptionsViewHolder( inflater, parent, R.layout.row_e_commerce_payment_option_suit), KoinComponent {
    
    private val userProfileHelper: UserProfileHelper by inject()
    
    override fun bind(viewState: AndesPaymentComponentViewState) {
        // This is an unchecked cast, so passing any other AndesPaymentComponentViewState throws
        // ClassCastException.
        val suitViewState = viewState as AndesPaymentOptionSuitViewState
        
        // The change listener is removed first so that setting isChecked during a rebind does not
        // report a choice the user never made; it is set again further down.
        itemView.rdGrpPaymentOption.setOnCheckedChangeListener(null)
        
        itemView.rdBtnTicket.isChecked = suitViewState.optionSuit == AndesPaymentOptionSuitViewState.OptionSuit.BOLETA
        itemView.rdBtnBill.isChecked = suitViewState.optionSuit == AndesPaymentOptionSuitViewState.OptionSuit.FACTURA
        itemView.ivFpay.setImageResource(R.drawable.ic_e_commerce_payment_pay_option_fpay)
        // The bill radio appears only when the flag is true and the string equals "ENABLED"
        // exactly; otherwise btnFactura's visibility is left as it was.
        if(isOptionSuitEnabled && isFacturaEnabled == "ENABLED") {
            itemView.rdBtnBill.visibility = View.VISIBLE
            itemView.btnFactura.visibility = View.GONE
        } else {
            itemView.rdBtnBill.visibility = View.GONE
        }
        
        itemView.rdGrpPaymentOption.visibility = View.VISIBLE

        // For FACTURA the invoice block is filled only when both name and rut are non-empty;
        // otherwise lytBill keeps its current visibility.
        when(suitViewState.optionSuit) {
            AndesPaymentOptionSuitViewState.OptionSuit.BOLETA -> {
                itemView.lytBill.visibility = View.GONE
            }

            AndesPaymentOptionSuitViewState.OptionSuit.FACTURA -> {
                if(suitViewState.invoiceViewState.name.isNotEmpty() && suitViewState.invoiceViewState.rut.isNotEmpty()) {
                    setInvoiceInfo(suitViewState.invoiceViewState)
                }
            }

            else -> {

            }
        }

        itemView.btnFactura.setOnClickListener {
            listener.onPaymentFacturaModalClicked()
        }
        
        itemView.rdGrpPaymentOption.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId) {
                R.id.rdBtnBill -> listener.onPaymentOptionSuitChanged(AndesPaymentOptionSuitViewState.OptionSuit.FACTURA)
                R.id.rdBtnTicket -> listener.onPaymentOptionSuitChanged(AndesPaymentOptionSuitViewState.OptionSuit.BOLETA)
            }
        }

        // For "PE" the prompt is hidden whatever the linking state; elsewhere it is hidden once
        // the user is linked.
        if(userProfileHelper.countryCode() == "PE"){
            itemView.vWVinculationLinking.visibility(View.GONE)
        } else if(suitViewState.isUserLinkedWithFpay) {
            itemView.vWVinculationLinking.visibility(View.GONE)
        } else {
            itemView.vWVinculationLinking.visibility(View.VISIBLE)
        }

        itemView.vWVinculationLinking.setOnClickListener {
            listener.onFPayLinkingTextClicked(suitViewState.fpayLinkingUrl)
        }

    }

    private fun setInvoiceInfo(invoiceViewState: AndesPaymentInvoiceViewState) {
        itemView.lytBill.visibility = View.VISIBLE
        itemView.faturaName.text = invoiceViewState.name
        itemView.facturaRut.text = invoiceViewState.rut
        itemView.faturaEconimicData.text = invoiceViewState.giroName

        itemView.facturaEdit.setOnClickListener {
            listener.invoiceEdit()
        }

        itemView.facturaDelete.setOnClickListener {
            listener.invoiceDelete()
        }
    }
}
