/*
 * Hosts the FPay checkout page in a WebView and turns its navigation into payment outcomes.
 * settingUpWebView loads iframeUrl and installs FpayWebViewClient, and every URL the page
 * navigates to goes through loadOrRedirectUrl. App deep links go to the listener and set
 * isFPayLaunched. The wallet callback URL records paymentSuccess and, on a return, creates the
 * order through the view model with consents built by getConsentRequest. onResume arms a
 * five-minute failure timer while the external app is still pending, and a back press or failed
 * order cancels the delivery reservation for promiseId. setArguments must run before the view is
 * created, because onViewCreated reads the lateinit fields it fills.
 */
package cl.obmetro.checkout.andes.payment.fpay

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.addCallback
import androidx.fragment.app.Fragment

import cl.obmetro.R
import cl.obmetro.andes.ResponseState
import cl.obmetro.catalystregistration.AndesPaymentConsentTemplateViewState
import cl.obmetro.checkout.andes.payment.AndesEcommercePaymentViewModel
import cl.obmetro.checkout.andes.payment.paymentinterface.AndesCallerType
import cl.obmetro.checkout.andes.payment.paymentinterface.AndesFPayPaymentInterface
import cl.obmetro.checkout.andes.payment.paymentinterface.AndesPaymentError
import cl.obmetro.checkout.andes.payment.paymentinterface.PaymentErrorViewState
import cl.obmetro.checkout.andes.payment.view.AndesPaymentIFrameLoaderView
import cl.obmetro.checkout.andes.payment.viewstate.AndesCreateOrderViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentOptionsViewState
import cl.obmetro.checkout.payment.ApiConsentRequest
import cl.obmetro.checkout.payment.Consent
import cl.obmetro.checkout.payment.Evidence
import cl.obmetro.checkout.payment.Metadata
import cl.obmetro.checkout.payment.RelatedConsentStatus
import cl.obmetro.common.DateFormatter
import cl.obmetro.common.ErrorType
import cl.obmetro.common.UserProfileHelper
import cl.obmetro.common.getBoolean
import cl.obmetro.common.isNull
import cl.obmetro.common.views.ObmetroEmptyView
import cl.obmetro.shipping.AndesShippingViewModel
import cl.obmetro.common.getValue

import java.time.OffsetDateTime

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

private const val FPAY_PAYMENT_CALLBACK_RETURN_STR = "return"
private const val FPAY_PAYMENT_CALLBACK_CANCEL_STR = "cancel"
private const val FPAY_PAYMENT_CHARGE_CALLBACK_STR = "fpaywallet/pay"
private const val FPAY_WAITING_INTERVAL = 300000  // 5 mins
private const val FPAY_PAYMENT_RETURNED_SUCCESS = 1
private const val FPAY_PAYMENT_RETURNED_FAILURE = 2
private const val FPAY_PAYMENT_DEFAULT = 3

private const val JAVASCRIPT_CLEAR_WEB_VIEW = "javascript:document.open();document.close();"

/**
 * Suppresses the lint warning for enabling JavaScript, which settingUpWebView turns on so the page
 * scripts and the injected message listener can run.
 */
@SuppressLint("SetJavaScriptEnabled")
class AndesPaymentFpayIFrameFragment : Fragment(), KoinComponent {

    companion object {
        val TAG: String = AndesPaymentFpayIFrameFragment::class.java.simpleName

        fun newInstance() = AndesPaymentFpayIFrameFragment()
    }

    private val viewModel: AndesEcommercePaymentViewModel by viewModel()
    private val shippingViewModel: AndesShippingViewModel by viewModel()
    private val dateFormatter: DateFormatter by inject()
    private val userProfileHelper: UserProfileHelper by inject()
    /**
     * Filled from the arguments bundle; reading this or iframeUrl when setArguments did not supply
     * its key throws UninitializedPropertyAccessException.
     */
    lateinit var paymentIntentId: String
    lateinit var iframeUrl: String
    private var paymentConsents: List<AndesPaymentConsentTemplateViewState>? = null
    private var fPayPaymentInterface: AndesFPayPaymentInterface = AndesFPayPaymentInterface.NO_OP
    /**
     * Outcome of the last wallet callback: 1 after a return URL, 2 after a cancel URL, and 3 until
     * a callback arrives; reloadWebViewAfterCallback acts only on 1 or 2.
     */
    private var paymentSuccess = 3
    /**
     * True from the moment an FPay app link is opened until a wallet callback URL is seen;
     * onResume and the delayed check both read it to decide whether the payment is still pending.
     */
    private var isFPayLaunched = false
    private lateinit var paymentOptionsViewState: AndesPaymentOptionsViewState
    private lateinit var promiseId: String
    /**
     * Set only when createOrder succeeds and cleared once the cancel call is made, so a back press
     * cancels the reservation at most once per successful order.
     */
    private var isReservationApiCalled :Boolean  = false

    /**
     * Bound to the looper of the thread that constructs the fragment; it runs the delayed failure
     * check, and onDestroy clears it so the check cannot fire after the fragment is gone.
     */
    private var mHandler: Handler = Handler()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is tied to this fragment's lifecycle and stays enabled, so while the
        // fragment is started it takes the back press in place of the default handling, and it
        // calls the cancel API only if an order had been created.
        requireActivity().onBackPressedDispatcher.addCallback(this, true /* enabled by default */) {
            if (isReservationApiCalled) {
                callCancelReservationApi()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.pay_wallet_iframe_layout, container, false)
    }

    /**
     * Parses the bundle as soon as it is attached, so the fields are ready before onViewCreated. A
     * missing key leaves its lateinit field unset, and a key present with a null value throws at
     * the !!. A null promise id becomes an empty string and a null consent list becomes empty.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let {
            if (it.containsKey("key_extra_payment_fpay_view_state")) {
                paymentOptionsViewState = it.getParcelable("key_extra_payment_fpay_view_state")!!
            }
            if (it.containsKey("key_extra_payment_fpay_intent_id")) {
                paymentIntentId = it.getString("key_extra_payment_fpay_intent_id")!!
            }
            if (it.containsKey("key_extra_payment_fpay_url")) {
                iframeUrl = it.getString("key_extra_payment_fpay_url")!!
            }
            if (it.containsKey("promise_id")) {
                promiseId = it.getString("promise_id") ?: ""
            }
            if (it.containsKey("key_extra_payment_fpay_consent"))
                paymentConsents = it.getParcelableArrayList("key_extra_payment_fpay_consent")
                        ?: emptyList()
        }
    }

    /**
     * Builds the consent payload sent with createOrder, or returns null when isNull reports
     * paymentConsents as null. Only atomic templates add status entries. An atomic template adds
     * one entry per non-empty highlight text, each taking the template's checked state, or one
     * entry for the template itself when it has no highlight texts. For example, a checked atomic
     * template with highlight texts "a", "" and "b" yields two entries with status "1" and the
     * highlight texts' template ids.
     */
    private fun getConsentRequest(): ApiConsentRequest? {
        val list = ArrayList<RelatedConsentStatus>()
        if (!paymentConsents.isNull()) {
            paymentConsents?.forEach { template ->
                if (template.templateAtomic) {
                    if (template.highLightTexts.isNotEmpty()) {
                        template.highLightTexts.forEach { highLightText ->
                            if (highLightText.text.isNotEmpty())
                                list.add(
                                    RelatedConsentStatus(
                                        statusId = getConsentStatusId(template.isChecked),
                                        templateId = highLightText.templateId,
                                        templateCategoryType = highLightText.templateCategoryType
                                    )
                                )
                        }
                    } else {
                        list.add(
                            RelatedConsentStatus(
                                statusId = getConsentStatusId(template.isChecked),
                                templateId = template.templateId,
                                templateCategoryType = template.templateCategoryType
                            )
                        )
                    }
                }
            }
            // The device's ANDROID_ID is what is sent in the deviceIpAddress field.
            val deviceId = Settings.Secure.getString(requireActivity().contentResolver, Settings.Secure.ANDROID_ID)
            // The timezone evidence is the current offset id only for country code CL, and null
            // for any other country.
            val timeZone = if (userProfileHelper.countryCode() == "CL") OffsetDateTime.now().offset.id.toString() else null

            // consentDate and context.date come from two separate getTimeForAndesRegistration
            // calls; templateId is that of the first template whose type is Composed, or null if
            // there is none.
            val consent =
                Consent(
                    consentDate = dateFormatter.getTimeForAndesRegistration(),
                    version = "1",
                    templateId = paymentConsents?.firstOrNull { it.type == "Composed" }?.templateId,
                    context = cl.obmetro.checkout.payment.Context(
                        date = dateFormatter.getTimeForAndesRegistration(),
                        channel = "CHK"
                    ),
                    evidence = Evidence(
                        deviceId = "androidApp",
                        deviceIpAddress = deviceId,
                        sourceDeviceId = "androidApp",
                        timezone = timeZone,
                        processorId = "001"
                    ),
                    relatedConsentStatus = list
                )
            return ApiConsentRequest(Metadata(consent))
        }
        return null
    }

    /**
     * Maps the checkbox state to a status id: "1" when getBoolean reports it set, "2" otherwise.
     */
    private fun getConsentStatusId(checked: Boolean?): String {
        return if (checked.getBoolean()) "1" else "2"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loader is hidden again by loadOrRedirectUrl once the page navigates.
        showLoading()
        settingUpWebView()
    }

    private fun settingUpWebView() {
        requireView().findViewById<WebView>(R.id.fPayIFrameWebView).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = false
            loadUrl(iframeUrl)
            webViewClient = FpayWebViewClient()
        }
    }

    /**
     * Routes every URL the page navigates to through loadOrRedirectUrl. Both overloads return its
     * result, which is always true, so the WebView never loads a URL on its own and the fragment
     * decides each one.
     */
    inner class FpayWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            return loadOrRedirectUrl(url, view)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            return loadOrRedirectUrl(url, view)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Runs on every page start, so each page that starts loading in the WebView gets the
            // listener that forwards window message data to javascript_obj.postMessage.
            requireView().findViewById<WebView>(R.id.fPayIFrameWebView)?.loadUrl(
                "javascript: window.addEventListener('message',function(e) {javascript_obj.postMessage(e.data);});"
            )
            //injects a javascript into webview that captures the post message response and pass it to the android
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
        }
    }

    private fun loadOrRedirectUrl(url: String?, view: WebView): Boolean {
        hideLoading()
        return when {
            url != null && (url.contains("fpayapp.com://") || url.contains("fpay://")) -> {
                showLoading()
                isFPayLaunched = true
                fPayPaymentInterface.openFpayApp(url)
                true
            }
            url != null && url.contains("fpaywallet/pay") -> {
                isFPayLaunched = false
                if (url.contains("return")) paymentSuccess = 1 else if (url.contains("cancel")) paymentSuccess = 2
                reloadWebViewAfterCallback()
                true
            }
            else -> {
                view.loadUrl(url.getValue())
                true
            }
        }
    }

    /**
     * Acts on paymentSuccess: 1 creates the order and starts observing the result, 2 reports
     * failure to the listener with the default empty message, and 3 does nothing.
     */
    private fun reloadWebViewAfterCallback() {
        if (paymentSuccess == 1) {
            viewModel.createOrder(paymentIntentId, getConsentRequest())
            onObserveCreateOrderApiChanges()
        }
        else if (paymentSuccess == 2)
            fPayPaymentInterface.onPaymentFailure()
    }

    private fun onObserveCreateOrderApiChanges() {
        // Removing earlier observers first keeps a second return callback from stacking another
        // observer on the same LiveData, which would repeat the success or error handling.
        viewModel.createOrderResponse().removeObservers(viewLifecycleOwner)
        viewModel.createOrderResponse().observe(viewLifecycleOwner) { it ->
            when (it) {
                is ResponseState.Loading -> {
                    showLoading()
                }
                is ResponseState.Success -> {
                    isReservationApiCalled = true
                    // The cast assumes the success payload is an AndesCreateOrderViewState; the
                    // copy stamps the payment option type from the arguments before the state goes
                    // to onPaymentSuccess.
                    val createOrderViewState = (it.response as AndesCreateOrderViewState)
                    fPayPaymentInterface.onPaymentSuccess(createOrderViewState.copy(paymentOptionType = paymentOptionsViewState.type))
                }
                is ResponseState.Error -> {
                    // The reservation is cancelled before the error is shown, whatever the error
                    // type.
                    callCancelReservationApi()
                    checkPaymentErrorsAndNavigate(it)
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Turns a create-order error into one listener call after AndesPaymentError.getPaymentError
     * classifies it. An EMPTY type with HTTP 409 is replaced by a PAYMENTS alert with the
     * cart-lock message. Any other EMPTY error becomes onPaymentFailure with the generic debit
     * processing message, and a non-EMPTY type is shown as returned.
     */
    private fun checkPaymentErrorsAndNavigate(it: ResponseState.Error) {

        var paymentError = AndesPaymentError.getPaymentError(it.errorBody, it.httpErrorCode, it.errorUrl)
        when (paymentError.type) {

            PaymentErrorViewState.PaymentErrorNavigationType.EMPTY -> {
                if (paymentError.httpErrorCode == 409) {
                    paymentError = PaymentErrorViewState(
                        PaymentErrorViewState.PaymentErrorNavigationType.PAYMENTS,
                        R.string.payments_error_title_text,
                        R.string.payments_error_title_cart_lock,
                        R.string.accept,
                        paymentError.httpErrorCode,
                        paymentError.errorUrl
                    )
                    fPayPaymentInterface.showAlertAndNavigate(paymentError)
                } else {
                    fPayPaymentInterface.onPaymentFailure(getString(R.string.payment_external_debit_process_payment_error))
                }
            }
            else -> {
                fPayPaymentInterface.showAlertAndNavigate(paymentError)
            }
        }
    }

    fun setListener(listener: AndesFPayPaymentInterface) {
        fPayPaymentInterface = listener
    }

    private fun showLoading() {
        requireView().findViewById<AndesPaymentIFrameLoaderView>(R.id.vwLoader)?.showLoading()
        requireView().findViewById<ObmetroEmptyView>(R.id.vWEmptyView).hide()
    }

    private fun hideLoading() {
        requireView().findViewById<AndesPaymentIFrameLoaderView>(R.id.vwLoader)?.hideLoading()
    }

    /**
     * Maps a resume error: no connection shows the offline view with caller CREATE_ORDER, so its
     * retry button falls into the else branch and reloads iframeUrl rather than creating the
     * order; anything else reports failure.
     */
    private fun showResumePaymentError(errorType: ErrorType) {
        when (errorType) {
            ErrorType.NO_INTERNET_CONNECTION -> showInternetError(AndesCallerType.CREATE_ORDER)
            else -> {
                fPayPaymentInterface.onPaymentFailure()
            }
        }
    }

    /**
     * Replaces the WebView with the offline view. The primary button calls createOrder with only
     * the intent id for RESUME_PAYMENT, and reloads iframeUrl for any other caller.
     */
    private fun showInternetError(caller: AndesCallerType) {
        hideIFrameWebView()
        requireView().findViewById<ObmetroEmptyView>(R.id.vWEmptyView).apply {
            showError(ErrorType.NO_INTERNET_CONNECTION)
            setListener(object : ObmetroEmptyView.Listener {
                override fun onPrimaryButtonClicked(type: ObmetroEmptyView.Type) {
                    when (caller) {
                        AndesCallerType.RESUME_PAYMENT -> {
                                viewModel.createOrder(paymentIntentId)
                        }
                        else -> {
                            requireView().findViewById<WebView>(R.id.fPayIFrameWebView).apply {
                                loadUrl(iframeUrl)
                            }
                        }
                    }
                }

                override fun onSecondaryButtonClicked() {
                }
            })
        }
    }

    private fun hideIFrameWebView() {

        // Writes an empty document into the WebView and then hides it, so the error view shows in
        // its place.
        requireView().findViewById<WebView>(R.id.fPayIFrameWebView)
            .loadUrl("javascript:document.open();document.close();")
        requireView().findViewById<WebView>(R.id.fPayIFrameWebView).visibility = View.GONE
    }

    /**
     * Cancels the reservation for promiseId and clears the flag, so later back presses do not
     * cancel it again.
     */
    private fun callCancelReservationApi() {
        shippingViewModel.cancelReserveDeliveryGroup(promiseId)
        isReservationApiCalled = false
    }

    override fun onResume() {
        super.onResume()
        // Returning from the FPay app resumes the fragment; if no callback URL has arrived yet,
        // the timeout check is armed.
        if (isFPayLaunched) {
            checkAndFinishPayment()
        }
    }

    private fun checkAndFinishPayment() {
        // 300 * 1000 ms = 300000 ms. If no callback URL has cleared isFPayLaunched by then, the
        // payment is reported as failed. Each resume while launched restarts the timer.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed(
            {
                if (isFPayLaunched) {
                    fPayPaymentInterface.onPaymentFailure()
                }
            }, 300 * 1000
        ) // Waiting for FPay response 300 seconds
    }

    override fun onDestroy() {
        // Drops any pending timeout so onPaymentFailure is not sent to the listener after
        // destruction.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
