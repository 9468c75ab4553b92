/*
 * Runs the wallet payment step of checkout: it shows the chosen payment option with its consent
 * checkboxes, and on continue asks the payment view model to set the payment intent method to
 * WALLET. A successful intent response starts a delivery-group reservation through the shipping
 * view model. A reservation whose status is reserved starts the commit call, and a successful
 * commit passes the returned iframe URL to the listener's openStepTwo. Errors are mapped through
 * AndesPaymentError and reported to the listener; reservation and commit errors also cancel the
 * reservation. setArguments must supply the view state, intent id and promise id before the view
 * is created, and until setListener is called every callback goes to
 * AndesFPayPaymentInterface.NO_OP.
 */
package cl.obmetro.checkout.andes.payment.fpay

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import cl.obmetro.R
import cl.obmetro.andes.ResponseState
import cl.obmetro.catalystregistration.AndesPaymentConsentTemplateViewState
import cl.obmetro.catalystregistration.HighLightTextViewState
import cl.obmetro.checkout.andes.payment.AndesECommercePaymentActivity
import cl.obmetro.checkout.andes.payment.AndesEcommercePaymentViewModel
import cl.obmetro.checkout.andes.payment.paymentinterface.AndesCallerType
import cl.obmetro.checkout.andes.payment.paymentinterface.AndesFPayPaymentInterface
import cl.obmetro.checkout.andes.payment.paymentinterface.AndesPaymentError
import cl.obmetro.checkout.andes.payment.paymentinterface.PaymentErrorViewState
import cl.obmetro.checkout.andes.payment.paymentinterface.PaymentErrorViewState.PaymentErrorNavigationType
import cl.obmetro.checkout.andes.payment.view.AndesPaymentTermsConditionView
import cl.obmetro.checkout.andes.payment.view.AndesSelectedDetailsComponentView
import cl.obmetro.checkout.andes.payment.view.PaymentConsentsView
import cl.obmetro.checkout.andes.payment.viewstate.AndesIframeUrlViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentOptionsViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentsViewState
import cl.obmetro.checkout.andes.payment.viewstateconverter.PaymentOptionType
import cl.obmetro.common.ErrorType
import cl.obmetro.common.UserProfileHelper
import cl.obmetro.common.views.ObmetroEmptyView
import cl.obmetro.shipping.AndesShippingViewModel
import cl.obmetro.shipping.viewstate.AndesReservedDeliveryGroupViewState
import cl.obmetro.shipping.viewstate.ReservationType
import kotlinx.android.synthetic.main.fpay_wallet_process_layout.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

class AndesPaymentFpayProcessFragment : Fragment(), KoinComponent {

    // region Private Variables

    companion object {
        val TAG: String = AndesPaymentFpayProcessFragment::class.java.simpleName

        fun newInstance() = AndesPaymentFpayProcessFragment()
    }

    /**
     * Assigned only in setArguments and read first in setUpView, so a bundle without its key makes
     * onViewCreated throw UninitializedPropertyAccessException.
     */
    private lateinit var paymentOptionsViewState: AndesPaymentOptionsViewState
    /**
     * Koin view models bound to this fragment; commit, intent-method and consent responses come
     * from this one, reservations from the shipping one below.
     */
    private val viewModel: AndesEcommercePaymentViewModel by viewModel()
    private lateinit var paymentIntentId: String
    private val shippingViewModel: AndesShippingViewModel by viewModel()
    private lateinit var promiseId: String
    /**
     * True from the moment a reservation is requested until it is cancelled; back presses send a
     * cancel only while it is true.
     */
    private var isReservationApiCalled = false
    /**
     * Counts no-internet retries of the intent-method call; with the `<= 3` check the retry button
     * re-sends the call for counter values 0, 1, 2 and 3, so the fifth press resets it and
     * navigates to the error instead.
     */
    private var retryCounter = 0
    private var fPayPaymentInterface: AndesFPayPaymentInterface = AndesFPayPaymentInterface.NO_OP

    private val userProfileHelper: UserProfileHelper by inject()
    /**
     * Latest consent list reported by the checkbox view; it starts empty, so the continue button
     * is enabled until consents are bound and clicked.
     */
    private var paymentConsents: List<AndesPaymentConsentTemplateViewState> = ArrayList()

    // endregion

    // region Override Method

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner and enabled from the start, so it
        // receives back presses while the fragment is started; its only action is cancelling a
        // pending reservation.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isReservationApiCalled) {
                        callCancelReservationApi()
                    }
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fpay_wallet_process_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are wired before the observers start, because the observers call into
        // fPayPaymentView and vWEmptyView as soon as LiveData delivers a value.
        setUpView()
        onObservePaymentIntentMethodChanges()
        onObserveReservationApiChanges()
        onObserveCommitForSeamlessFlowApiChanges()
        onObserveConsentChanges()
    }

    /**
     * Arguments are parsed when they are assigned rather than in onCreate. The view-state and
     * intent-id keys are read with `!!`, so a key present with a null value throws; the promise id
     * falls back to an empty string when its value is null.
     */
    override fun setArguments(bundle: Bundle?) {
        super.setArguments(bundle)
        bundle?.run {
            if (containsKey("key_extra_payment_fpay_view_state")) {
                paymentOptionsViewState =
                    getParcelable("key_extra_payment_fpay_view_state")!!
            }

            if (containsKey("key_extra_payment_fpay_intent_id")) {
                paymentIntentId =
                    getString("key_extra_payment_fpay_intent_id")!!
            }

            if (containsKey("promise_id")) {
                promiseId = getString("promise_id", "")
            }
        }
    }
    // endregion

    // region Public Method

    fun setListener(listener: AndesFPayPaymentInterface) {
        fPayPaymentInterface = listener
    }

    fun onAcceptTermCondition() {
        // Called by the host once terms and conditions are accepted.
        fPayPaymentView.enableCheckBox()
    }

    fun onAcceptDynamicConsent(consentTemplateId: String?) {
        // Forwards an accepted consent id to the consent view so it can mark that checkbox.
        fPayPaymentView.findViewById<PaymentConsentsView>(R.id.termsCheckBox)
            .onAcceptDynamicConsent(consentTemplateId)
    }

    // endregion

    // region Private Method

    internal fun retryPIMApi(responseViewState: ResponseState.Error) {
        // Retries happen only after a no-internet error on the intent-method call; other errors go
        // straight to checkPaymentErrorsAndNavigate.
        if (retryCounter <= 3) {
            retryCounter++
            (activity as AndesECommercePaymentActivity).sendLogEvent(paymentOptionsViewState.type)
            viewModel.setPaymentIntentMethod(
                paymentIntentId,
                paymentOptionsViewState.id,
                paymentOptionType = PaymentOptionType.WALLET
            )
        } else {
            retryCounter = 0
            checkPaymentErrorsAndNavigate(responseViewState)
        }
    }

    private fun onObservePaymentIntentMethodChanges() {
        viewModel.paymentIntentMethodResponse().observe(viewLifecycleOwner) { responseViewState ->
            when (responseViewState) {
                is ResponseState.Loading -> {
                    showLoading()
                }
                is ResponseState.Error -> {
                    // The caller type tells showInternetError that its retry button should re-send
                    // the intent-method call.
                    showError(responseViewState, AndesCallerType.SET_INTENT_METHOD)
                }
                is ResponseState.Success -> {
                    showPIMSuccess(responseViewState.response)
                }
            }
        }
    }

    private fun onObserveReservationApiChanges() {
        shippingViewModel.reservationResponse().observe(viewLifecycleOwner) { responseViewState ->
            when (responseViewState) {
                is ResponseState.Loading -> {}
                is ResponseState.Error -> {
                    // A failed reservation cancels it with the same promise id before routing the
                    // error.
                    showErrorAndCancelReservation(responseViewState)
                }
                is ResponseState.Success -> {
                    validateReservation(responseViewState.response)
                }
            }
        }
    }

    private fun onObserveCommitForSeamlessFlowApiChanges() {
        viewModel.commitResponse().observe(viewLifecycleOwner) { responseViewState ->
            when (responseViewState) {
                is ResponseState.Loading -> {}
                is ResponseState.Error -> {
                    // A failed commit also cancels the reservation, since a reservation was made
                    // before the commit was sent.
                    showErrorAndCancelReservation(responseViewState)
                }
                is ResponseState.Success -> {
                    // The commit response holds the iframe URL that opens the next payment step.
                    loadIFrameUrl(responseViewState.response)
                }
            }
        }
    }

    private fun onObserveConsentChanges() {
        // The consent request is sent before its LiveData is observed; the observer still gets the
        // latest state once it is attached.
        viewModel.getConsentTemplates()
        viewModel.andesPaymentConsent().observe(viewLifecycleOwner) { responseViewState ->
            when (responseViewState) {
                is ResponseState.Loading -> {
                    showLoading()
                }
                is ResponseState.Error -> {
                    vwLoader?.hideLoading()
                }
                is ResponseState.Success -> {
                    vwLoader?.hideLoading()
                    // Binding the consents fills the checkbox view, whose listener in setUpView
                    // then updates the continue button.
                    fPayPaymentView.findViewById<PaymentConsentsView>(R.id.termsCheckBox)
                        .bind(responseViewState.response)
                }
            }
        }
    }

    private fun validateReservation(viewState: AndesReservedDeliveryGroupViewState) {
        val reservationNumber: String = viewState.reservationNumber
        val isAlertListEmpty = viewState.alertList.isEmpty()
        val reservationStatus: String = viewState.reservationStatus
        // Case-sensitive match against the reserved status. Any other status, for example one in a
        // different letter case, hides the loader and shows the shipping error alert instead of
        // committing. reservationNumber and isAlertListEmpty are read but do not affect the
        // choice.
        if (reservationStatus.equals(ReservationType.STATUS_RESERVED.status, ignoreCase = false)) {
            callCommitApiForSeamlessFlow()
        } else {
            vwLoader?.hideLoading()
            fPayPaymentInterface.showAlertAndNavigate(
                PaymentErrorViewState(
                    PaymentErrorViewState.PaymentErrorNavigationType.SHIPPING,
                    R.string.payments_error_title_text,
                    R.string.payments_error_message_for_shipping_error,
                    R.string.payments_error_btn_text_for_shipping_error,
                    200,
                    ""
                )
            )
        }
    }

    private fun showError(responseViewState: ResponseState.Error, callerType: AndesCallerType) {
        vwLoader?.hideLoading()
        // Only a missing connection shows the retryable empty view; every other error type is
        // mapped into a payment error and passed to the listener.
        when (responseViewState.errorType) {
            ErrorType.NO_INTERNET_CONNECTION -> {
                showInternetError(callerType, responseViewState)
            }
            else -> {
                checkPaymentErrorsAndNavigate(responseViewState)
            }
        }
    }

    private fun showInternetError(
        callerType: AndesCallerType,
        responseViewState: ResponseState.Error
    ) {
        vWEmptyView.showError(ErrorType.NO_INTERNET_CONNECTION)
        vWEmptyView.setListener(object : ObmetroEmptyView.Listener {
            override fun onPrimaryButtonClicked(type: ObmetroEmptyView.Type) {
                when (callerType) {
                    // Only the intent-method caller gets a retry; any other caller type leaves the
                    // primary button without effect.
                    AndesCallerType.SET_INTENT_METHOD -> retryPIMApi(responseViewState)
                    else -> {}
                }
            }

            override fun onSecondaryButtonClicked() {
            }
        })
    }

    private fun showErrorAndCancelReservation(responseViewState: ResponseState.Error) {
        // The cancel request is sent before the error is routed, so it is issued even if the
        // listener navigates away.
        callCancelReservationApi()
        checkPaymentErrorsAndNavigate(responseViewState)
    }

    private fun setUpView() {
        fPayPaymentView.setTermsConditionListener(termsConditionListener)
        fPayPaymentView.setCambiarListener(cambiarListener)
        fPayPaymentView.bindData(paymentOptionsViewState)
        fPayPaymentView.continueButton().setOnClickListener {
            // Taps from users who are not logged in are ignored; the button stays on screen with
            // no feedback.
            if (userProfileHelper.isLoggedInUser()) {
                viewModel.setPaymentIntentMethod(
                    paymentIntentId,
                    paymentOptionsViewState.id,
                    paymentOptionType = PaymentOptionType.WALLET
                )
            }
        }
        // Initial state from the stored consents; since that list starts empty this enables the
        // button until consents are checked.
        fPayPaymentView.continueButton()
            .isEnabled = isPagarButtonEnabled(paymentConsents)

        fPayPaymentView.findViewById<PaymentConsentsView>(R.id.termsCheckBox)
            .setListener(object : PaymentConsentsView.Listener {
                override fun onConsentCheckboxClicked(viewState: List<AndesPaymentConsentTemplateViewState>) {
                    // The button state is computed from the list the view just reported, and that
                    // list is then kept for the handoff in loadIFrameUrl.
                    fPayPaymentView.continueButton()
                        .isEnabled = isPagarButtonEnabled(viewState)
                    paymentConsents = viewState
                }

                override fun onConsentHighlightTextClicked(viewState: HighLightTextViewState) {
                    fPayPaymentInterface.navigateToConsentActivity(viewState)
                }
            })
    }

    private fun showLoading() {
        vwLoader?.showLoading()
        vWEmptyView.hide()
    }

    private fun loadIFrameUrl(responseViewState: AndesIframeUrlViewState) {
        vWEmptyView.hide()
        // A new mutable copy of the consents is handed over, so later changes to paymentConsents
        // here do not change the list already passed.
        fPayPaymentInterface.openStepTwo(
            responseViewState.iFrameUrl,
            paymentOptionsViewState,
            paymentIntentId,
            paymentConsents.toMutableList()
        )
    }

    // Enabled only when every mandatory consent is checked; enabled when there is none
    private fun isPagarButtonEnabled(
        viewState: List<AndesPaymentConsentTemplateViewState>
    ): Boolean {
        // Stops at the first mandatory unchecked entry: [mandatory checked, mandatory unchecked]
        // gives false, while [optional unchecked] gives true.
        viewState.forEach {
            if (it.isMandatory && !it.isChecked)
                return false
        }
        return true
    }

    private fun showPIMSuccess(responseViewState: AndesPaymentsViewState) {
        // Any successful intent-method response moves on to reserving the delivery group; the
        // response contents are not inspected here.
        callReservationApi()
    }

    private val termsConditionListener =
        object : AndesPaymentTermsConditionView.Listener {
            override fun termsConditionClicked() {
                fPayPaymentInterface.navigateToTermsAndConditions()
            }
        }

    private val cambiarListener =
        object : AndesSelectedDetailsComponentView.Listener {
            override fun changeButtonClicked(selectedDataType: String) {
                fPayPaymentInterface.onDismiss()
            }
        }

    private fun callReservationApi() {
        // Start Reservation
        shippingViewModel.reserveDeliveryGroup(promiseId)
        // The flag is set as soon as the request is sent, before any reservation response arrives,
        // so a back press in between still sends a cancel.
        isReservationApiCalled = true
    }

    private fun callCancelReservationApi() {
        // Cancel Reservation
        shippingViewModel.cancelReserveDeliveryGroup(promiseId)
        // Cleared right after sending the cancel, so a later back press does not send a second
        // cancel.
        isReservationApiCalled = false
    }

    private fun callCommitApiForSeamlessFlow() {
        // Commits with the same payment intent id that was set to WALLET earlier in this flow.
        viewModel.callCommitForSeamlessFlow(paymentIntentId)
    }

    private fun checkPaymentErrorsAndNavigate(
        responseViewState: ResponseState.Error,
        retryAllowed: Boolean = false,
        andesCallerType: AndesCallerType = AndesCallerType.OTHER
    ) {
        // Error body, HTTP code and URL from the failed response are turned into a
        // PaymentErrorViewState whose type decides the route below.
        val paymentError = AndesPaymentError.getPaymentError(
            value = responseViewState.errorBody,
            httpErrorCode = responseViewState.httpErrorCode,
            errorUrl = responseViewState.errorUrl
        )
        when (paymentError.type) {
            // An EMPTY type has no alert to show, so the listener gets a generic payment-failure
            // message from resources.
            PaymentErrorNavigationType.EMPTY -> {
                fPayPaymentInterface.onPaymentFailure(
                    getString(R.string.payment_external_debit_process_payment_error)
                )
            }
            else -> {
                fPayPaymentInterface.showAlertAndNavigate(paymentError)
            }
        }
    }
    // endregion
}
