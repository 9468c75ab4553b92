/*
 * Runs the pay-at-agency checkout: it shows the payment option and collection time, gathers
 * consents, and places the order in a fixed chain of calls. A logged-in user's tap on the reserve
 * button sets the payment intent method. Its success reserves the delivery group for promiseId,
 * and a reservation whose status contains the reserved value creates the order with the consents.
 * The created order goes to onPaymentSuccess with the collection time attached. Each step's result
 * arrives through an observer registered in onViewCreated. Errors dismiss the loading sheet and
 * route through checkPaymentErrorsAndNavigate, and a back press after the reservation request
 * cancels it.
 */
package cl.obmetro.checkout.andes.payment.paybycash

import android.content.Context
import android.os.Bundle
import android.provider.Settings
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
import cl.obmetro.checkout.andes.payment.paymentinterface.AndesPaymentError
import cl.obmetro.checkout.andes.payment.paymentinterface.AndesPaymentInterface
import cl.obmetro.checkout.andes.payment.paymentinterface.PaymentErrorViewState
import cl.obmetro.checkout.andes.payment.view.AndesPaymentIFrameLoaderView
import cl.obmetro.checkout.andes.payment.view.PayByCashProcessView
import cl.obmetro.checkout.andes.payment.view.PaymentConsentsView
import cl.obmetro.checkout.andes.payment.viewstate.AndesCreateOrderViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPayAtAgencyCollectionTimeViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentTransactionalViewState
import cl.obmetro.checkout.andes.payment.viewstateconverter.PaymentOptionType
import cl.obmetro.checkout.payment.ApiConsentRequest
import cl.obmetro.checkout.payment.Consent
import cl.obmetro.checkout.payment.Evidence
import cl.obmetro.checkout.payment.Metadata
import cl.obmetro.checkout.payment.RelatedConsentStatus
import cl.obmetro.common.DateFormatter
import cl.obmetro.common.ErrorType
import cl.obmetro.common.getBoolean
import cl.obmetro.common.isNull
import cl.obmetro.common.UserProfileHelper
import cl.obmetro.common.views.ObmetroEmptyView
import cl.obmetro.shipping.AndesShippingViewModel
import cl.obmetro.shipping.viewstate.AndesReservedDeliveryGroupViewState
import cl.obmetro.shipping.viewstate.ReservationType

import java.util.ArrayList

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

private const val ERROR_CODE = 200

class AndesPaymentPayByCashProcessFragment : Fragment(), KoinComponent {

    private val viewModel: AndesEcommercePaymentViewModel by viewModel()

    private val shippingViewModel: AndesShippingViewModel by viewModel()

    private val dateFormatter: DateFormatter by inject()

    private val userProfileHelper: UserProfileHelper by inject()

    /**
     * Replaced from the arguments; stays EMPTY when the key is absent or holds null.
     */
    private var paymentTransactionalViewState: AndesPaymentTransactionalViewState =
            AndesPaymentTransactionalViewState.EMPTY

    private var paymentInterface: AndesPaymentInterface = AndesPaymentInterface.NO_OP

    /**
     * Counts retries from the something-went-wrong view; it is reset when the offline view is
     * shown or when retries run out.
     */
    private var retryCounter: Int = 0

    /**
     * Formatted collection time from the last successful fetch, copied into the confirmation
     * state; it stays empty if the fetch never succeeded.
     */
    private var payAtCashTime : String = ""

    /**
     * Updated only by consent checkbox clicks, so getConsentRequest sees no templates until the
     * user touches a checkbox.
     */
    private var paymentConsents: List<AndesPaymentConsentTemplateViewState> = ArrayList()

    /**
     * Set as soon as the reservation is requested, not when it succeeds, and cleared by the cancel
     * call.
     */
    private var isReservationApiCalled: Boolean = false

    /**
     * Must come from the arguments before any reservation call; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var promiseId: String

    companion object {
        val TAG: String = AndesPaymentPayByCashProcessFragment::class.java.simpleName

        fun newInstance() = AndesPaymentPayByCashProcessFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays enabled for the fragment's lifecycle, so while the fragment is started it consumes
        // the back press instead of the default handling and only cancels a reservation that was
        // requested.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isReservationApiCalled) {
                    callCancelReservationApi()
                }
            }
        }
        )
    }

    override fun setArguments(bundle: Bundle?) {
        super.setArguments(bundle)
        if (bundle != null) {
            if (bundle.containsKey("key_extra_payment_transactional_view_state")) {
                paymentTransactionalViewState =
                        bundle.getParcelable<AndesPaymentTransactionalViewState>("key_extra_payment_transactional_view_state")
                                ?: AndesPaymentTransactionalViewState.EMPTY
            }
            if (bundle.containsKey("promise_id")) {
                promiseId = bundle.getString("promise_id") ?: ""
            }
        }
    }

    private fun callCancelReservationApi() {
        shippingViewModel.cancelReserveDeliveryGroup(promiseId)
        isReservationApiCalled = false
    }

    /**
     * Called after the intent method succeeds or from a retry button. The flag is raised before
     * any response, so a back press can cancel a reservation still in flight.
     */
    internal fun callReservationApi() {
        shippingViewModel.reserveDeliveryGroup(promiseId)
        isReservationApiCalled = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.layout_pay_by_cash_payment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setData()
        onFetchPayByCashCollectionTime()
        onObservePayByCashCollectionTimeChanges()
        onObservePaymentIntentMethodChanges()
        onObserveReservationApiChanges()
        onObserveCreateOrderApiChanges()
        onObserveConsentChanges()
        // Only a logged-in user starts the chain; for a guest the tap does nothing.
        view.findViewById<PayByCashProcessView>(R.id.payByCashPaymentView).reserveButton()?.setOnClickListener {
            if (userProfileHelper.isLoggedInUser()) {
                onSetPaymentIntentMethods()
            }
        }
        view.findViewById<PayByCashProcessView>(R.id.payByCashPaymentView).findViewById<PaymentConsentsView>(R.id.vW_consent)
            .setListener(object : PaymentConsentsView.Listener {
                override fun onConsentHighlightTextClicked(viewState: HighLightTextViewState) {
                    paymentInterface.navigateToConsentActivity(viewState)
                }

                // Stores the latest consent list for getConsentRequest and enables the reserve
                // button only when every mandatory template is checked.
                override fun onConsentCheckboxClicked(viewState: List<AndesPaymentConsentTemplateViewState>) {
                    view.findViewById<PayByCashProcessView>(R.id.payByCashPaymentView).reserveButton()?.setEnabled(
                        isPagarButtonEnabled(viewState))
                    paymentConsents = viewState
                }
            })
    }

    /**
     * Requests the templates before observing; success binds them into the consent view, while
     * errors and loading leave the view as it is.
     */
    private fun onObserveConsentChanges() {
        viewModel.getConsentTemplates()

        viewModel.andesPaymentConsent().observe(viewLifecycleOwner) {
            when (it) {
                is ResponseState.Success -> {
                    requireView().findViewById<PayByCashProcessView>(R.id.payByCashPaymentView).bindDynamicConsent(it.response)
                }

                is ResponseState.Error -> {
                    //Do nothing
                }

                is ResponseState.Loading -> {
                    //Do nothing
                }
            }
        }
    }

    // Enabled only when every mandatory consent is checked
    private fun isPagarButtonEnabled(viewState: List<AndesPaymentConsentTemplateViewState>): Boolean {
        viewState.forEach {
            // For a mandatory template, isMandatory != isChecked holds whenever isChecked is not
            // true, so one unchecked mandatory template returns false. Optional templates are
            // skipped, and an empty list returns true.
            if (it.isMandatory && it.isMandatory != it.isChecked) {
                return false
            }
        }
        return true
    }

    private fun onObservePayByCashCollectionTimeChanges() {

        // Loading shows the inline loader, which showCollectionTime hides on success. An error
        // goes through showPostProcessPaymentError tagged PAY_AT_AGENCY_COLLECTION_TIME, so the
        // offline retry fetches the time again.
        viewModel.payAtAgencyCollectionTimeResponse().observe(viewLifecycleOwner)
        {
            when (it) {
                is ResponseState.Success -> {
                    showCollectionTime(it.response)
                }

                is ResponseState.Error -> {
                    showPostProcessPaymentError(AndesCallerType.PAY_AT_AGENCY_COLLECTION_TIME, it)
                }

                is ResponseState.Loading -> {
                    showLoading()
                }

                else -> {}
            }
        }
    }

    private fun onObservePaymentIntentMethodChanges() {
        // Loading opens the bottom-sheet loader, which the error paths of this chain dismiss.
        // Success moves on to the reservation, and an error is tagged SET_INTENT_METHOD for the
        // offline retry.
        viewModel.paymentIntentMethodResponse().observe(viewLifecycleOwner) {
            when (it) {
                is ResponseState.Success -> {
                    callReservationApi()
                }

                is ResponseState.Error -> {
                    showPostProcessPaymentError(AndesCallerType.SET_INTENT_METHOD, it)
                }

                is ResponseState.Loading -> {
                    showBottomLoading()
                }
            }
        }
    }

    private fun onObserveReservationApiChanges() {
        // Errors here skip the offline view: the loading sheet is dismissed and the error goes
        // straight to checkPaymentErrorsAndNavigate.
        shippingViewModel.reservationResponse().observe(viewLifecycleOwner)
        {
            when (it) {
                is ResponseState.Success -> {
                    validateReservation(it.response)
                }

                is ResponseState.Error -> {
                    showPaymentFailureError(AndesCallerType.RESERVATION, it)
                }

                is ResponseState.Loading -> {
                    // DO Nothing
                }
            }
        }
    }

    private fun onObserveCreateOrderApiChanges() {
        // On error the delivery group reservation is cancelled first, so it is released before the
        // error is shown.
        viewModel.createOrderResponse().observe(viewLifecycleOwner) { responseViewState ->
            when (responseViewState) {
                is ResponseState.Success -> {
                    navigateToPaymentConfirmationPage(responseViewState)
                }

                is ResponseState.Error -> {
                    callCancelReservationApi()
                    showPaymentFailureError(AndesCallerType.CREATE_ORDER, responseViewState)
                }

                is ResponseState.Loading -> {
                    // do nothing
                }
            }
        }
    }

    internal fun onFetchPayByCashCollectionTime() {
        // The same 330 is sent as timeZoneOffset in onSetPaymentIntentMethods; keep the two equal.
        viewModel.getPayAtAgencyCollectionTime(330)
    }

    internal fun onSetPaymentIntentMethods() {
        (activity as AndesECommercePaymentActivity).sendLogEvent(PaymentOptionType.PAY_AT_AGENCY)
        // The intent id, option id and option type come from the transactional view state set
        // through the arguments.
        viewModel.setPaymentIntentMethod(
            paymentIntentId = paymentTransactionalViewState.paymentIntentId,
            paymentOptionId = paymentTransactionalViewState.payOptionViewState.id,
            cardId = "",
            paymentOptionType = paymentTransactionalViewState.payOptionViewState.type,
            timeZoneOffset = 330)
    }

    /**
     * Builds the consent payload at call time, so it reflects the checkboxes as they are when the
     * reservation succeeds or the retry is pressed.
     */
    internal fun createOrderApi() {
        val consentRequest = getConsentRequest()
        viewModel.createOrder(paymentTransactionalViewState.paymentIntentId, consentRequest)
    }

    private fun setData() {
        view?.findViewById<PayByCashProcessView>(R.id.payByCashPaymentView)?.bindData(paymentTransactionalViewState.payOptionViewState)
    }


    fun setListener(paymentInterface: AndesPaymentInterface) {
        this.paymentInterface = paymentInterface
    }

    /**
     * Same assembly as the FPay fragment's consent request, but the timezone evidence is always
     * null. Only atomic templates contribute: one entry per non-empty highlight text using the
     * template's checked state, or one entry for the template when it has none. For example, an
     * unchecked atomic template without highlight texts plus a checked one with texts "x" and ""
     * give two entries: status "2" with the first template's id, and status "1" with the "x"
     * text's ids.
     */
    private fun getConsentRequest(): ApiConsentRequest? {
        val relatedConsentStatusList = ArrayList<RelatedConsentStatus>()
        if (!paymentConsents.isNull()) {
            paymentConsents.forEach { consentTemplate ->
                if (consentTemplate.templateAtomic) {
                    if (consentTemplate.highLightTexts.isNotEmpty()) {
                        consentTemplate.highLightTexts.forEach {
                            if (it.text.isNotEmpty()) {
                                val relatedConsentStatus = RelatedConsentStatus(
                                        statusId = getConsentStatusId(consentTemplate.isChecked),
                                        templateId = it.templateId,
                                        templateCategoryType = it.templateCategoryType
                                )
                                relatedConsentStatusList.add(relatedConsentStatus)
                            }
                        }
                    } else {
                        val relatedConsentStatus = RelatedConsentStatus(
                                statusId = getConsentStatusId(consentTemplate.isChecked),
                                templateId = consentTemplate.templateId,
                                templateCategoryType = consentTemplate.templateCategoryType
                        )
                        relatedConsentStatusList.add(relatedConsentStatus)
                    }
                }
            }
            // activity!! requires the fragment to be attached; the device's ANDROID_ID is sent in
            // the deviceIpAddress field.
            val deviceId: String? = Settings.Secure.getString(activity!!.contentResolver,
                    Settings.Secure.ANDROID_ID)
            val evidence = Evidence(deviceId = "androidApp",
                    deviceIpAddress =
                    deviceId, sourceDeviceId = "androidApp", timezone = null, processorId = "001")
            val context = cl.obmetro.checkout.payment.Context(date =
            dateFormatter.getTimeForAndesRegistration(), channel = "CHK")
            // templateId comes from the first template of type Composed, or is null when none
            // exists.
            val composedConsent = paymentConsents.find { it.type == "Composed" }
            val consent = Consent(consentDate = dateFormatter.getTimeForAndesRegistration(),
                    version =
                    "1",
                    templateId = composedConsent?.templateId, context = context, evidence =
                    evidence, relatedConsentStatus = relatedConsentStatusList)

            return ApiConsentRequest(Metadata(consent = consent))
        }
        return null
    }

    /**
     * "1" when getBoolean reports the flag set, "2" otherwise.
     */
    private fun getConsentStatusId(checked: Boolean?): String {
        return if (checked.getBoolean()) "1" else "2"
    }


    /**
     * Copies the created order with this option's type and the stored collection time, so both
     * travel to onPaymentSuccess.
     */
    private fun navigateToPaymentConfirmationPage(responseViewState: ResponseState.Success<AndesCreateOrderViewState>) {
        val confirmationViewState = responseViewState.response.copy(
            paymentOptionType = paymentTransactionalViewState.payOptionViewState.type,
            payAtCashTime = payAtCashTime
        )
        paymentInterface.onPaymentSuccess(confirmationViewState)
    }

    /**
     * Hides the offline view and shows loading as a bottom sheet owned by the listener, rather
     * than the inline loader.
     */
    private fun showBottomLoading() {
        view?.findViewById<ObmetroEmptyView>(R.id.vWEmptyView)?.hide()
        paymentInterface.openLoadingBottomSheetFragment()
    }

    private fun showLoading() {
        view?.findViewById<ObmetroEmptyView>(R.id.vWEmptyView)?.hide()
        view?.findViewById<AndesPaymentIFrameLoaderView>(R.id.vwLoader)?.showLoading()

    }
    private fun hideLoading() {
        view?.findViewById<AndesPaymentIFrameLoaderView>(R.id.vwLoader)?.hideLoading()
    }
    /**
     * Keeps the formatted time for the confirmation state and ends the inline loading started by
     * the fetch.
     */
    private fun showCollectionTime(collectionTimeViewState: AndesPayAtAgencyCollectionTimeViewState) {
        payAtCashTime = collectionTimeViewState.formattedTime
        view?.findViewById<PayByCashProcessView>(R.id.payByCashPaymentView)?.setCollectionTime(collectionTimeViewState.formattedTime)
        hideLoading()
    }

    /**
     * Dismisses the bottom-sheet loader. A missing connection then shows the offline view, where
     * retry repeats the caller's call; every other error is routed without retry.
     */
    private fun showPostProcessPaymentError(
            caller: AndesCallerType,
            responseViewState: ResponseState.Error
    ) {
        paymentInterface.dismissLoadingBottomSheetFragment()
        when (responseViewState.errorType) {
            ErrorType.NO_INTERNET_CONNECTION -> {
                showInternetError(caller)
            }

            else -> {
                checkPaymentErrorsAndNavigate(responseViewState)
            }
        }
    }

    /**
     * Resets the retry count and shows the offline view. The primary button repeats the call named
     * by caller: SET_INTENT_METHOD, PAY_AT_AGENCY_COLLECTION_TIME, CREATE_ORDER or RESERVATION;
     * other callers do nothing.
     */
    private fun showInternetError(caller: AndesCallerType) {
        view?.findViewById<AndesPaymentIFrameLoaderView>(R.id.vwLoader)?.hideLoading()
        view?.findViewById<ObmetroEmptyView>(R.id.vWEmptyView)?.setVisibility(View.VISIBLE)
        retryCounter = 0
        view?.findViewById<ObmetroEmptyView>(R.id.vWEmptyView)?.showError(ErrorType.NO_INTERNET_CONNECTION)
        view?.findViewById<ObmetroEmptyView>(R.id.vWEmptyView)?.setListener(object : ObmetroEmptyView.Listener {
            override fun onPrimaryButtonClicked(type: ObmetroEmptyView.Type) {
                when (caller) {

                    AndesCallerType.SET_INTENT_METHOD -> {
                        onSetPaymentIntentMethods()
                    }

                    AndesCallerType.PAY_AT_AGENCY_COLLECTION_TIME -> {
                        onFetchPayByCashCollectionTime()
                    }

                    AndesCallerType.CREATE_ORDER -> {
                        createOrderApi()
                    }

                    AndesCallerType.RESERVATION -> callReservationApi()

                    else -> {}
                }
            }

            override fun onSecondaryButtonClicked() {

            }
        })
    }

    /**
     * Shows a retry view with a cap. Entering with retryCounter at 3 or more resets it and routes
     * the error instead. Traced from 0: the first click sets the counter to 1 and repeats the
     * call, and a second failure shows the view again. The counter reaches 3 after the third
     * click, so the fourth failure routes the error, giving three retries in all.
     */
    private fun showSomethingWentWrong(caller: AndesCallerType,
                                       responseViewState: ResponseState.Error) {
        if (retryCounter >= 3) {
            retryCounter = 0
            checkPaymentErrorsAndNavigate(responseViewState)
            return
        }
        view?.findViewById<ObmetroEmptyView>(R.id.vWEmptyView)
                ?.showError(ErrorType.UNKNOWN, getString(R.string.payment_something_went_text_error))
        view?.findViewById<ObmetroEmptyView>(R.id.vWEmptyView)
                ?.setListener(object : ObmetroEmptyView.Listener {
                    override fun onPrimaryButtonClicked(type: ObmetroEmptyView.Type) {
                        // Repeated clicks on the same view keep incrementing the counter; once it
                        // is above 3, a click resets it and routes the error instead of retrying.
                        if (retryCounter <= 3) {
                            retryCounter++
                            when (caller) {
                                AndesCallerType.SET_INTENT_METHOD -> {
                                    onSetPaymentIntentMethods()
                                }
                                AndesCallerType.PAY_AT_AGENCY_COLLECTION_TIME -> {
                                    onFetchPayByCashCollectionTime()
                                }
                                AndesCallerType.CREATE_ORDER -> {
                                    createOrderApi()
                                }

                                AndesCallerType.RESERVATION -> callReservationApi()

                                else -> {}
                            }
                        } else {
                            retryCounter = 0
                            checkPaymentErrorsAndNavigate(responseViewState)
                        }


                    }

                    override fun onSecondaryButtonClicked() {}

                })
    }

    /**
     * contains with ignoreCase false is a case-sensitive substring test on the status. A reserved
     * status creates the order; anything else closes the loader and shows the SHIPPING alert with
     * HTTP code 200 and an empty error URL.
     */
    private fun validateReservation(responseViewState: AndesReservedDeliveryGroupViewState) {
        val reservationStatus = responseViewState.reservationStatus
        if (reservationStatus.contains(ReservationType.STATUS_RESERVED.status, false)) {
            createOrderApi()
        } else {
            paymentInterface.dismissLoadingBottomSheetFragment()
            paymentInterface.showAlertAndNavigate(PaymentErrorViewState(
                    type = PaymentErrorViewState.PaymentErrorNavigationType.SHIPPING,
                    title = R.string.payments_error_title_text,
                    message = R.string.payments_error_message_for_shipping_error,
                    button = R.string.payments_error_btn_text_for_shipping_error,
                    httpErrorCode = 200,
                    errorUrl = ""
            ))
        }
    }

    /**
     * Closes the loader, then routes the error with retry disabled.
     */
    private fun showPaymentFailureError(andesCallerType: AndesCallerType,
                                        responseViewState: ResponseState.Error) {
        paymentInterface.dismissLoadingBottomSheetFragment()
        checkPaymentErrorsAndNavigate(responseViewState)
    }

    /**
     * Classifies the error with AndesPaymentError.getPaymentError, and shows a non-EMPTY type as
     * returned. For EMPTY with retryAllowed, the retry view is shown for andesCallerType.
     * Otherwise HTTP 409 becomes the PAYMENTS cart-lock alert, and any other code a SERVER
     * processing error with the retry-failure message. With the defaults, retryAllowed is false
     * and the caller is OTHER.
     */
    fun checkPaymentErrorsAndNavigate(
            responseViewState: ResponseState.Error, retryAllowed: Boolean = false,
            andesCallerType: AndesCallerType = AndesCallerType.OTHER) {
        val paymentErrorViewState = AndesPaymentError.getPaymentError(
                responseViewState.errorBody,
                responseViewState.httpErrorCode,
                responseViewState.errorUrl
        )
        when (paymentErrorViewState.type) {
            PaymentErrorViewState.PaymentErrorNavigationType.EMPTY -> {
                if (retryAllowed) {
                    showSomethingWentWrong(andesCallerType, responseViewState)
                } else {
                    if (paymentErrorViewState.httpErrorCode == 409) {
                        paymentInterface.showAlertAndNavigate(
                                PaymentErrorViewState(PaymentErrorViewState.PaymentErrorNavigationType.PAYMENTS,
                                        R.string.payments_error_title_text,
                                        R.string.payments_error_title_cart_lock,
                                        R.string.accept,
                                        paymentErrorViewState.httpErrorCode,
                                        paymentErrorViewState.errorUrl))
                    } else {
                        paymentInterface.paymentProcessError(ErrorType.SERVER,
                                getString(R.string.payment_cmr_retry_failure_error))
                    }
                }
            }
            else -> {
                paymentInterface.showAlertAndNavigate(paymentErrorViewState)
            }
        }
    }

    /**
     * Lets the host mark a consent template as accepted in the view; it does nothing if the view
     * is gone.
     */
    fun onAcceptDynamicConsent(consentTemplateId: String?){
        view?.findViewById<PayByCashProcessView>(R.id.payByCashPaymentView)?.onAcceptDynamicConsent(consentTemplateId)
    }
}
