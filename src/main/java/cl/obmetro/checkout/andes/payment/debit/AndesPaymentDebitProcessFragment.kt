/*
 * Drives the debit-card payment step: the continue button sets the payment intent method, then
 * reserves the delivery group, then either creates the order or, for an FPAY card, first commits
 * the seamless flow. Each step starts only from the previous step's LiveData success, observed on
 * the view lifecycle, so the flow is a chain of observer callbacks rather than sequential calls.
 * State comes in through setArguments (transaction data and promise id) and setListener (host
 * callbacks), and both must happen before the view is created. Consent selections from the
 * step-one view are kept and sent with the order. Any failure releases a held reservation and goes
 * through one error-mapping path.
 */
package cl.obmetro.checkout.andes.payment.debit

import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import cl.obmetro.R
import cl.obmetro.andes.ResponseState
import cl.obmetro.catalystregistration.AndesPaymentConsentTemplateViewState
import cl.obmetro.catalystregistration.HighLightTextViewState
import cl.obmetro.checkout.andes.payment.AndesECommercePaymentActivity
import cl.obmetro.checkout.andes.payment.AndesEcommercePaymentViewModel
import cl.obmetro.checkout.andes.payment.paymentinterface.AndesPaymentError
import cl.obmetro.checkout.andes.payment.paymentinterface.AndesPaymentInterface
import cl.obmetro.checkout.andes.payment.paymentinterface.AndesVinculationInterface
import cl.obmetro.checkout.andes.payment.paymentinterface.PaymentErrorViewState
import cl.obmetro.checkout.andes.payment.view.AndesSelectedDetailsComponentView
import cl.obmetro.checkout.andes.payment.view.PaymentConsentsView
import cl.obmetro.checkout.andes.payment.viewstate.AndesCreateOrderViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesIframeUrlViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentTransactionalViewState
import cl.obmetro.checkout.andes.payment.vinculation.AndesPaymentFpayLinkingWebFragment
import cl.obmetro.checkout.payment.ApiConsentRequest
import cl.obmetro.checkout.payment.Consent
import cl.obmetro.checkout.payment.Context
import cl.obmetro.checkout.payment.Evidence
import cl.obmetro.checkout.payment.Metadata
import cl.obmetro.checkout.payment.RelatedConsentStatus
import cl.obmetro.common.AppLogger
import cl.obmetro.common.DateFormatter
import cl.obmetro.common.ErrorType
import cl.obmetro.common.UserProfileHelper
import cl.obmetro.common.getBoolean
import cl.obmetro.common.getValue
import cl.obmetro.common.isNull
import cl.obmetro.shipping.AndesShippingViewModel
import cl.obmetro.shipping.viewstate.AndesReservedDeliveryGroupViewState
import cl.obmetro.shipping.viewstate.ReservationType
import java.time.OffsetDateTime
import kotlinx.android.synthetic.main.debit_card_process_layout.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

class AndesPaymentDebitProcessFragment : Fragment(), KoinComponent {

    private val viewModel: AndesEcommercePaymentViewModel by viewModel()
    private val userProfileHelper: UserProfileHelper by inject()
    private val dateFormatter: DateFormatter by inject()
    private val shippingViewModel: AndesShippingViewModel by viewModel()

    /**
     * Filled from the arguments bundle; stays EMPTY when no bundle or key is supplied.
     */
    private var paymentTransactionalViewState = AndesPaymentTransactionalViewState.EMPTY
    /**
     * Host callbacks default to NO_OP objects, so calls made before setListener do nothing instead
     * of failing on null.
     */
    private var paymentInterface: AndesPaymentInterface = AndesPaymentInterface.NO_OP
    private var isSeamlessFlow = false
    /**
     * Latest consent list reported by the consent checkboxes; getConsentRequest builds the order's
     * consent metadata from it.
     */
    private var pagarConsents: List<AndesPaymentConsentTemplateViewState> = ArrayList()
    /**
     * True from the moment a reservation is requested until it is cancelled, so a back press or
     * error releases only a reservation that may be held.
     */
    private var isReservationApiCalled = false
    private var promiseId = ""
    private var vinculationInterface: AndesVinculationInterface = AndesVinculationInterface.NO_OP

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered with this fragment as lifecycle owner, so it is active only
        // while this fragment is started and is removed with it.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isReservationApiCalled) {
                    callCancelReservationApi()
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.debit_card_process_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Computed once per view creation, so paymentTransactionalViewState must already be set
        // from the arguments by this point.
        isSeamlessFlow = paymentTransactionalViewState.cardDetail.source == "FPAY"

        setUpView()

        // Observers are registered before any click can start a request, so each response in the
        // chain has a receiver.
        onObservePaymentIntentMethodChanges()
        onObserveReservationApiChanges()
        onObserveCommitForSeamlessFlowApiChanges()
        onObserveCreateOrderApiChanges()
        onObserveConsentChanges()

        vwPaymentDebitStepOne.buttonContinue().setOnClickListener {
            // Guests get no reaction from the button; only a logged-in user starts the payment
            // chain.
            if (userProfileHelper.isLoggedInUser()) {
                onSetPaymentIntentMethods()
            }
        }

        vwPaymentDebitStepOne.findViewById<PaymentConsentsView>(R.id.termsCheckBox).setListener(object : PaymentConsentsView.Listener {
            override fun onConsentCheckboxClicked(viewState: List<AndesPaymentConsentTemplateViewState>) {
                // Each click re-evaluates the mandatory consents and stores the list, so the order
                // request uses the last state the user saw.
                vwPaymentDebitStepOne.buttonContinue().isEnabled = isPagarButtonEnabled(viewState)
                setPaymentConsent(viewState)
            }

            override fun onConsentHighlightTextClicked(viewState: HighLightTextViewState) {
                paymentInterface.navigateToConsentActivity(viewState)
            }
        })
    }

    private fun callCancelReservationApi() {
        shippingViewModel.cancelReserveDeliveryGroup(promiseId)
        // Resetting the flag keeps repeated back presses or errors from sending a second cancel
        // for the same promise.
        isReservationApiCalled = false
    }

    private fun callCommitApiForSeamlessFlow() {
        viewModel.callCommitForSeamlessFlow(paymentIntentId = paymentTransactionalViewState.paymentIntentId)
    }

    private fun callReservationApi() {
        shippingViewModel.reserveDeliveryGroup(promiseId)
        // The flag is set when the request is sent, not when it succeeds, so a back press while
        // the reservation is in flight still cancels it.
        isReservationApiCalled = true
    }

    private fun checkFlowAndCreateOrder() {
        // FPAY cards need a commit first, which may require account linking; other cards go
        // straight to order creation.
        if (isSeamlessFlow) {
            showBottomLoading()
            callCommitApiForSeamlessFlow()
        } else {
            createOrderApi()
        }
    }

    private fun checkPaymentErrorsAndNavigate(responseViewState: ResponseState.Error) {
        val error = AndesPaymentError.getPaymentError(
            responseViewState.errorBody,
            responseViewState.httpErrorCode,
            responseViewState.errorUrl
        )
        // EMPTY means the error could not be mapped to a navigation target. A 409 is then shown as
        // the cart-lock alert, and any other code becomes a generic server error with the debit
        // process message. Mapped errors are shown as returned.
        when (error.type) {
            PaymentErrorViewState.PaymentErrorNavigationType.EMPTY -> {
                if (error.httpErrorCode == 409) {
                    val paymentErrorViewState = PaymentErrorViewState(
                        type = PaymentErrorViewState.PaymentErrorNavigationType.PAYMENTS,
                        title = R.string.payments_error_title_text,
                        message = R.string.payments_error_title_cart_lock,
                        button = R.string.accept,
                        httpErrorCode = error.httpErrorCode,
                        errorUrl = error.errorUrl
                    )
                    paymentInterface.showAlertAndNavigate(
                        paymentErrorViewState
                    )
                } else paymentInterface.paymentProcessError(
                    ErrorType.SERVER,
                    getString(R.string.payment_external_debit_process_payment_error)
                )
            }
            else -> {
                paymentInterface.showAlertAndNavigate(error)
            }
        }
    }

    private fun createOrderApi() {
        viewModel.createOrder(paymentTransactionalViewState.paymentIntentId, getConsentRequest())
    }

    /**
     * Overridden so the transaction view state and promise id are read as soon as arguments are
     * attached; a missing key keeps the default, and a null parcel falls back to EMPTY.
     */
    override fun setArguments(savedInstanceState: Bundle?) {
        super.setArguments(savedInstanceState)

        savedInstanceState?.let {
            if (it.containsKey("key_extra_payment_transactional_view_state")) {
                paymentTransactionalViewState = it.getParcelable<AndesPaymentTransactionalViewState>("key_extra_payment_transactional_view_state") ?: AndesPaymentTransactionalViewState.EMPTY
            }

            if (it.containsKey("promise_id")) {
                promiseId = it.getString("promise_id").orEmpty()
            }
        }
    }

    /**
     * Must be called before onViewCreated, because setUpView passes paymentInterface to the
     * step-one view.
     */
    fun setListener(paymentInterface: AndesPaymentInterface, vinculationInterface: AndesVinculationInterface) {
        this.paymentInterface = paymentInterface
        this.vinculationInterface = vinculationInterface
    }

    fun onAcceptDynamicConsent(consentTemplateId: String?) {
        vwPaymentDebitStepOne.onAcceptDynamicConsent(consentTemplateId)
    }

    fun onAcceptTermCondition() {
        vwPaymentDebitStepOne.onAcceptTermCondition()
    }

    /**
     * For Chile, clearCache asks the view model to fetch the linking status again with its flag
     * set to true. A linked account proceeds to create the order; otherwise the generic server
     * error path is shown.
     */
    fun updateFpayLinkingStatus(isFpayLinked: Boolean, clearCache: Boolean) {
        if (clearCache && userProfileHelper.countryCode() == "CL") {
            viewModel.getFpayLinkingStatus(true)
        }
        if (isFpayLinked) {
            createOrderApi()
        } else {
            showProcessPaymentError(ResponseState.Error(ErrorType.SERVER))
        }
    }

    private fun getConsentRequest(): ApiConsentRequest? {
        var metadata: Metadata? = null
        val relatedConsentStatus: MutableList<RelatedConsentStatus> = ArrayList()
        // Only atomic templates add related statuses. A template with highlight texts adds one
        // entry per non-empty text using that text's template id, otherwise one entry for itself.
        // Example: a checked atomic template with two highlight texts, one empty, adds a single
        // entry with status "1" and the non-empty text's template id.
        if (!pagarConsents.isNull()) {
            for (viewState in pagarConsents) {
                if (viewState.templateAtomic) {
                    if (viewState.highLightTexts.isNotEmpty()) for (highLightText in viewState.highLightTexts) {
                        if (highLightText.text.isNotEmpty()) relatedConsentStatus.add(
                            RelatedConsentStatus(
                                getConsentStatusId(viewState.isChecked),
                                highLightText.templateId,
                                highLightText.templateCategoryType
                            )
                        )
                    } else relatedConsentStatus.add(
                        RelatedConsentStatus(
                            getConsentStatusId(viewState.isChecked),
                            viewState.templateId,
                            viewState.templateCategoryType
                        )
                    )
                }
            }
            val androidDeviceId =
                Settings.Secure.getString(activity!!.contentResolver, Settings.Secure.ANDROID_ID)
            // Only Chile sends a time zone, as the current UTC offset id such as "-04:00"; other
            // countries send null.
            val timeZone: String? = if (userProfileHelper.countryCode() == "CL") OffsetDateTime.now().offset.id else null
            val evidence = Evidence(
                deviceId = "androidApp",
                deviceIpAddress = androidDeviceId,
                sourceDeviceId = "androidApp",
                timezone = timeZone,
                processorId = "001"
            )
            val akamaiContextCHK = Context(dateFormatter.getTimeForAndesRegistration(), "CHK")
            val pagarConsent =
                pagarConsents.find { viewState -> viewState.type == "Composed" }
            val consent = Consent(
                dateFormatter.getTimeForAndesRegistration(),
                "1",
                pagarConsent?.templateId,
                akamaiContextCHK,
                evidence,
                relatedConsentStatus
            )
            metadata = Metadata(consent)
        }
        return metadata?.let { ApiConsentRequest(metadata = it) }
    }

    /**
     * Checked maps to "1"; anything else maps to "2".
     */
    private fun getConsentStatusId(checked: Boolean?): String =
        if (checked.getBoolean()) "1" else "2"

    // The button is enabled only when every mandatory consent is checked.
    private fun isPagarButtonEnabled(viewState: List<AndesPaymentConsentTemplateViewState>): Boolean {
        // An empty list returns true, so at setUp time, before any consent is reported, the button
        // starts enabled.
        for (checkboxViewState in viewState) {
            if (checkboxViewState.isMandatory && checkboxViewState.isChecked != true) return false
        }
        return true
    }

    private fun navigateToPaymentConfirmationPage(responseViewState: ResponseState.Success<AndesCreateOrderViewState>) {
        // The response is copied with the pay option type chosen in this transaction, so the
        // confirmation page shows the selected option.
        paymentInterface.onPaymentSuccess(
            responseViewState.response.copy(
                paymentOptionType = paymentTransactionalViewState.payOptionViewState.type
            )
        )
    }

    private fun onObserveCommitForSeamlessFlowApiChanges() {
        viewModel.commitResponse().observe(viewLifecycleOwner, Observer { responseViewState ->
            when (responseViewState) {
                is ResponseState.Loading -> {}
                is ResponseState.Success -> validateCommitForSeamlessFlow(responseViewState)
                is ResponseState.Error -> {
                    // A failed commit releases the reservation before the error is shown.
                    callCancelReservationApi()
                    showProcessPaymentError(responseViewState)
                }
            }
        })
    }

    private fun onObserveConsentChanges() {
        // Templates are requested before the observer is attached; a failed load is ignored and
        // leaves the consent view as it was.
        viewModel.getConsentTemplates()
        viewModel.andesPaymentConsent().observe(viewLifecycleOwner, Observer { responseViewState ->
            when (responseViewState) {
                is ResponseState.Loading -> {}
                is ResponseState.Success -> vwPaymentDebitStepOne.bindConsent(responseViewState.response)
                is ResponseState.Error -> {}
            }
        })
    }

    private fun onObserveCreateOrderApiChanges() {
        viewModel.createOrderResponse().observe(viewLifecycleOwner, Observer { responseViewState ->
            when (responseViewState) {
                is ResponseState.Loading -> {}
                is ResponseState.Success -> navigateToPaymentConfirmationPage(responseViewState)
                is ResponseState.Error -> {
                    // An order failure likewise releases the reservation, since no order now holds
                    // it.
                    callCancelReservationApi()
                    showProcessPaymentError(responseViewState)
                }
            }
        })
    }

    private fun onObservePaymentIntentMethodChanges() {
        viewModel.paymentIntentMethodResponse().observe(viewLifecycleOwner, Observer { responseViewState ->
            when (responseViewState) {
                is ResponseState.Loading -> showBottomLoading()
                is ResponseState.Success -> callReservationApi()
                is ResponseState.Error -> showProcessPaymentError(responseViewState)
            }
        })
    }

    private fun onObserveReservationApiChanges() {
        shippingViewModel.reservationResponse().observe(viewLifecycleOwner, Observer { responseViewState ->
            when (responseViewState) {
                is ResponseState.Loading -> {}
                is ResponseState.Success -> validateReservation(responseViewState.response)
                is ResponseState.Error -> showProcessPaymentError(responseViewState)
            }
        })
    }

    private fun onSetPaymentIntentMethods() {
        (activity as AndesECommercePaymentActivity).sendLogEvent(paymentTransactionalViewState.cardDetail.type)
        viewModel.setPaymentIntentMethod(
            paymentIntentId = paymentTransactionalViewState.paymentIntentId,
            paymentOptionId = paymentTransactionalViewState.cardDetail.paymentOptionIdForPaymentIntentMethodCreation,
            cardId = paymentTransactionalViewState.saveCardId,
            paymentOptionType = paymentTransactionalViewState.cardDetail.type
        )
    }

    /**
     * The selected-card view's change button closes the process payment dialog.
     */
    private val cambiarListener = object : AndesSelectedDetailsComponentView.Listener {
        override fun changeButtonClicked(selectedDataType: String) {
            paymentInterface.dismissProcessPaymentDialog()
        }
    }

    private fun setPaymentConsent(viewState: List<AndesPaymentConsentTemplateViewState>) {
        // Stored as given; no copy is made, and the log line records each update.
        pagarConsents = viewState
        AppLogger.d("Consent view state", viewState.toString())
    }

    private fun setUpView() {
        selectedCardView.setListener(cambiarListener)
        selectedCardView.setChangeAddressText(getString(R.string.text_cambiar))
        // bindData receives the current paymentInterface, so setListener must come first or the
        // view gets NO_OP.
        vwPaymentDebitStepOne.bindData(paymentTransactionalViewState, paymentInterface)
        vwPaymentDebitStepOne.buttonContinue().isEnabled = isPagarButtonEnabled(pagarConsents)
    }

    private fun showBottomLoading() {
        paymentInterface.openLoadingBottomSheetFragment()
    }

    private fun showProcessPaymentError(responseViewState: ResponseState.Error) {
        // The step-one view is shown again and the loader closed before the error alert, so the
        // user can retry.
        vwPaymentDebitStepOne.showView()
        paymentInterface.dismissLoadingBottomSheetFragment()
        checkPaymentErrorsAndNavigate(responseViewState)
    }

    private fun validateCommitForSeamlessFlow(responseViewState: ResponseState.Success<AndesIframeUrlViewState>) {
        val androidUrlViewState = responseViewState.response
        // A non-empty auth URL means the FPAY account must be linked first: the loader closes and
        // the linking page opens with the DEBIT caller type. The order is then not created here;
        // updateFpayLinkingStatus creates it once linking is reported. An empty URL creates the
        // order at once.
        if (androidUrlViewState.authUrl.getValue().isNotEmpty()) {
            paymentInterface.dismissLoadingBottomSheetFragment()
            vinculationInterface.openFpayLinkingWebFragment(
                androidUrlViewState.authUrl, AndesPaymentFpayLinkingWebFragment.CallerType.DEBIT
            )
        } else {
            createOrderApi()
        }
    }

    private fun validateReservation(viewState: AndesReservedDeliveryGroupViewState) {
        val reservationNumber = viewState.reservationNumber
        val alertList = viewState.alertList
        // Any alert stops the flow here: no order is created, the reservation is released and
        // the shipping error is shown.
        if (alertList.isNotEmpty()) callCancelReservationApi()
        // Proceeds only with no alerts and status reserved. A different status without alerts also
        // shows the shipping error but sends no cancel, so isReservationApiCalled stays true and a
        // later back press still cancels. The error view state uses httpErrorCode 200 because the
        // reservation call itself succeeded.
        if (alertList.isEmpty() && viewState.reservationStatus == ReservationType.STATUS_RESERVED.status) {
            checkFlowAndCreateOrder()
        } else {
            paymentInterface.dismissLoadingBottomSheetFragment()
            paymentInterface.showAlertAndNavigate(
                PaymentErrorViewState(
                    type = PaymentErrorViewState.PaymentErrorNavigationType.SHIPPING,
                    title = R.string.payments_error_title_text,
                    message = R.string.payments_error_message_for_shipping_error,
                    button = R.string.payments_error_btn_text_for_shipping_error,
                    httpErrorCode = 200,
                    errorUrl = ""
                )
            )
        }
    }

    companion object {
        /**
         * Fragment tag from the simple class name, for use with the fragment manager.
         */
        val TAG: String = AndesPaymentDebitProcessFragment::class.java.simpleName

        /**
         * Creates the fragment without arguments; callers provide the transaction view state and
         * promise id afterwards through setArguments under the keys read there.
         */
        fun newInstance(): AndesPaymentDebitProcessFragment {
            val paymentFragment = AndesPaymentDebitProcessFragment()
            return paymentFragment
        }
    }
}
