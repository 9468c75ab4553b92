package com.welderel.checkout.payment.ui

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.welderel.checkout.R

/**
 * The bank's PSE page of an order ("redirectUrl" argument). When the bank sends the browser back
 * to the payment's return address, an approved payment opens the order's confirmation page
 * ("orderNumber"); any other answer goes back to the payment options.
 */
class PseWebViewFragment : Fragment() {

    val webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (!url.contains(PSE_RETURN_PATH)) return false
            if (Uri.parse(url).getQueryParameter("status") == "APPROVED") {
                findNavController().navigate(
                    R.id.paymentConfirmationFragment,
                    bundleOf("orderId" to requireArguments().getString("orderNumber"), "orderResponse" to requireArguments().getParcelable<Parcelable>("orderResponse")),
                    navOptions { popUpTo(R.id.payment_nav_graph_cc) { inclusive = true } }
                )
            } else {
                findNavController().navigateUp()
            }
            return true
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            id = R.id.pseWebView
            settings.javaScriptEnabled = true
            webViewClient = this@PseWebViewFragment.webViewClient
            loadUrl(requireArguments().getString("redirectUrl").orEmpty())
        }

    companion object {
        /** The part of the return address (PaymentViewModel.pseReturnUrl) the bank sends the browser to. */
        const val PSE_RETURN_PATH = "catalyst/v1/pse/return"
    }
}
