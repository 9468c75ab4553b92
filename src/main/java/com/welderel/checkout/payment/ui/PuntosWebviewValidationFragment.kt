/*
 * Hosts a WebView that loads a validation URL taken from navigation arguments and injects a script
 * that forwards the page's window message events to a native JavaScript bridge. The WebViewClient
 * shows a progress dialog when it is created and hides it when a page finishes loading, while the
 * chrome client updates the progress bar. When the bridge receives JSON whose loginFinished is
 * true, it sets flags on the activity-scoped PaymentViewModel and navigates to one of two payment
 * landing pages, chosen by a remote flag. Pressing back sends an open-payment analytics event
 * built from view model state, then runs the default back handling.
 */
package com.welderel.checkout.payment.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.welderel.checkout.BR
import com.welderel.checkout.R
import com.welderel.checkout.base.BaseMvvmFragmentCC
import com.welderel.checkout.base.helper.CheckoutFeatureFlagHelper
import com.welderel.checkout.databinding.FragmentPuntosValidationCcBinding
import com.welderel.checkout.payment.helper.CheckoutPaymentAnalyticsHelper
import com.welderel.checkout.payment.models.PuntosValidationDataClass
import com.welderel.checkout.payment.viewmodel.PaymentViewModel
import core.mobile.common.orFalse
import javax.inject.Inject

class PuntosWebviewValidationFragment :
    BaseMvvmFragmentCC<FragmentPuntosValidationCcBinding, PaymentViewModel>() {

    @Inject
    lateinit var checkoutAnalyticsHelper: CheckoutPaymentAnalyticsHelper

    @Inject
    lateinit var checkoutFeatureFlagHelper: CheckoutFeatureFlagHelper

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var validationUrl: String
    /**
     * Scoped to the activity, so the flags set by the bridge before navigating stay visible to the
     * landing page fragment.
     */
    private val paymentViewModel: PaymentViewModel by activityViewModels()
    private val args by navArgs<PuntosWebviewValidationFragmentArgs>()

    override fun getBindingVariable(): Int {
        return BR.paymentViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_puntos_validation_cc
    }

    override fun getViewModel(): PaymentViewModel {
        return paymentViewModel
    }

    /**
     * Will fetch the [CheckoutFeatureFlagHelper.isStickyPaymentBottomSheetEnabled]
     * From the checkout feature flag helper
     */
    private val isStickyPaymentBotttomSheetEnabled by lazy {
        checkoutFeatureFlagHelper.isStickyPaymentBottomSheetEnabled()
    }
    /**
     * Will fetch the [CheckoutFeatureFlagHelper.isWordingPricingSummaryEnabled]
     * From the checkout feature flag helper
     */
    private val isWordingPricingSummaryEnabled by lazy {
        checkoutFeatureFlagHelper.isWordingPricingSummaryEnabled()
    }

    /**
     * Will fetch the [CheckoutFeatureFlagHelper.isHeavyUserFlowEnabled]
     * From the checkout feature flag helper
     */
    private val isHeavyUserFlowEnabled by lazy {
        checkoutFeatureFlagHelper.isHeavyUserFlowEnabled()
    }

    /**
     * Computed on first access through requireContext, so it must first be read while the fragment
     * is attached; here that happens in trackBankValidationStatus.
     */
    private val isFpayInstalled: Boolean by lazy {
        checkoutUtility.isPackageInstalled(
            paymentViewModel.fpayPackage,
            requireContext().packageManager
        )
    }

    /**
     * Maps vinculationType to an analytics label: "iframe" gives ACCOUNT_FOUND,
     * "silent_onboarding" gives PRE_CUENTA, and any other value, including null, gives an empty
     * string.
     */
    private fun getAccountType(): String = when {
        coreUserProfileHelper.vinculationType == IFRAME -> ACCOUNT_FOUND
        coreUserProfileHelper.vinculationType == SILENT_ONBOARDING -> PRE_CUENTA
        else -> ""
    }

    /**
     * To track bank validation status
     *
     *      @property [orderSummaryPrice] defines order summary price
     *      @property [cartProductList] defines cart product list
     *      @property [orderSummaryPrice] defines order summary price
     *      @property [fetchCartId] defines fetchCartId
     *      @property [evar151] defines evar151
     *      @property [typeOfUser] defines typeOfUser
     *      @property [checkoutFeatureFlagHelper] defines checkoutFeatureFlagHelper
     *      @property [isSoftLoginFlowEnabled] defines isCheckoutSoftLogin
     *      @property [isSVAPaymentEnabled]
     *      @property [isFpayInstalled]
     *      @property [getAccountType]
     *      @property [isWordingPricingSummaryEnabled]
     *      @property [isStickyPaymentBotttomSheetEnabled]
     *      @property [isHeavyUserFlowEnabled]
     *      @property [paymentViewModel.isHeavyUser.value.orFalse()] isHeavyUser
     *      @property [checkoutFeatureFlagHelper.areInstallmentsForced] A {@link Boolean} value that checks if the installments should be forced
     */
    private fun trackBankValidationStatus() {
        // Arguments are positional, so their order must match onOpenPayment. When
        // orderSummaryPrice or its cartAlerts is null, an empty alert list is passed. The
        // promotion lists are copied into new ArrayLists rather than passed as the view model's
        // own instances.
        checkoutAnalyticsHelper.onOpenPayment(
            paymentViewModel.orderSummaryPrice?.cartAlerts
                ?: emptyList(),
            paymentViewModel.cartProductList,
            paymentViewModel.orderSummaryPrice,
            paymentViewModel.fetchCartId(),
            paymentViewModel.evar151,
            paymentViewModel.optionsList,
            paymentViewModel.typeOfUser,
            checkoutFeatureFlagHelper.isSoftLoginFlowEnabled(paymentViewModel.cartProductList),
            isStickyPaymentBotttomSheetEnabled,
            isWordingPricingSummaryEnabled,
            checkoutFeatureFlagHelper.isSVAPaymentEnabled(),
            isFpayInstalled,
            getAccountType(),
            paymentViewModel.cmrPuntosViewState,
            false,
            true,
            isHeavyUserFlowEnabled,
            checkoutFeatureFlagHelper.areInstallmentsForced(),
            paymentViewModel.isHeavyUser.value.orFalse(),
            ArrayList(paymentViewModel.cmrCreditCardPromotions),
            ArrayList(paymentViewModel.externalCreditCardPromotions)
        )
    }

    /**
     * @property [onBackPressed] Tracks bank validation status on back pressed
     */
    override fun onBackPressed(): Boolean {
        // The event is tracked on every back press, before the base class decides whether to
        // consume it.
        trackBankValidationStatus()
        return super.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument falls back to an empty string, so the lateinit is always set before
        // the WebView loads.
        validationUrl = args.validationUrl ?: ""
        initializeWebView(validationUrl)
    }

    private fun initializeWebView(url: String) {
        // Creating PuntosValidationWebview runs its init block, which shows the progress dialog
        // before any loading starts.
        viewDataBinding?.webviewPuntosValidation?.webViewClient = PuntosValidationWebview()
        // JavaScript must be enabled for both the injected listener and the bridge call to run.
        viewDataBinding?.webviewPuntosValidation?.settings?.javaScriptEnabled = true
        viewDataBinding?.webviewPuntosValidation?.settings?.domStorageEnabled = true
        viewDataBinding?.webviewPuntosValidation?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                viewDataBinding?.progressBar?.progress = newProgress
            }
        }
        // The bridge is registered under the javascript_obj name, which the injected script calls.
        // It is added before loadUrl so the page that loads can reach it.
        viewDataBinding?.webviewPuntosValidation?.addJavascriptInterface(
            ValidationJavaScriptInterface(), javaScriptObj
        )
        viewDataBinding?.webviewPuntosValidation?.loadUrl(url)
    }

    inner class ValidationJavaScriptInterface {

        @JavascriptInterface
        fun postMessage(response: String?) {
            response?.let {
                // Parses the JSON string that the injected listener produced with JSON.stringify.
                val puntosValidationDataClass = checkoutUtility.gson.fromJson(
                    response,
                    PuntosValidationDataClass::class.java
                )

                if (puntosValidationDataClass.loginFinished) {
                    // Moves the work onto the lifecycle scope so that navigation runs on the main
                    // thread, and only once the fragment has reached STARTED.
                    lifecycleScope.launchWhenStarted {
                        // Both view model updates happen before navigating, so the destination
                        // reads the new state.
                        paymentViewModel.shouldCallPaymentOptionsAPIWithReuseAsTrue=true
                        paymentViewModel.clearPaymentIntentIdAndOptionsList()
                        // A null isCardListingEnabled fails the == true check and leads to the
                        // older landing page.
                        if(checkoutFirebaseHelper.getcatalystCheckoutFeatureFlags().isCardListingEnabled ==true) {
                            findNavController().navigate(R.id.action_puntosWebviewFragment_to_paymentLandingPageFragmentV2)
                        } else {
                            findNavController().navigate(R.id.action_puntosWebviewFragment_to_paymentLandingPageFragment)
                        }
                    }
                }
            }
        }
    }

    inner class PuntosValidationWebview() : WebViewClient() {
        init {
            this@PuntosWebviewValidationFragment.showProgressDialog()
        }

        /**
         * Runs the injection script each time a page starts, so every page the WebView navigates
         * to gets its own message listener.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            viewDataBinding?.webviewPuntosValidation?.loadUrl(
                javaScriptInjection
            )

            viewDataBinding?.progressBar?.visibility = View.VISIBLE
        }

        override fun shouldOverrideUrlLoading(
            webView: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Defers to the default behaviour, which lets the WebView load each requested URL
            // itself.
            return super.shouldOverrideUrlLoading(webView, request)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Closes the dialog shown in the init block. This can run for several page loads, and
            // the dialog is only shown once.
            this@PuntosWebviewValidationFragment.dismissProgressDialog()
            viewDataBinding?.progressBar?.visibility = View.GONE
        }
    }

    companion object {
        private const val ACCOUNT_FOUND = "ACCOUNT_FOUND"
        private const val PRE_CUENTA = "PRE_CUENTA"
        /**
         * The IFRAME and SILENT_ONBOARDING values are compared with vinculationType in
         * getAccountType.
         */
        private const val IFRAME = "iframe"
        private const val SILENT_ONBOARDING = "silent_onboarding"
        /**
         * The bridge name must match the identifier used inside javaScriptInjection; renaming one
         * without the other stops messages from reaching postMessage.
         */
        private const val javaScriptObj = "javascript_obj"

        // Forwards the page's window messages to the JavaScript interface
        private const val javaScriptInjection =
            "javascript: window.addEventListener('message',function(e) {javascript_obj.postMessage(JSON.stringify(e.data));});"
    }
}
