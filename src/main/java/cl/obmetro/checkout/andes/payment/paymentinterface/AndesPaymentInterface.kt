/*
 * Declares the callbacks a payment screen offers to the code driving payment. They cover error and
 * success reporting, opening and dismissing loading, payment and iframe dialogs, installment
 * options, consent handling and terms navigation. The companion's NO_OP lets a holder keep a
 * non-null reference that silently ignores every call.
 */
package cl.obmetro.checkout.andes.payment.paymentinterface

import cl.obmetro.catalystregistration.AndesPaymentConsentTemplateViewState
import cl.obmetro.catalystregistration.HighLightTextViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesCreateOrderViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentTransactionalViewState
import cl.obmetro.checkout.andes.payment.viewstate.SavedCard
import cl.obmetro.checkout.andes.payment.viewstateconverter.PaymentOptionType
import cl.obmetro.common.ErrorType

/**
 * showAlertAndNavigate receives a PaymentErrorViewState, the same type
 * AndesPaymentError.getPaymentError returns. onConsentChecked receives a MutableList, so an
 * implementation may change the caller's list in place.
 */
interface AndesPaymentInterface {

    fun paymentProcessError(error: ErrorType, message: String)
    fun openPaymentPagarBottomView(paymentTransactionalViewState: AndesPaymentTransactionalViewState, savedCard: SavedCard)
    fun showAlertAndNavigate(paymentError: PaymentErrorViewState)
    fun openLoadingBottomSheetFragment()
    fun dismissLoadingBottomSheetFragment()
    fun dismissProcessPaymentDialog()
    fun onPaymentSuccess(viewState: AndesCreateOrderViewState)
    fun retryFailure()
    fun openInstallmentOptionsDialog()
    fun dismissIFrameDialog()
    fun onConsentChecked(updatedList: MutableList<AndesPaymentConsentTemplateViewState>)
    fun onConsentClicked(viewState: HighLightTextViewState)
    fun navigateToConsentActivity(viewState: HighLightTextViewState)
    fun navigateToTermsCondition(paymentOptionType: PaymentOptionType)

    companion object {
        // A single shared object that overrides all fourteen methods with empty bodies. Any call
        // through it is dropped without error or return value, and the object carries no state.
        val NO_OP: AndesPaymentInterface = object : AndesPaymentInterface {
            override fun paymentProcessError(error: ErrorType, message: String) {
            }

            override fun openPaymentPagarBottomView(
                paymentTransactionalViewState: AndesPaymentTransactionalViewState,
                savedCard: SavedCard
            ) {
            }

            override fun openLoadingBottomSheetFragment() {
            }

            override fun dismissLoadingBottomSheetFragment() {
            }

            override fun dismissProcessPaymentDialog() {
            }

            override fun onPaymentSuccess(viewState: AndesCreateOrderViewState) {
            }

            override fun retryFailure() {
            }

            override fun openInstallmentOptionsDialog() {
            }

            override fun dismissIFrameDialog() {
            }

            override fun showAlertAndNavigate(paymentError: PaymentErrorViewState) {
            }

            override fun onConsentChecked(updatedList: MutableList<AndesPaymentConsentTemplateViewState>) {
            }

            override fun onConsentClicked(viewState: HighLightTextViewState) {
            }

            override fun navigateToTermsCondition(paymentOptionType: PaymentOptionType) {
            }

            override fun navigateToConsentActivity(viewState: HighLightTextViewState) {
            }
        }
    }
}
