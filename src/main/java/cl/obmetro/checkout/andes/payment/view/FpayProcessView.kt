/*
 * A custom LinearLayout that inflates the wallet payment layout and fills it from an
 * AndesPaymentOptionsViewState, showing the selected-card row and a total amount. The "cambiar"
 * listener is stored first and handed to selectedCardView only inside bindData, so set it before
 * binding.
 */
package cl.obmetro.checkout.andes.payment.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import cl.obmetro.R
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentOptionsViewState
import cl.obmetro.common.views.ButtonRed
import kotlinx.android.synthetic.main.view_fpay_wallet_payment.view.*
import org.koin.core.component.KoinComponent

class FpayProcessView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attributeSet, defStyleAttr), KoinComponent {
    private var termsConditionListener: AndesPaymentTermsConditionView.Listener = AndesPaymentTermsConditionView.Listener.NO_OP
    private var cambiarListener: AndesSelectedDetailsComponentView.Listener = AndesSelectedDetailsComponentView.Listener.NO_OP

    init {
        inflate(context, R.layout.view_fpay_wallet_payment, this)
    }

    fun bindData(paymentOptionsViewState: AndesPaymentOptionsViewState) {
        selectedCardView.setData(
            "Payment", context.getString(R.string.app_fpay), "",
            true
        )

       selectedCardView.setChangeAddressText(context.getString(R.string.text_cambiar))
       // Passes the listener held now; one set later reaches selectedCardView only on the next
       // bindData call.
       selectedCardView.setListener(cambiarListener)

        val normalPrice = paymentOptionsViewState.normalPrice
        val cmrPrice = paymentOptionsViewState.cmrPrice

        // A non-empty cmrPrice takes precedence: cmrPrice "" with normalPrice "$10.000" shows
        // "$10.000".
        if (cmrPrice.isNotEmpty()) {
           tvTotalAmount.text = cmrPrice
        } else {
           tvTotalAmount.text = normalPrice
        }
    }

    /**
     * Callers attach their own click handling to the returned button.
     */
    fun continueButton(): ButtonRed {
       return btnContinue
    }

    /**
     * Only turns the continue button on; nothing here turns it off.
     */
    fun enableCheckBox() {
       btnContinue.isEnabled = true
    }

    fun setCambiarListener(listener: AndesSelectedDetailsComponentView.Listener) {
        this.cambiarListener = listener
    }

    fun setTermsConditionListener(listener: AndesPaymentTermsConditionView.Listener) {
        this.termsConditionListener = listener
    }
}
