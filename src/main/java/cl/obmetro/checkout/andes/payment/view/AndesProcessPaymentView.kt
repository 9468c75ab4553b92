/*
 * Shows the chosen card, total and installment area of a payment screen, along with the pay
 * button, terms checkbox and consent list. bindData picks the card label, the price and which of
 * two card layouts to show from the transactional view state. Afterwards, the update and hide
 * methods let the caller refresh installment text and errors in separate calls. Deferral radio
 * choices go out through Listener, while checkTermsCondition ticks the box and tells
 * TermsCheckBoxListener. Every listener starts as a NO_OP object, so callbacks before registration
 * are dropped.
 */
package cl.obmetro.checkout.andes.payment.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import cl.obmetro.R
import cl.obmetro.catalystregistration.AndesPaymentConsentTemplateViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentTransactionalViewState
import cl.obmetro.checkout.andes.payment.viewstate.SavedCard
import cl.obmetro.checkout.andes.payment.viewstateconverter.PaymentOptionType
import cl.obmetro.common.views.ButtonRed
import cl.obmetro.common.views.TextViewLatoRegular
import kotlinx.android.synthetic.main.view_display_selected_payment.view.*
import org.koin.core.component.KoinComponent

class AndesProcessPaymentView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle), KoinComponent {

    private var listener: Listener = Listener.NO_OP
    private var termConditionListener: AndesPaymentTermsConditionView.Listener = AndesPaymentTermsConditionView.Listener.NO_OP
    private var termsCheckBoxListener: TermsCheckBoxListener = TermsCheckBoxListener.NO_OP
    private var paymentConsentsViewListener: PaymentConsentsView.Listener = PaymentConsentsView.Listener.NO_OP

    /**
     * The two setListener overloads are told apart only by parameter type, so an object
     * implementing both interfaces needs an explicit cast to choose one.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setListener(termConditionListener: AndesPaymentTermsConditionView.Listener) {
        this.termConditionListener = termConditionListener
    }

    init {
        // Inflation must precede every access to the synthetic view fields used by the methods
        // below.
        inflate(context, R.layout.view_display_selected_payment, this)
    }

    fun btnPagar(): ButtonRed {
        return btnPagar
    }

    fun updateProcessPaymentError(error: String = "") {
        processPaymentError.setError(error)
    }

    private fun getLastFourDigitTextFrom(cardDetail: SavedCard, type: PaymentOptionType): String {
        // Only external cards show their provider; every other type uses the fixed CMR label, e.g.
        // provider VISA with digits 1234 gives "VISA***1234".
        val cardType = if (type == PaymentOptionType.EXTERNAL_CREDIT_CARD) "${cardDetail.provider}" else context.getString(R.string.cmr_card)
        return "$cardType***${cardDetail.lastFourDigits}"
    }

    fun bindData(paymentTransactionalViewState: AndesPaymentTransactionalViewState, deferredMonths: Int) {
        // The label is chosen from payOptionViewState.type, while the layout branch below is
        // chosen from cardDetail.type.
        selectedCardView.setData("Payment", getLastFourDigitTextFrom(paymentTransactionalViewState.cardDetail, paymentTransactionalViewState.payOptionViewState.type), "", true)
        // The CMR price wins whenever it is non-empty, e.g. an empty cmrPrice with normalPrice
        // "$10.000" shows "$10.000".
        val priceToShow = if(paymentTransactionalViewState.payOptionViewState.cmrPrice.isNotEmpty()) paymentTransactionalViewState.payOptionViewState.cmrPrice else paymentTransactionalViewState.payOptionViewState.normalPrice
        // Any other card type leaves every field as the layout or an earlier bind left it.
        when(paymentTransactionalViewState.cardDetail.type) {
            PaymentOptionType.EXTERNAL_CREDIT_CARD -> showExternalCreditCardView(priceToShow)
            PaymentOptionType.CMR_CREDIT_CARD -> showCmrCreditCardView(priceToShow, deferredMonths)
            else -> {}
        }
    }

    private fun showExternalCreditCardView(normalPrice: String) {
        tvTotalAmount.text = normalPrice
        tvSinCuotasText.text = context.getString(R.string.payments_sin_cuotas_dropdown_text_external_cc)
        tvPayWith.text = context.getString(R.string.Pago_con_tarjeta_de_crédito)
        tvPayWithSubText.text =  context.getString(R.string.Ingresa_los_datos_de_tu_tarjeta)
        // Hides the deferral radio group, which only the CMR branch shows.
        rdGrpDeferCmr.visibility = View.GONE
    }

    fun guestUserExternalCreditCardView() {
        tvPayWithSubText.text =  context.getString(R.string.payment_type_cc_desc)
    }

    fun updateInstallmentAmountDescription(totalAmount: String) {
        // Reveals the description row; the two hide methods below set it back to GONE.
        linearLayout.visibility = View.VISIBLE
        tvCmrText.text = totalAmount
    }

    fun updateInstallmentAmount(amount: String){
        // Forces the label visible again, because hideInstallmentAmountIfApiFails may have hidden
        // it, and switches it to dark grey.
        tvSinCuotasText.visibility = View.VISIBLE
        tvSinCuotasText.text = amount
        tvSinCuotasText.setTextColor(ContextCompat.getColor(context, R.color.dark_grey))
    }

    fun hideInstallmentAmountDescription() {
        linearLayout.visibility = View.GONE
    }

    /**
     * Unlike hideInstallmentAmountDescription, this also hides the installment amount label.
     */
    fun hideInstallmentAmountIfApiFails(){
        linearLayout.visibility = View.GONE
        tvSinCuotasText.visibility = View.GONE
    }

    private fun showCmrCreditCardView(cmrPrice: String, deferredMonths: Int) {

        tvTotalAmount.text = cmrPrice
        tvSinCuotasText.text = context.getString(R.string.payments_sin_cuotas_dropdown_text_cmr)
        tvPayWith.text = context.getString(R.string.payment_extrernal_cmr_credit_card_sub_title_text)
        tvPayWithSubText.text =  context.getString(R.string.selecciona_cuando_comenzar_a_pagar_y_el_n_mero_de_cuotas)

        rdGrpDeferCmr.visibility = View.VISIBLE
        // The month count fills a placeholder in the string resource, e.g. 3 is passed as "3".
        rdBtnDeferPayment.text = context.getString(R.string.aplazar_pago_por_3_meses, deferredMonths.toString())

        // Each bind replaces the earlier handler and captures this call's deferredMonths. The
        // listener field is read at check time, so a later setListener still takes effect.
        rdGrpDeferCmr.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId) {
                R.id.rdBtnDeferPayment -> listener.onDeferredMonthChecked(deferredMonths)
                R.id.rdBtnPayOnNextCMR -> listener.onPayOnNextCMRChecked()
            }
        }

    }

    interface TermsCheckBoxListener {
        fun onChecked(isChecked: Boolean)

        companion object {
            val NO_OP: TermsCheckBoxListener = object : TermsCheckBoxListener {
                override fun onChecked(isChecked: Boolean) {}
            }
        }
    }

    interface Listener {
        fun onPayOnNextCMRChecked()
        fun onDeferredMonthChecked(monthNumber: Int)

        companion object {
            val NO_OP: Listener = object: Listener {
                override fun onPayOnNextCMRChecked() {}
                override fun onDeferredMonthChecked(monthNumber: Int) {}
            }
        }
    }

    fun bindTermCondition(newConsentResponse: List<AndesPaymentConsentTemplateViewState>) {
        consentCheckBox.bind(newConsentResponse)
    }

    /**
     * Sets the checked state, clears the terms error and enables the pay button in one call, then
     * notifies TermsCheckBoxListener with true; nothing in this view unchecks the box or disables
     * the button again.
     */
    fun checkTermsCondition() {
        cbTermsCheckBox.isChecked = true
        termsConditionErrorView.hideError()
        btnPagar.isEnabled = true
        termsCheckBoxListener.onChecked(true)
    }

    fun setTermsCheckBoxListener(listener: TermsCheckBoxListener) {
        termsCheckBoxListener = listener
    }

    /**
     * spinnerCuotas is a text view, so the chosen option is shown by replacing its text;
     * installmentOptionView exposes it so the caller can attach its own handler.
     */
    fun updateInstallmentOption(option: String) {
        spinnerCuotas.text = option
    }
    fun installmentOptionView(): TextViewLatoRegular {
        return spinnerCuotas
    }

    fun hideProcessPaymentError() {
        processPaymentError.hideError()
    }

    /**
     * Forwards the template id, which may be null, to the consent view.
     */
    fun onAcceptDynamicConsent(consentTemplateId: String?) {
        consentCheckBox.onAcceptDynamicConsent(consentTemplateId)
    }

}
