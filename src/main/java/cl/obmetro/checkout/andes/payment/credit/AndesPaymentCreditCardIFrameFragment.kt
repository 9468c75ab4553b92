/*
 * Hosts a card-capture page in a WebView and then saves the card. It asks the view model for a
 * capture intent and loads the returned URL. When the page navigates to the success URL, it saves
 * the card for logged-in users and passes the updated state to the listener.
 * paymentTransactionalViewState is the shared state: it is seeded from the arguments and then
 * given captureIntentId after a fetch, which saving needs. Failures go through
 * checkPaymentErrorsAndNavigate, which either asks the listener to alert or shows a retry screen
 * that allows three retries before giving up.
 */
package cl.obmetro.checkout.andes.payment.credit

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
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
import kotlinx.android.synthetic.main.payment_iframe_layout.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.component.KoinComponent

class AndesPaymentCreditCardIFrameFragment : Fragment(), KoinComponent {

    companion object {
        fun newInstance(): AndesPaymentCreditCardIFrameFragment = AndesPaymentCreditCardIFrameFragment()
        val TAG: String = AndesPaymentCreditCardIFrameFragment::class.java.simpleName
    }

    /**
     * Resolved through Koin on first use; NONE skips synchronization, so access stays on the main
     * thread.
     */
    private val viewModel: AndesEcommercePaymentViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<AndesEcommercePaymentViewModel>()
    }

    /**
     * Replaced by setArguments when the key is present and by updateTransactionalViewState after
     * each successful fetch; onSaveCardId reads captureIntentId from it.
     */
    private var paymentTransactionalViewState = AndesPaymentTransactionalViewState.EMPTY

    /**
     * Default until setListener replaces it; every navigation and dismissal goes through this.
     */
    private var paymentInterface: AndesPaymentInterface = AndesPaymentInterface.NO_OP

    /**
     * Retries taken from the something-went-wrong screen; reset on connection errors and when the
     * limit of 3 is reached.
     */
    private var retryCounter = 0

    private val userProfileHelper: UserProfileHelper by inject()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.payment_iframe_layout,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpHeaderView()
        // Runs on each view creation, so a recreated view fetches a fresh capture intent.
        onFetchIFrameUrl()
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.run {
            // The key is optional, but when present the !! throws if it holds no parcelable.
            if (containsKey("key_extra_payment_transactional_view_state")) {
                paymentTransactionalViewState =
                    args.getParcelable("key_extra_payment_transactional_view_state")!!
            }
        }
    }

    private fun setUpHeaderView() {
        // Uses the synthetic view lookup, so it only works after the view exists.
        paymentFpayIFrameTotalHeaderView.bind(paymentTransactionalViewState.payOptionViewState)
    }

    fun setListener(paymentInterface: AndesPaymentInterface) {
        this.paymentInterface = paymentInterface
    }

    private fun showLoading() {
        hideIFrameWebView()
        vWEmptyView.hide()
        vwLoader?.showLoading()
    }

    private fun settingUpWebView(iframeUrl: String) {
        // The capture page gets script and DOM storage, but scripts may not open new windows.
        fPayIFrameWebView.settings.javaScriptEnabled = true
        fPayIFrameWebView.settings.domStorageEnabled = true
        fPayIFrameWebView.settings.javaScriptCanOpenWindowsAutomatically = false
        fPayIFrameWebView.loadUrl(iframeUrl)
        fPayIFrameWebView.webViewClient = FpayWebViewClient()
    }

    /**
     * Capture-intent failures, whose retry fetches the URL again.
     */
    private fun showError(responseViewState: ResponseState.Error) {
        fPayIFrameWebView.visibility = GONE
        when (responseViewState.errorType) {
            ErrorType.NO_INTERNET_CONNECTION -> showInternetError(AndesCallerType.CAPTURE_INTENT)

            else -> checkPaymentErrorsAndNavigate(
                responseViewState,
                retryAllowed = true,
                AndesCallerType.CAPTURE_INTENT
            )
        }
    }

    /**
     * Save-card failures, whose retry repeats the save rather than the fetch.
     */
    private fun showSaveCardError(responseViewState: ResponseState.Error) {
        fPayIFrameWebView.visibility = GONE
        when (responseViewState.errorType) {
            ErrorType.NO_INTERNET_CONNECTION -> showInternetError(AndesCallerType.SAVE_CARD)
            else -> checkPaymentErrorsAndNavigate(
                responseViewState,
                retryAllowed = true,
                AndesCallerType.SAVE_CARD
            )
        }
    }

    private fun showInternetError(caller: AndesCallerType) {
        hideIFrameWebView()
        vwLoader?.hideLoading()
        // Resets the counter so that connection loss doesn't use up the something-went-wrong
        // retries.
        retryCounter = 0
        vWEmptyView.showError(ErrorType.NO_INTERNET_CONNECTION)
        vWEmptyView.setListener(object : ObmetroEmptyView.Listener {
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

    internal fun onFetchIFrameUrl() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.getCardCaptureIntent(paymentTransactionalViewState).observe(viewLifecycleOwner) {
            when (it) {
                is ResponseState.Loading -> showLoading()
                is ResponseState.Success -> onSuccess(it.response)
                is ResponseState.Error -> showError(it)
            }
        }
    }

    private fun onSuccess(response: AndesExternalCCCaptureIntentViewState) {
        fPayIFrameWebView.visibility = VISIBLE
        vWEmptyView.hide()
        // Stores captureIntentId for the later save call; the URL is kept alongside it.
        paymentTransactionalViewState = updateTransactionalViewState(response)
        settingUpWebView(response.iframeUrl)
    }

    internal fun onSaveCardId() {
        viewModel.saveCard(
            paymentTransactionalViewState.payOptionViewState,
            paymentTransactionalViewState.captureIntentId
        ).observe(this, Observer {
            when (it) {
                is ResponseState.Loading -> showLoading()
                is ResponseState.Success -> onSaveCardResponse(it.response)
                is ResponseState.Error -> showSaveCardError(it)
            }
        })
    }

    private fun onSaveCardResponse(response: SavedCard) {
        vwLoader?.hideLoading()
        vWEmptyView.hide()
        // A copy: the stored state keeps no saveCardId, and only the listener receives the updated
        // one.
        val updatedViewState = paymentTransactionalViewState.copy(
            saveCardId = response.id,
            cardDetail = response
        )
        paymentInterface.openPaymentPagarBottomView(updatedViewState, response)
    }

    private fun updateTransactionalViewState(response: AndesExternalCCCaptureIntentViewState) : AndesPaymentTransactionalViewState{
       return paymentTransactionalViewState.copy(
           captureIntentId = response.captureIntentId,
           iFrameUrl = response.iframeUrl
       )
    }

    private fun hideIFrameWebView() {
        // The synthetic lookup can give null once the view is gone, so nothing is touched then.
        if(fPayIFrameWebView != null) {
            // Blanks the document so stale page content isn't shown when the WebView becomes
            // visible again.
            fPayIFrameWebView.loadUrl(JAVASCRIPT_CLEAR_WEB_VIEW)
            fPayIFrameWebView.visibility = GONE
        }
    }

    inner class FpayWebViewClient : WebViewClient() {

        override fun onReceivedError(
            view: WebView?, request: WebResourceRequest?, error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            AppLogger.d("Error", error.toString())
            val errorCode = error?.errorCode
            // Only main-frame failures end the capture; failed subresources are just logged.
            if (request?.isForMainFrame == true) {
                hideIFrameWebView()
                checkPaymentErrorsAndNavigate(
                    ResponseState.Error(ErrorType.SERVER),
                    retryAllowed = true,
                    AndesCallerType.CAPTURE_INTENT
                )
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {

            // Every navigation the page starts is intercepted, since this always returns true. A
            // URL beginning with the success prefix, for example one with a query string, triggers
            // a save for logged-in users; guests are left with the hidden WebView. Any other URL
            // is treated as a server error with retry.
            if (url?.startsWith("https://www.store.example/payment/success") == true) {
                hideIFrameWebView()
                if (userProfileHelper.isLoggedInUser()) {
                    onSaveCardId()
                }
            }else {
                hideIFrameWebView()
                checkPaymentErrorsAndNavigate(
                    ResponseState.Error(ErrorType.SERVER),
                    retryAllowed = true,
                    AndesCallerType.CAPTURE_INTENT
                )
            }
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

            // Forwards messages posted by the page to the javascript_obj bridge
            fPayIFrameWebView?.loadUrl("javascript: window.addEventListener('message',function(e) {javascript_obj.postMessage(e.data);});")
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The loader stays up until the page finishes, covering the period after the fetch
            // succeeded.
            vwLoader?.hideLoading()
        }
    }

    private fun showSomethingWentWrong(
        caller: AndesCallerType,
        responseViewState: ResponseState.Error
    ) {
        // Limit check on entry. Counter 0 shows the screen, and a click raises it to 1 and
        // retries; after three clicks the fourth failure arrives with 3. It resets and falls back
        // to navigation without retry, so there are four attempts in total.
        if (retryCounter >= 3) {
            retryCounter = 0
            checkPaymentErrorsAndNavigate(responseViewState)
            return
        }
        vwLoader?.hideLoading()
        vWEmptyView.showError(
            type = ErrorType.UNKNOWN,
            errorText = getString(R.string.payment_something_went_text_error),
            titleText = getString(R.string.something_went_wrong_title)
        )
        vWEmptyView.setListener(object : ObmetroEmptyView.Listener {
            override fun onPrimaryButtonClicked(type: ObmetroEmptyView.Type) {
                // Defensive check; the entry guard already keeps the counter below 3 when the
                // screen is shown.
                if (retryCounter < 3) {
                    retryCounter += 1
                    when (caller) {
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


    fun checkPaymentErrorsAndNavigate(
        responseViewState: ResponseState.Error,
        retryAllowed: Boolean = false,
        andesCallerType: AndesCallerType = AndesCallerType.OTHER
    ) {
        // The error's body, HTTP code and URL determine which navigation type applies.
        val paymentError = AndesPaymentError.getPaymentError(
            responseViewState.errorBody,
            responseViewState.httpErrorCode,
            responseViewState.errorUrl
        )
        when (paymentError.type) {
            // EMPTY means no specific alert applies: with retry allowed a retry screen appears,
            // otherwise the dialog is dismissed and failure is reported.
            PaymentErrorViewState.PaymentErrorNavigationType.EMPTY-> {
                if (retryAllowed) {
                    showSomethingWentWrong(andesCallerType, responseViewState)
                } else {
                    paymentInterface.dismissIFrameDialog()
                    paymentInterface.retryFailure()
                }
            }
            else -> paymentInterface.showAlertAndNavigate(paymentError)
            }
        }
}
