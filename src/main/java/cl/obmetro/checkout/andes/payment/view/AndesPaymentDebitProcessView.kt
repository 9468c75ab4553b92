/*
 * Renders the debit-card payment step: a header, the selected card labelled with its last four
 * digits, the total amount, and a terms checkbox above a continue button. bindData stores the
 * AndesPaymentInterface and fills the texts from the transactional view state. bindConsent and
 * onAcceptDynamicConsent pass through to the terms checkbox view. onAcceptTermCondition ticks the
 * box, hides the terms error and enables continue. showView and hideView only toggle visibility,
 * and init makes the view visible from the start.
 */
package cl.obmetro.checkout.andes.payment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cl.obmetro.R
import cl.obmetro.catalystregistration.AndesPaymentConsentTemplateViewState
import cl.obmetro.checkout.andes.payment.paymentinterface.AndesPaymentInterface
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentTransactionalViewState
import cl.obmetro.checkout.andes.payment.viewstate.SavedCard
import cl.obmetro.checkout.andes.payment.viewstateconverter.PaymentOptionType
import kotlinx.android.synthetic.main.layout_debit_card_view.view.*

class AndesPaymentDebitProcessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Defaults to NO_OP until bindData replaces it with the interface it receives.
    private var debitInterface: AndesPaymentInterface = AndesPaymentInterface.NO_OP

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_debit_card_view, this)
        showView()
    }

    private val termConditionLister = object : AndesPaymentTermsConditionView.Listener {
        override fun termsConditionClicked() {
            debitInterface.navigateToTermsCondition(PaymentOptionType.EXTERNAL_DEBIT_CARD)
        }
    }

    // Every type other than EXTERNAL_DEBIT_CARD gets the Welderel debit label.
    private fun getDebitCartTitleText(payOptionViewState: AndesPaymentTransactionalViewState): CharSequence {
        return when (payOptionViewState.payOptionViewState.type) {
            PaymentOptionType.EXTERNAL_DEBIT_CARD -> {
                getExternalCardName(cardDetail = payOptionViewState.cardDetail)
            }
            else -> {
                getWelderelDebitCardName(cardDetail = payOptionViewState.cardDetail)
            }
        }
    }

    // Example: lastFourDigits 1234 gives the prefix string followed by " ***1234".
    private fun getExternalCardName(cardDetail: SavedCard): CharSequence {
        return context.getString(R.string.payment_external_debit_card_prefix_text) +
            " ***${cardDetail.lastFourDigits}"
    }

    private fun getWelderelDebitCardName(cardDetail: SavedCard): CharSequence {
        return context.getString(R.string.payment_welderel_debit_card_title_text) +
            " ***${cardDetail.lastFourDigits}"
    }

    fun bindConsent(response: List<AndesPaymentConsentTemplateViewState>) {
        termsCheckBox.bind(response)
    }

    fun bindData(paymentTransactionalViewState: AndesPaymentTransactionalViewState, debitInterface: AndesPaymentInterface) {
        this.debitInterface = debitInterface
        // The header depends only on the option type: BANCO_WELDEREL_DEBIT_CARD gets its own
        // header and every other type gets the generic debit title. The card name below is chosen
        // by a different check, on EXTERNAL_DEBIT_CARD.
        tvPayWith.text =
            if (paymentTransactionalViewState.payOptionViewState.type == PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD) {
                context.getString(R.string.payment_welderel_debit_card_screen_one_header_text)
            } else {
                context.getString(R.string.payment_type_debit_title)
            }

        // Passes a fixed "Payment" label first, the card name from getDebitCartTitleText second,
        // and an empty string third, with the change button requested.
        selectedCardView.setData("Payment", getDebitCartTitleText(paymentTransactionalViewState), "", shouldShowCambiarButton = true)

        val normalPrice = paymentTransactionalViewState.payOptionViewState.normalPrice

        val cmrPrice = paymentTransactionalViewState.payOptionViewState.cmrPrice

        // The CMR price takes priority whenever it is non-empty. For example, cmrPrice "" shows
        // normalPrice, while cmrPrice "9.990" shows 9.990.
        if (cmrPrice.isNotEmpty()) {
            tvTotalAmount.text = cmrPrice
        } else {
            tvTotalAmount.text = normalPrice
        }
    }

    // Exposes the continue button so callers outside this view can reach it.
    fun buttonContinue() = btnContinue

    fun hideView() {
        visibility = GONE
    }

    fun onAcceptDynamicConsent(consentTemplateId: String?) {
        termsCheckBox.onAcceptDynamicConsent(consentTemplateId)
    }

    // Updates the checkbox, the error and the continue button together so that the three stay
    // consistent when terms are accepted from outside the checkbox.
    fun onAcceptTermCondition() {
        cbTermsCheckBox.isChecked = true
        vwTermConditionError.hideError()
        btnContinue.isEnabled = true
    }

    fun showView() {
        visibility = VISIBLE
    }
}
