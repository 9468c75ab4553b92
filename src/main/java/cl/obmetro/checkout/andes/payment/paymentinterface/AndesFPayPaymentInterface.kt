/*
 * Defines the listener the FPay fragment reports to, with NO_OP as a do-nothing default. The FPay
 * fragment starts with NO_OP and replaces it through setListener, so any event raised before that
 * is dropped silently. From that fragment, openFpayApp receives app links and onPaymentSuccess the
 * created order. onPaymentFailure receives cancels, timeouts and generic errors, and
 * showAlertAndNavigate receives classified errors.
 */
package cl.obmetro.checkout.andes.payment.paymentinterface

import cl.obmetro.catalystregistration.AndesPaymentConsentTemplateViewState
import cl.obmetro.catalystregistration.HighLightTextViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesCreateOrderViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentOptionsViewState

/**
 * Payment Interface.
 * Callbacks for the FPay payment flow.
 */
interface AndesFPayPaymentInterface {

    fun showAlertAndNavigate(paymentError: PaymentErrorViewState)
    fun openStepTwo(iFrameUrl: String, payOptionViewState: AndesPaymentOptionsViewState,
                    paymentIntentId: String,
                    paymentConsents: MutableList<AndesPaymentConsentTemplateViewState>)

    fun openFpayApp(url: String)
    fun onPaymentSuccess(viewState: AndesCreateOrderViewState)
    /**
     * The empty-string default lets the fragment report cancels and timeouts without a message;
     * the NO_OP override inherits this default.
     */
    fun onPaymentFailure(message: String = "")
    fun onDismiss()
    fun navigateToTermsAndConditions()
    fun navigateToConsentActivity(viewState: HighLightTextViewState)

    companion object {
        val NO_OP = object : AndesFPayPaymentInterface{
            override fun showAlertAndNavigate(paymentError: PaymentErrorViewState) {
                // Nothing to do.
            }

            override fun openStepTwo(
                    iFrameUrl: String, payOptionViewState: AndesPaymentOptionsViewState,
                    paymentIntentId: String,
                    paymentConsents: MutableList<AndesPaymentConsentTemplateViewState>) {
                // Nothing to do.
            }

            override fun openFpayApp(url: String) {
                // Nothing to do.
            }

            override fun onPaymentSuccess(viewState: AndesCreateOrderViewState) {
                // Nothing to do.
            }

            override fun onPaymentFailure(message: String) {
                // Nothing to do.
            }

            override fun onDismiss() {
                // Nothing to do.
            }

            override fun navigateToTermsAndConditions() {
                // Nothing to do.
            }

            override fun navigateToConsentActivity(viewState: HighLightTextViewState) {
                // Nothing to do.
            }

        }
    }
}
