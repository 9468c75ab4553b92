/*
 * Fragment that hosts a WebView, loads the linking URL passed in through setArguments, and relays
 * results from the page to an AndesVinculationInterface listener. Arguments must be set before the
 * view is created, because onViewCreated sets up the WebView and loads fpayLinkingUrl once. On
 * each page start a script is injected that forwards window message events to the JavaScript
 * interface registered under JAVASCRIPT_OBJ. That interface's postMessage sorts the message text
 * and calls onUpdateFPayLinkingStatus with the stored callerType. The listener defaults to NO_OP,
 * so messages that arrive before setListener have no effect.
 */
package cl.obmetro.checkout.andes.payment.vinculation

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.fragment.app.Fragment

import cl.obmetro.R
import cl.obmetro.checkout.andes.payment.paymentinterface.AndesVinculationInterface
import cl.obmetro.common.AppLogger
import cl.obmetro.common.isNull

class AndesPaymentFpayLinkingWebFragment : Fragment() {

    private var listener: AndesVinculationInterface = AndesVinculationInterface.NO_OP
    /**
     * Stays empty until setArguments finds "fpay_linking_url"; onViewCreated loads whatever value
     * is here at that moment.
     */
    private var fpayLinkingUrl: String = ""
    /**
     * Defaults to PAYMENT_OPTION when the bundle has no "fpay_linking_caller"; it is passed
     * unchanged into every listener callback.
     */
    private var callerType: CallerType = CallerType.PAYMENT_OPTION

    enum class CallerType {
        PAYMENT_OPTION, DEBIT, CREDIT
    }
    companion object {
        fun newInstance(): AndesPaymentFpayLinkingWebFragment {
            return AndesPaymentFpayLinkingWebFragment()
        }
    }

    inner class FPayJavaScriptInterface {
        // Receives the page's window messages forwarded by the injected listener script
        @JavascriptInterface
        fun postMessage(postMessage: String?) {
            if (postMessage != null) {
                // Branch order matters: a message that contains both "UI_CLOSED" and "OTHER" takes
                // the first branch. The mapping is UI_CLOSED to (false, false), OTHER to (true,
                // true), and any other text to (false, true). A null message triggers no callback.
                when {
                    postMessage.contains("UI_CLOSED") -> {
                        listener.onUpdateFPayLinkingStatus(false, callerType, false)
                    }
                    postMessage.contains("OTHER") -> {
                        listener.onUpdateFPayLinkingStatus(true, callerType, true)
                    }
                    else -> {
                        listener.onUpdateFPayLinkingStatus(false, callerType, true)
                    }
                }
            }
        }
    }

    fun setListener(paymentOptionListener: AndesVinculationInterface) {
        this.listener = paymentOptionListener
    }

    /**
     * Enables JavaScript, DOM storage, no caching and script-opened windows before the clients and
     * the bridge are attached.
     */
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun setUpWebView() {
        requireView().findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true
        requireView().findViewById<WebView>(R.id.webView).settings.cacheMode = WebSettings.LOAD_NO_CACHE
        requireView().findViewById<WebView>(R.id.webView).settings.javaScriptCanOpenWindowsAutomatically = true
        requireView().findViewById<WebView>(R.id.webView).settings.setSupportMultipleWindows(true)

        requireView().findViewById<WebView>(R.id.webView).webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The progress bar is updated only while the fragment has an activity. It is
                // hidden at 100 and shown for any lower value.
                if (!activity.isNull() && !newProgress.isNull()) {
                    requireView().findViewById<ProgressBar>(R.id.progressbar)?.apply {
                        progress = newProgress
                        if (newProgress == 100) {
                            visibility = View.GONE
                        } else {
                            visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        // Registering under JAVASCRIPT_OBJ lets the injected script's javascript_obj.postMessage
        // call reach FPayJavaScriptInterface.
        requireView().findViewById<WebView>(R.id.webView).addJavascriptInterface(
            FPayJavaScriptInterface(),
            JAVASCRIPT_OBJ
        )

        requireView().findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: android.graphics.Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (requireView().findViewById<WebView>(R.id.webView) != null) {
                    // The script is injected again on each page start, because a newly loaded page
                    // does not keep the message listeners added to the earlier one.
                    requireView().findViewById<WebView>(R.id.webView).loadUrl(JAVASCRIPT_POST_MESSAGE_LISTENER_SCRIPT_FPAY_VINCULATION)
                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_andes_payment_vicnulation_iframe, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpWebView()
        // The URL is loaded after setUpWebView, so the clients and the bridge are already in place
        // for the first page.
        requireView().findViewById<WebView>(R.id.webView).loadUrl(fpayLinkingUrl)
        AppLogger.d("LinkingUrl", Unit.toString())
    }

    /**
     * setArguments is overridden so that the fields are filled as soon as arguments are attached,
     * which must happen before onViewCreated runs.
     */
    override fun setArguments(bundle: Bundle?) {
        super.setArguments(bundle)
        if (bundle != null) {
            if (bundle.containsKey("fpay_linking_url")) {
                fpayLinkingUrl = bundle.getString("fpay_linking_url")!!
            }
            if (bundle.containsKey("fpay_linking_caller")) {
                // The value must have been stored as a Serializable CallerType; enum constants are
                // Serializable.
                callerType = bundle.getSerializable("fpay_linking_caller") as CallerType
            }
        }
    }
}
