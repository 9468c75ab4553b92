/*
 * Hosts a payment provider's card-capture page in a WebView and drives the steps around it. When
 * the view is created, it binds the header, asks the view model for a capture intent and loads the
 * returned iframe URL. The WebView client takes over each navigation it is asked about: a success
 * redirect saves the card for logged-in users and passes the updated transactional state to the
 * AndesPaymentInterface listener, while a failure redirect starts error handling. All errors end
 * in checkPaymentErrorsAndNavigate, which either lets the listener show an alert or opens a retry
 * screen limited by retryCounter. The state must be supplied through setArguments and the listener
 * through setListener before the view is created, or the EMPTY and NO_OP defaults are used.
 */
package cl.obmetro.checkout.andes.payment.debit

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import cl.obmetro.R
import cl.obmetro.andes.ResponseState
import cl.obmetro.checkout.andes.payment.AndesEcommercePaymentViewModel
import cl.obmetro.checkout.andes.payment.paymentinterface.AndesCallerType
import cl.obmetro.checkout.andes.payment.paymentinterface.AndesPaymentError
import cl.obmetro.checkout.andes.payment.paymentinterface.AndesPaymentInterface
import cl.obmetro.checkout.andes.payment.paymentinterface.PaymentErrorViewState
import cl.obmetro.checkout.andes.payment.view.AndesPaymentFpayIFrameTotalHeaderView
import cl.obmetro.checkout.andes.payment.view.AndesPaymentIFrameLoaderView
import cl.obmetro.checkout.andes.payment.viewstate.AndesExternalCCCaptureIntentViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentTransactionalViewState
import cl.obmetro.checkout.andes.payment.viewstate.SavedCard
import cl.obmetro.common.AppLogger
import cl.obmetro.common.ErrorType
import cl.obmetro.common.UserProfileHelper
import cl.obmetro.common.views.ObmetroEmptyView
import cl.obmetro.common.getValue
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

private const val JAVASCRIPT_CLEAR_WEB_VIEW = "javascript:document.open();document.close();"

class AndesPaymentDebitCardIFrameFragment : Fragment(), KoinComponent {

    companion object {
        val TAG: String = AndesPaymentDebitCardIFrameFragment::class.java.simpleName
        fun newInstance() = AndesPaymentDebitCardIFrameFragment()
    }

    private val userProfileHelper: UserProfileHelper by inject()

    private val viewModel: AndesEcommercePaymentViewModel by viewModel()
    /**
     * Starts as EMPTY and is replaced in setArguments; onSuccess then copies in captureIntentId
     * and iFrameUrl, and onSaveCardId reads captureIntentId from it.
     */
    private var paymentTransactionalViewState: AndesPaymentTransactionalViewState = AndesPaymentTransactionalViewState.EMPTY
    /**
     * Stays NO_OP, so every listener call does nothing, until setListener is called.
     */
    private var paymentInterface: AndesPaymentInterface = AndesPaymentInterface.NO_OP
    /**
     * Counts retry-button presses on the generic error screen; it goes back to 0 once the limit of
     * 3 is reached or when the no-internet screen is shown.
     */
    private var retryCounter = 0

    /**
     * Replaces the loaded page with an empty document through a javascript: URL, then hides the
     * WebView, so provider content is not left behind the error screen.
     */
    private fun hideIFrameWebView() {
        requireView().findViewById<WebView>(R.id.fPayIFrameWebView).loadUrl("javascript:document.open();document.close();")
        requireView().findViewById<WebView>(R.id.fPayIFrameWebView).visibility = View.GONE
    }

    /**
     * Inner, so its callbacks can reach the fragment's views and handlers; requireView throws
     * IllegalStateException if a callback arrives while the fragment has no view.
     */
    inner class FpayWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            requireView().findViewById<AndesPaymentIFrameLoaderView>(R.id.vwLoader)?.hideLoading()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            requireView().findViewById<AndesPaymentIFrameLoaderView>(R.id.vwLoader)?.showLoading()
        }

        /**
         * Only main-frame failures abort the flow; failed sub-resources are only logged.
         * CAPTURE_INTENT makes a retry fetch the capture intent again.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            AppLogger.d("Error","" + error)
            if (request?.isForMainFrame == true) {
                hideIFrameWebView()
                checkPaymentErrorsAndNavigate(ResponseState.Error(ErrorType.SERVER), true, AndesCallerType.CAPTURE_INTENT)
            }
        }

        /**
         * Always returns true, so the WebView never follows a link by itself; handleRedirectUrl
         * chooses, and its explicit loadUrl triggers onPageStarted, which shows the loader again.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            requireView().findViewById<AndesPaymentIFrameLoaderView>(R.id.vwLoader)?.hideLoading()
            handleRedirectUrl(view, url)
            return true
        }
    }

    private fun handleRedirectUrl(view: WebView, url: String?) {
        AppLogger.d("ExternalPaymentDebit", url.getValue())
        when {
            url.isNullOrEmpty().not() && url?.startsWith("https://www.store.example/payment/success") == true -> {
                if (userProfileHelper.isLoggedInUser()) {
                    onSaveCardId()
                }
            }
            url.isNullOrEmpty().not() && url?.startsWith("https://www.store.example/payment/failure") == true -> {
                // Clears the provider page before the error alert or screen is shown.
                view.loadUrl("javascript:document.open();document.close();")
                checkPaymentErrorsAndNavigate(ResponseState.Error(ErrorType.SERVER), andesCallerType = AndesCallerType.CAPTURE_INTENT)
            }
            url.isNullOrEmpty().not() -> {
                url?.let {
                    view.loadUrl(it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.payment_iframe_layout, container, false)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpHeaderView()
        onFetchIFrameUrl()
    }

    /**
     * Observed with viewLifecycleOwner, so updates stop when the view is destroyed; each call,
     * retries included, registers a new observation on the value returned by getCardCaptureIntent.
     */
    internal fun onFetchIFrameUrl() {
        viewModel.getCardCaptureIntent(paymentTransactionalViewState).observe(viewLifecycleOwner) {
            when (it) {
                is ResponseState.Loading -> showLoading()
                is ResponseState.Success -> onSuccess(it.response)
                is ResponseState.Error -> showError(it)
            }
        }
    }

    /**
     * Observed with the fragment itself rather than viewLifecycleOwner. Uses the captureIntentId
     * that onSuccess stored in the transactional state.
     */
    internal fun onSaveCardId() {
        viewModel.saveCard(paymentTransactionalViewState.payOptionViewState, paymentTransactionalViewState.captureIntentId).observe(this) {
            when (it) {
                is ResponseState.Loading -> showLoading()
                is ResponseState.Success -> onSaveCardResponse(it.response)
                is ResponseState.Error -> showSaveCardError(it)
            }
        }
    }

    /**
     * Only the copy handed to the listener carries the saved card; the fragment's own state is
     * left unchanged.
     */
    private fun onSaveCardResponse(response: SavedCard) {
        requireView().findViewById<AndesPaymentIFrameLoaderView>(R.id.vwLoader)?.hideLoading()
        requireView().findViewById<ObmetroEmptyView>(R.id.vWEmptyView).hide()
        // The saved card's id is passed on as saveCardId along with the card itself.
        paymentInterface.openPaymentPagarBottomView(paymentTransactionalViewState.copy(
                cardDetail = response,
                saveCardId = response.id), response)
    }

    /**
     * Stores the captureIntentId before the page loads, so a later success redirect can save the
     * card against it.
     */
    private fun onSuccess(response: AndesExternalCCCaptureIntentViewState) {
        requireView().findViewById<WebView>(R.id.fPayIFrameWebView).visibility = View.VISIBLE
        requireView().findViewById<ObmetroEmptyView>(R.id.vWEmptyView).hide()
        paymentTransactionalViewState = updateTransactionalViewState(response)
        settingUpWebView(response.iframeUrl)
    }


    /**
     * Binds only at view creation, so the state must already be set from the arguments by then.
     */
    private fun setUpHeaderView() {
        requireView().findViewById<AndesPaymentFpayIFrameTotalHeaderView>(R.id.paymentFpayIFrameTotalHeaderView).bind(paymentTransactionalViewState.payOptionViewState)
    }

    /**
     * Script and DOM storage are enabled for the provider page, while scripts may not open windows
     * on their own. The client is assigned right after the loadUrl call.
     */
    private fun settingUpWebView(iframeUrl: String) {
        requireView().findViewById<WebView>(R.id.fPayIFrameWebView).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.fPayIFrameWebView).settings.domStorageEnabled = true
        requireView().findViewById<WebView>(R.id.fPayIFrameWebView).settings.javaScriptCanOpenWindowsAutomatically = false
        requireView().findViewById<WebView>(R.id.fPayIFrameWebView).loadUrl(iframeUrl)
        requireView().findViewById<WebView>(R.id.fPayIFrameWebView).webViewClient = FpayWebViewClient()
    }

    private fun showLoading() {
        requireView().findViewById<ObmetroEmptyView>(R.id.vWEmptyView).hide()
        requireView().findViewById<AndesPaymentIFrameLoaderView>(R.id.vwLoader)?.showLoading()
    }

    /**
     * No connection gets its own screen; any other error goes through the mapping with retry
     * allowed, and a retry re-fetches the capture intent.
     */
    private fun showError(responseViewState: ResponseState.Error) {
        requireView().findViewById<WebView>(R.id.fPayIFrameWebView).visibility = View.GONE
        when (responseViewState.errorType) {
            ErrorType.NO_INTERNET_CONNECTION -> showInternetError(AndesCallerType.CAPTURE_INTENT)
            else -> checkPaymentErrorsAndNavigate(responseViewState, true, andesCallerType = AndesCallerType.CAPTURE_INTENT)
        }
    }

    /**
     * Same routing as showError, but with SAVE_CARD, so a retry calls onSaveCardId instead of
     * fetching the iframe again.
     */
    private fun showSaveCardError(responseViewState: ResponseState.Error) {
        requireView().findViewById<AndesPaymentIFrameLoaderView>(R.id.vwLoader)?.hideLoading()
        requireView().findViewById<WebView>(R.id.fPayIFrameWebView).visibility = View.GONE
        when (responseViewState.errorType) {
            ErrorType.NO_INTERNET_CONNECTION -> showInternetError(AndesCallerType.SAVE_CARD)
            else -> checkPaymentErrorsAndNavigate(responseViewState, true, AndesCallerType.SAVE_CARD)

        }
    }

    /**
     * Limits retries to three presses. Example: each press raises the counter 0→1→2→3 and repeats
     * the call; if the screen is shown again with the counter at 3, it resets to 0 and calls
     * checkPaymentErrorsAndNavigate without retry, which dismisses the dialog or shows an alert.
     */
    private fun showSomethingWentWrong(caller : AndesCallerType, responseViewState: ResponseState.Error) {
        if (retryCounter >= 3) {
            retryCounter = 0
            checkPaymentErrorsAndNavigate(responseViewState)
            return
        }
        requireView().findViewById<AndesPaymentIFrameLoaderView>(R.id.vwLoader)?.hideLoading()
        requireView().findViewById<ObmetroEmptyView>(R.id.vWEmptyView).showError(ErrorType.UNKNOWN,
                getString(R.string.payment_something_went_text_error),
                titleText = getString(R.string.something_went_wrong_title))
        requireView().findViewById<ObmetroEmptyView>(R.id.vWEmptyView).setListener(object : ObmetroEmptyView.Listener {
            override fun onPrimaryButtonClicked(type: ObmetroEmptyView.Type) {
                // Checks the limit again in case the button is pressed after the counter has
                // already reached 3.
                if (retryCounter < 3) {
                    retryCounter += 1
                    when(caller) {
                        AndesCallerType.SAVE_CARD -> onSaveCardId()
                        else -> onFetchIFrameUrl()
                    }
                } else {
                    retryCounter = 0
                    checkPaymentErrorsAndNavigate(responseViewState)
                }
            }

            override fun onSecondaryButtonClicked() {
            }
        })
    }

    /**
     * Resets the counter, so no-internet retries are unlimited and the generic screen later starts
     * with a full budget of three.
     */
    private fun showInternetError(caller : AndesCallerType) {
        hideIFrameWebView()
        requireView().findViewById<AndesPaymentIFrameLoaderView>(R.id.vwLoader)?.hideLoading()
        retryCounter = 0
        requireView().findViewById<ObmetroEmptyView>(R.id.vWEmptyView).showError(ErrorType.NO_INTERNET_CONNECTION)
        requireView().findViewById<ObmetroEmptyView>(R.id.vWEmptyView).setListener(object : ObmetroEmptyView.Listener {
            override fun onPrimaryButtonClicked(type: ObmetroEmptyView.Type) {
                when (caller) {
                    AndesCallerType.SAVE_CARD -> onSaveCardId()
                    else -> onFetchIFrameUrl()
                }
            }

            override fun onSecondaryButtonClicked() {

            }
        })
    }

    /**
     * Only captureIntentId and iFrameUrl change; every other field comes from the current state.
     */
    private fun updateTransactionalViewState(response: AndesExternalCCCaptureIntentViewState): AndesPaymentTransactionalViewState =
            paymentTransactionalViewState.copy(captureIntentId = response.captureIntentId, iFrameUrl = response.iframeUrl)

    /**
     * The state is read as soon as arguments are attached. If the key is present but holds null,
     * the !! throws NullPointerException.
     */
    override fun setArguments(bundle: Bundle?) {
        super.setArguments(bundle)
        bundle?.run {
            if (containsKey("key_extra_payment_transactional_view_state")) {
                paymentTransactionalViewState = getParcelable("key_extra_payment_transactional_view_state")!!
            }
        }
    }

    fun setListener(paymentInterface: AndesPaymentInterface) {
        this.paymentInterface = paymentInterface
    }

    /**
     * Maps errorBody, httpErrorCode and errorUrl to a navigation type. EMPTY means no specific
     * handling: with retry allowed it shows the retry screen for the given caller; otherwise the
     * dialog is dismissed and retryFailure is reported. Any other type is passed to the listener's
     * showAlertAndNavigate.
     */
    fun checkPaymentErrorsAndNavigate(responseViewState: ResponseState.Error, retryAllowed: Boolean = false, andesCallerType : AndesCallerType = AndesCallerType.OTHER) {
        val memberPaymentContexts = AndesPaymentError.getPaymentError(responseViewState.errorBody, responseViewState.httpErrorCode, responseViewState.errorUrl)
        when (memberPaymentContexts.type) {
            PaymentErrorViewState.PaymentErrorNavigationType.EMPTY -> if (retryAllowed) showSomethingWentWrong(andesCallerType, responseViewState) else {
                paymentInterface.dismissIFrameDialog()
                paymentInterface.retryFailure()
            }
            else -> paymentInterface.showAlertAndNavigate(memberPaymentContexts)
        }
    }
}
