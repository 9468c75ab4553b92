/*
 * Shows a consent's legal text as HTML in a WebView and, when the user accepts, hands the consent
 * template id back to the caller as an OK result. onCreate reads the title and template id from
 * the intent extras, which starts the view-model fetch of the legal text. It then subscribes to
 * that fetch's states, wires the accept button and configures the WebView. The observer switches
 * the loader on and off and loads the HTML on success.
 */
package cl.obmetro.checkout.andes.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebSettings
import cl.obmetro.R
import cl.obmetro.andes.ResponseState
import cl.obmetro.common.BaseActivity
import cl.obmetro.common.toolbar.ToolBarWithCancelButton
import kotlinx.android.synthetic.main.activity_andes_dynamic_consent_view.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class AndesDynamicConsentViewActivity : BaseActivity() {

    private val viewModel: AndesEcommercePaymentViewModel by viewModel()

    /**
     * Stays empty when the extra is missing. setUpToolbar shows whatever value this holds at the
     * moment it runs.
     */
    private var selectedConsentTitle = ""
    private var consentTemplateId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_andes_dynamic_consent_view)

        getBundleExtra()
        onObserveConsentLegalTextChanges()
        onClickAcceptButton()
        setUpWebViewAndLoadLegalText()
    }

    private fun getBundleExtra() {
        val bundle = intent.extras
        bundle?.run {
            if (containsKey("term_condition_consent_title")) {
                // A key that is present but maps to null yields the text "null" through
                // toString().
                selectedConsentTitle = getString("term_condition_consent_title").toString()
            }
            if (containsKey("key_consent_template_id")) {
                consentTemplateId = getString("key_consent_template_id").toString()
                // The legal text is requested only when a template id arrives. Without one,
                // nothing is ever loaded into the WebView.
                viewModel.getLegalText(consentTemplateId)
            }
        }
    }

    private fun onClickAcceptButton() {
        btnVwAcceptTerms.setOnClickListener {
            val bundle = Bundle().apply {
                putString("key_consent_template_id", consentTemplateId)
            }
            val intent = Intent().apply {
                putExtras(bundle)
            }
            // The result carries the template id under the key it arrived under. That id is "" if
            // the extra was missing.
            setResult(Activity.RESULT_OK, intent)
            navigator.goToParent()
        }
    }

    private fun onObserveConsentLegalTextChanges() {
        viewModel.consentLegalText().observe(this) {
            when (it) {
                is ResponseState.Loading -> {
                    vwLoader.showLoading(R.color.white)
                }
                is ResponseState.Success -> {
                    vwLoader.hideLoading()
                    // The success payload is cast to String? and rendered as UTF-8 HTML with no
                    // base URL.
                    htmlTextView.loadDataWithBaseURL(null, it.response as String?, "text/html", "utf-8", null)
                }
                is ResponseState.Error -> {
                    // An error only hides the loader. No message is shown, and the WebView keeps
                    // whatever it showed before.
                    vwLoader.hideLoading()
                }
            }
        }
    }

    private fun setUpWebViewAndLoadLegalText() {
        htmlTextView.clearCache(true)
        htmlTextView.clearHistory()
        val webSettings = htmlTextView.settings
        webSettings.javaScriptEnabled = true
        htmlTextView.isNestedScrollingEnabled = true
        val cacheMode = WebSettings.LOAD_NO_CACHE
        // Together with the cache cleared above, LOAD_NO_CACHE makes the WebView load from the
        // network rather than from its cache.
        webSettings.cacheMode = cacheMode
    }

    override fun setUpToolbar() {
        obmetroToolbar.setTitleText(selectedConsentTitle)
        setSupportActionBar(obmetroToolbar)
        obmetroToolbar.setListener(object : ToolBarWithCancelButton.Listener {
            override fun onRightIconClicked() {
                navigator.goToParent()
            }
        })
    }
}
