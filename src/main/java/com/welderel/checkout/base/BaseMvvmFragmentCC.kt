package com.welderel.checkout.base

import android.app.ProgressDialog
import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast
import androidx.annotation.StringRes
import com.welderel.base.datamodels.CatalystTitleConfig
import com.welderel.checkout.R
import com.welderel.checkout.base.views.toolbar.FragmentToolbar
import com.welderel.checkout.cart.util.showErrorWithRetry
import core.mobile.common.ErrorBody
import core.mobile.common.ResponseState
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.welderel.base.imageLoader.ImageLoader
import com.welderel.checkout.base.helper.CheckoutCiamAnalyticsHelper
import com.welderel.checkout.base.helper.CheckoutCommonAnalyticsHelper
import com.welderel.checkout.base.helper.CheckoutFeatureFlagHelper
import com.welderel.checkout.base.helper.CheckoutFirebaseCrashlyticsHelper
import com.welderel.checkout.base.helper.CheckoutFirebaseHelper
import com.welderel.checkout.base.helper.CheckoutLoggerHelper
import com.welderel.checkout.base.helper.CheckoutNavigatorHelper
import com.welderel.checkout.base.helper.CheckoutSharedPrefsHelper
import com.welderel.checkout.base.helper.CheckoutUtilityHelper
import com.welderel.checkout.base.helper.session.CheckoutSessionHelper
import com.welderel.checkout.base.utils.CheckoutUtility
import com.welderel.uidesignsystem.theme.c
import core.mobile.session.common.CoreUserProfileHelper
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * The base of the FA checkout's fragments: dagger-android injection, the data-binding layout
 * ([getLayoutId]) bound to the view model ([getViewModel]) under [getBindingVariable], back
 * presses through [onBackPressed], and the progress dialog.
 */
abstract class BaseMvvmFragmentCC<B : ViewDataBinding, VM : BaseViewModel> : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var coreUserProfileHelper: CoreUserProfileHelper

    @Inject
    lateinit var checkoutSharedPrefsHelper: CheckoutSharedPrefsHelper

    @Inject
    lateinit var checkoutFirebaseHelper: CheckoutFirebaseHelper

    @Inject
    lateinit var checkoutCiamAnalyticsHelper: CheckoutCiamAnalyticsHelper

    @Inject
    lateinit var checkoutUtility: CheckoutUtility

    @Inject
    lateinit var checkoutUtilityHelper: CheckoutUtilityHelper

    @Inject
    lateinit var checkoutLoggerHelper: CheckoutLoggerHelper

    @Inject
    lateinit var checkoutNavigatorHelper: CheckoutNavigatorHelper

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var sessionHelper: CheckoutSessionHelper

    @Inject
    lateinit var featureFlagHelper: CheckoutFeatureFlagHelper

    @Inject
    lateinit var checkoutCommonAnalyticsHelper: CheckoutCommonAnalyticsHelper

    @Inject
    lateinit var faThemeFactory: c

    @Inject
    lateinit var checkoutFirebaseCrashlyticsHelper: CheckoutFirebaseCrashlyticsHelper

    /** The inflated layout's binding, from onCreateView to onDestroyView. */
    var viewDataBinding: B? = null
        private set

    private var progressDialog: ProgressDialog? = null

    abstract fun getLayoutId(): Int

    abstract fun getBindingVariable(): Int

    abstract fun getViewModel(): VM

    /** The screen's view model. */
    val viewModel: VM
        @JvmName("viewModelOfScreen") get() = getViewModel()

    /** Handles a back press; true when the screen consumed it. */
    open fun onBackPressed(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<B>(inflater, getLayoutId(), container, false)
        binding.setVariable(getBindingVariable(), getViewModel())
        binding.lifecycleOwner = viewLifecycleOwner
        viewDataBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buildToolbar()?.titleRes?.takeIf { it != 0 }?.let { requireActivity().setTitle(it) }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!onBackPressed()) {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }

    override fun onDestroyView() {
        dismissProgressDialog()
        viewDataBinding = null
        super.onDestroyView()
    }

    @Suppress("DEPRECATION")
    fun showProgressDialog() {
        if (progressDialog?.isShowing == true) return
        progressDialog = ProgressDialog(requireContext()).apply {
            setCancelable(false)
            show()
        }
    }

    fun dismissProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    /** What the screen shows in the toolbar; null keeps the activity's. */
    open fun buildToolbar(): FragmentToolbar? = null

    /** Shows [toolbar]'s title as the screen's title. */
    fun show(toolbar: FragmentToolbar?) {
        toolbar ?: return
        requireActivity().title = if (toolbar.titleRes != 0) getString(toolbar.titleRes) else toolbar.title
    }

    fun isUserLoggedIn(): Boolean = coreUserProfileHelper.isLoggedInUser()

    /**
     * Runs [onLoggedIn] once the user is signed in. Sign-in is not part of this program: a user
     * whose session (auth token) is set goes on, a guest cancels ([onCancel]).
     */
    fun loginAndContinue(onLoggedIn: () -> Unit, onCancel: () -> Unit) {
        if (isUserLoggedIn()) onLoggedIn() else onCancel()
    }

    /**
     * Asks a user whose session is not valid to sign in again and then runs [unauthorizedUserAction].
     * Sign-in is no part of this program, so the user can't sign in here: [cancelUnauthorizedUser] runs.
     */
    @Suppress("UNUSED_PARAMETER")
    fun loginAndContinue(
        isFromCart: Boolean = false,
        isFromPayment: Boolean = false,
        unauthorizedUserAction: () -> Unit = {},
        cancelUnauthorizedUser: () -> Unit = {}
    ) {
        checkoutLoggerHelper.i("Session", "Sign-in needed; not available, cancelled")
        cancelUnauthorizedUser()
    }

    /** Leaves the payment for the cart: the payment screens are closed. */
    fun navigateToCart() {
        checkoutLoggerHelper.i("Payment", "Navigating to the cart")
        requireActivity().finish()
    }

    /** Leaves the checkout for the shop's home: the checkout's screens are closed. */
    fun navigateToHome() {
        checkoutLoggerHelper.i("Payment", "Navigating to home")
        requireActivity().finishAffinity()
    }

    /** The texts of the checkout's dialogs set by remote configuration. */
    val catalystTitleConfig: CatalystTitleConfig
        get() = checkoutFirebaseHelper.catalystTitleConfig

    /** Records a failed request [apiName]. */
    fun handleErrorViewState(response: ResponseState.Error, apiName: String = "") {
        checkoutLoggerHelper.e("Payment", "$apiName failed: ${response.errorType} ${response.httpErrorCode} ${response.errorBody.map { it.code }}")
    }

    /** A malformed or modified cart sends the user back to the cart; true when the errors held one. */
    fun checkForMalformedCartError(errorBody: List<ErrorBody>): Boolean {
        val malformed = errorBody.any { it.code == "CHECKOUT_MALFORMED_CART" || it.code == "CHECKOUT_CART_IS_MODIFIED" }
        if (malformed) showPaymentRedirectionToCartDialog()
        return malformed
    }

    /** The message of a payment provider's refusal among [errorBody]; an empty message when there is none. */
    fun checkForPSPErrorCodes(
        errorBody: List<ErrorBody>,
        isCmrCard: Boolean,
        context: Context,
        isBBPSCard: Boolean = false,
        isExternalDebitCard: Boolean = false
    ): PspErrorMessageHolder {
        val pspError = errorBody.firstOrNull { it.code.startsWith("PAYMENTS_") } ?: return PspErrorMessageHolder()
        return PspErrorMessageHolder(pspError.message, R.string.error_payment_not_charged_title, R.string.retry)
    }

    /** The message the payment provider's error codes in [errList] map to; an empty [PspErrorMessage.message] when none does. */
    @Suppress("UNUSED_PARAMETER")
    fun checkForPSPErrorCodes(errList: List<ErrorBody>, isExternalDebitCard: Boolean, context: Context): PspErrorMessage {
        val error = errList.firstOrNull { it.code.startsWith("PSP_") } ?: return PspErrorMessage()
        return PspErrorMessage(error.message, R.string.error_update_payment_method, R.string.we_are_sorry, R.string.retry)
    }

    fun showPaymentRedirectionToCartDialog() {
        showErrorWithRetry(requireContext(), { navigateToCart() }, getString(R.string.payment_accept),
            messageTextId = R.string.error_update_payment_method, onCancel = { navigateToCart() }, isCancelable = false, showCancelButton = false)
    }

    fun showPaymentRedirectionToCartDialogAndes() = showPaymentRedirectionToCartDialog()

    /** Runs [connected] when the device is online, else tells the user. */
    fun doOnNetworkConnected(connected: () -> Unit) {
        val manager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        if (manager.activeNetworkInfo?.isConnected != false) connected() else showToast(R.string.no_internet)
    }

    fun showToast(@StringRes message: Int) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /** The loading dialog over [view], dimmed behind. */
    fun showProgressDialogWithBlurBackground(view: View?) {
        showProgressDialog()
    }
}

/** A payment provider's refusal: its [message], the text shown for it and the button's text. */
data class PspErrorMessageHolder(
    val message: String = "",
    @StringRes val messageId: Int = 0,
    @StringRes val buttonTextId: Int = 0
)

/** The texts of a payment provider's error: [message] as sent, and the app's title, message and button. */
data class PspErrorMessage(
    val message: String = "",
    @StringRes val messageId: Int = 0,
    @StringRes val titleId: Int = 0,
    @StringRes val buttonTextId: Int = 0
)
