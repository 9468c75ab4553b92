/*
 * Shows a bottom sheet with a WebView page where the user enters a card, and acts when that page
 * navigates to a success or failure URL. newInstance packs the inputs into the fragment arguments,
 * and onCreate reads them back into fields. onViewCreated then uses those fields to fill the
 * header and discount label, load the WebView and size the sheet. The inner web client checks each
 * navigation. On success it saves the card through the activity-scoped PaymentViewModel, and on
 * failure it logs an error; either way it closes the sheet, or defers the close through
 * shouldDismiss until onResume.
 */
package com.welderel.checkout.payment.ui.bottomsheet

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.welderel.checkout.R
import com.welderel.checkout.base.BaseBottomSheetDialogFragment
import com.welderel.checkout.base.helper.CheckoutAnalyticsHelper
import com.welderel.checkout.base.helper.CheckoutFirebaseHelper
import com.welderel.checkout.databinding.AddCardBottomSheetCcBinding
import com.welderel.checkout.payment.event_handlers.SaveCardEventData
import com.welderel.checkout.payment.viewmodel.PaymentViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import core.mobile.payment.converters.PaymentOptionType
import javax.inject.Inject

class AddCardBottomSheet : BaseBottomSheetDialogFragment<AddCardBottomSheetCcBinding, PaymentViewModel>() {

    /**
     * Scoped to the activity, so this is the same instance that other activityViewModels users in
     * that activity get. The factory is injected, so the delegate must not be read before
     * injection.
     */
    private val paymentViewModel by activityViewModels<PaymentViewModel> { viewModelFactory }
    /**
     * Set by the web client when a result URL arrives while the fragment is not resumed; onResume
     * reads it and dismisses then.
     */
    private var shouldDismiss: Boolean = false

    @Inject
    lateinit var paymentAnalyticsHelper: CheckoutAnalyticsHelper

    private var url: String = ""
    private var captureIntentId: String = ""
    private var successUrl: String = ""
    private var failureUrl: String = ""
    private var paymentOptionType: PaymentOptionType = PaymentOptionType.TYPE_NOT_KNOWN
    private var price: String = ""
    private var discountPercentage: String = ""
    private var showOuIcon: Boolean = false
    private var paymentOptionId: String = ""

    companion object {
        fun newInstance(
            url: String,
            captureIntentId: String,
            successUrl: String,
            failureUrl: String,
            paymentOptionType: PaymentOptionType,
            price: String,
            discountPercentage: String,
            showOuIcon: Boolean,
            paymentOptionId: String
        ): AddCardBottomSheet {
            val bottomSheet = AddCardBottomSheet()
            // Values travel in arguments so they are restored if the system recreates the
            // fragment. The enum is stored as a Serializable and read back with get in onCreate.
            bottomSheet.arguments = bundleOf(
                URL to url,
                CAPTURE_INTENT_ID to captureIntentId,
                SUCCESS_URL to successUrl,
                FAILURE_URL to failureUrl,
                PAYMENT_OPTION_TYPE to paymentOptionType,
                PRICE to price,
                DISCOUNT_PERCENTAGE to discountPercentage,
                SHOW_OU_ICON to showOuIcon,
                PAYMENT_OPTION_ID to paymentOptionId
            )
            return bottomSheet
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // toString on a null String? yields the text "null", so a missing argument becomes that
        // literal rather than an empty string.
        url = arguments?.getString(URL).toString()
        captureIntentId = arguments?.getString(CAPTURE_INTENT_ID).toString()
        successUrl = arguments?.getString(SUCCESS_URL).toString()
        failureUrl = arguments?.getString(FAILURE_URL).toString()
        // A missing or differently typed value falls back to TYPE_NOT_KNOWN, which the getters
        // below map to resource 0.
        paymentOptionType = arguments?.get(PAYMENT_OPTION_TYPE) as? PaymentOptionType ?: PaymentOptionType.TYPE_NOT_KNOWN
        price = arguments?.getString(PRICE).toString()
        discountPercentage = arguments?.getString(DISCOUNT_PERCENTAGE).toString()
        // getBoolean already returns false for a missing key, and the elvis covers null arguments.
        showOuIcon = arguments?.getBoolean(SHOW_OU_ICON) ?: false
        paymentOptionId = arguments?.getString(PAYMENT_OPTION_ID).toString()
    }

    override fun onResume() {
        super.onResume()
        // Completes a dismissal the web client requested while the fragment was not resumed.
        if (shouldDismiss) {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDataBinding?.imageViewPaymentIcon?.setImageResource(paymentOptionIcon)
        viewDataBinding?.paymentMethodName?.text = getString(paymentOptionName)

        // The label needs a non-empty price, a discount other than "0", and showOuIcon. For
        // example, a discount of "15" gives "15 % dcto."; otherwise the empty string clears the
        // label.
        if (price.isNotEmpty() && discountPercentage.isNotEmpty() && discountPercentage != "0" && showOuIcon) {
            val discountText = String.format("%s %s dcto.", discountPercentage, "%")
            viewDataBinding?.setDiscount(discountText)
        } else {
            viewDataBinding?.setDiscount("")
        }

        val webView = viewDataBinding?.webviewAddCard
        // The client keeps the capture intent ID so that saves and error analytics carry it.
        webView?.webViewClient = AddCardWebClient(captureIntentId)
        webView?.settings?.javaScriptEnabled = true
        webView?.loadUrl(url)

        // For example, a 2000-pixel-high display gives a 1600-pixel sheet.
        val heightPercent = (resources.displayMetrics.heightPixels * 0.8).toInt()
        // design_bottom_sheet is the Material container view of the dialog. Forcing STATE_EXPANDED
        // opens it at the set height at once instead of the peek height.
        dialog?.window?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            val bottomSheetBehavior = BottomSheetBehavior.from(it)
            val layoutParams = it.layoutParams
            layoutParams.height = heightPercent
            bottomSheetBehavior.isFitToContents = true
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    /**
     * Declared inner so it can reach the fragment's URLs, type, view model, dismiss and
     * shouldDismiss.
     */
    inner class AddCardWebClient(private val captureIntentId: String) : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Pairs with onPageStarted, so the progress dialog is shown for each page load,
            // redirects included.
            dismissProgressDialog()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showProgressDialog()
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

            // This is a substring match on the whole request URL, so query parameters after the
            // configured URL still match. Success is tested first, so a URL that contains both
            // counts as success.
            if (request?.url.toString().contains(successUrl)) {
                // The remote flag chooses between saveCard on the view model and passing a
                // SaveCardEventData to saveCardResponseHandler.onSave.
                if (firebaseRemoteConfigManager.getcatalystCheckoutFeatureFlags().isCardListingEnabled) {
                    paymentViewModel.saveCard(
                        captureIntentId,
                        paymentOptionType,
                        paymentOptionId
                    )
                } else {
                    paymentViewModel.saveCardResponseHandler.onSave(
                        SaveCardEventData(
                            captureIntentId,
                            paymentOptionType,
                            paymentOptionId
                        )
                    )
                }
                // Dismiss immediately only while resumed; otherwise record the request for
                // onResume.
                if (isResumed) {
                    dismiss()
                } else {
                    shouldDismiss = true
                }
                // Returning true stops the WebView from loading the result page.
                return true
            } else if (request?.url.toString().contains(failureUrl)) {
                // Failure records only the capture intent ID and a fixed message; nothing is
                // saved.
                paymentAnalyticsHelper.errorAnalytics("", captureIntentId, "card input failure", "")
                if (isResumed) {
                    dismiss()
                } else {
                    shouldDismiss = true
                }
                return true
            }
            // Any other URL gets the default handling, which lets the WebView load it.
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * Read only inside shouldOverrideUrlLoading, so it is injected before any page can redirect.
     */
    @Inject
    lateinit var firebaseRemoteConfigManager: CheckoutFirebaseHelper

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    override fun getViewModel(): PaymentViewModel = paymentViewModel

    override fun getBindingVariable(): Int = 0

    override fun getLayoutId(): Int = R.layout.add_card_bottom_sheet_cc

    override fun getTheme(): Int = R.style.PaymentBottomSheetStyle

    /**
     * Any type not listed, including TYPE_NOT_KNOWN, yields 0, which is passed to
     * setImageResource.
     */
    private val paymentOptionIcon: Int
        get() = when (paymentOptionType) {
            PaymentOptionType.EXTERNAL_CREDIT_CARD -> R.drawable.ic_payment_method_external
            PaymentOptionType.CMR_CREDIT_CARD -> R.drawable.ic_payment_method_cmr
            PaymentOptionType.EXTERNAL_DEBIT_CARD -> R.drawable.ic_payment_method_external_debit_card
            PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD -> R.drawable.ic_payment_method_banco
            PaymentOptionType.GIFT_CARD -> R.drawable.ic_payment_method_giftcard_new
            else -> 0
        }

    /**
     * Maps the same five types as the icon getter to name strings, with 0 for any other type.
     */
    private val paymentOptionName: Int
        get() = when (paymentOptionType) {
            PaymentOptionType.EXTERNAL_CREDIT_CARD -> R.string.credit_card_header_text
            PaymentOptionType.CMR_CREDIT_CARD -> R.string.cmr_welderel
            PaymentOptionType.EXTERNAL_DEBIT_CARD -> R.string.payment_option_webpay
            PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD -> R.string.banco_welderel
            PaymentOptionType.GIFT_CARD -> R.string.gift_card_payment_option_name
            else -> 0
        }
}
