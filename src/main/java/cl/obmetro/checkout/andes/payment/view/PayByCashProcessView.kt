/*
 * Shows the pay-by-cash step of checkout by inflating its layout into itself, exposing the
 * continue button and filling the total amount and collection-time alert from values the caller
 * passes in. Consent handling is passed to the nested PaymentConsentsView, whose list must be set
 * through bindDynamicConsent before onAcceptDynamicConsent has entries to tick.
 */
package cl.obmetro.checkout.andes.payment.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import cl.obmetro.R
import cl.obmetro.catalystregistration.AndesPaymentConsentTemplateViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentOptionsViewState
import cl.obmetro.common.views.ButtonAquaBlue
import cl.obmetro.common.views.TextViewLatoBold
import cl.obmetro.common.views.TextViewLatoRegular
import org.koin.core.component.KoinComponent

class PayByCashProcessView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr), KoinComponent {

    init {
        // Inflating with this view as parent attaches the layout's children directly, so every
        // later findViewById call searches them.
        View.inflate(context, R.layout.view_pay_by_cash_payment, this)
    }

    fun reserveButton(): ButtonAquaBlue {
        return findViewById<ButtonAquaBlue>(R.id.btnContinue)
    }

    fun bindData(
        paymentOptionsViewState: AndesPaymentOptionsViewState,
    ) {
        // bindData always re-enables the same button that reserveButton hands out.
        findViewById<ButtonAquaBlue>(R.id.btnContinue).isEnabled = true
        val totalPrice = paymentOptionsViewState.normalPrice
        val totalCMRPrice = paymentOptionsViewState.cmrPrice
        // The CMR price wins whenever it is non-empty; for example, with cmrPrice "" and
        // normalPrice "$10.000" the total shows "$10.000".
        if (totalCMRPrice.isNotEmpty()) {
            findViewById<TextViewLatoBold>(R.id.tvTotalAmount).text = totalCMRPrice
        } else {
            findViewById<TextViewLatoBold>(R.id.tvTotalAmount).text = totalPrice
        }
    }

    fun bindDynamicConsent(response: List<AndesPaymentConsentTemplateViewState>) {
        findViewById<PaymentConsentsView>(R.id.vW_consent).bind(response)
    }

    fun onAcceptDynamicConsent(consentTemplateId: String?) {
        findViewById<PaymentConsentsView>(R.id.vW_consent).onAcceptDynamicConsent(consentTemplateId)
    }

    /**
     * The date string is substituted into the placeholder of the alert string resource.
     */
    fun setCollectionTime(dateString: String) {
        findViewById<TextViewLatoRegular>(R.id.tvVwAlertMessage).text =
            String.format(resources.getString(R.string.pay_by_cash_time_alert), dateString)
    }
}
