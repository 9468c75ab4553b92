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
import com.welderel.uidesignsystem.theme.FaThemeFactory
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
    lateinit var faThemeFactory: FaThemeFactory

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

    open fun isUserLoggedIn(): Boolean = coreUserProfileHelper.isLoggedInUser()

    /**
     * Runs [onLoggedIn] once the user is signed in. Sign-in is not part of this program: a user
     * whose session (auth token) is set goes on, a guest cancels ([onCancel]).
     */
    open fun loginAndContinue(onLoggedIn: () -> Unit, onCancel: () -> Unit) {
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
    open fun navigateToCart() {
        checkoutLoggerHelper.i("Payment", "Navigating to the cart")
        requireActivity().finish()
    }

    /** Leaves the checkout for the shop's home: the checkout's screens are closed. */
    open fun navigateToHome() {
        checkoutLoggerHelper.i("Payment", "Navigating to home")
        requireActivity().finishAffinity()
    }

    /** The texts of the checkout's dialogs set by remote configuration. */
    val catalystTitleConfig: CatalystTitleConfig
        get() = checkoutFirebaseHelper.getCatalystTitleConfig()

    /** Records a failed request [apiName]. */
    fun handleErrorViewState(response: ResponseState.Error, apiName: String = "") {
        checkoutLoggerHelper.e("Payment", "$apiName failed: ${response.errorType} ${response.httpErrorCode} ${response.errorBody.map { it.code }}")
    }

    /**
     * A cart the backend can no longer check out (its data malformed or incomplete): the user is
     * told and sent back to the cart. True when [errorBody] says so.
     */
    fun checkForMalformedCartError(errorBody: List<ErrorBody>): Boolean {
        if (errorBody.none { it.code in MALFORMED_CART_CODES }) return false
        showToast(R.string.malformed_cart_error)
        activity?.apply {
            setResult(RESULT_CODE_CART)
            finish()
        }
        return true
    }

    /**
     * The texts of a payment provider's (PSP) refusal in [errorBody]: an empty [PspErrorMessage.message]
     * when none of its codes is a PSP one. [isCmrCard] and [isBBPSCard] (a Banco Welderel debit card) pick the card's own wording.
     */
    @Suppress("UNUSED_PARAMETER")
    fun checkForPSPErrorCodes(
        errorBody: List<ErrorBody>,
        isCmrCard: Boolean,
        context: Context,
        isBBPSCard: Boolean = false,
        isExternalDebitCard: Boolean = false
    ): PspErrorMessage {
        val code = errorBody.firstOrNull { it.code.startsWith("PAYMENTS_PSP_") || it.code.startsWith("PSP_") }?.code
            ?: return PspErrorMessage()
        val messageId = when {
            code == "PAYMENTS_PSP_NOT_ACTIVE_ONLINE_CARD" -> R.string.psp_card_not_active_message
            isCmrCard -> R.string.psp_cmr_rejected_message
            isBBPSCard -> R.string.psp_banco_debit_rejected_message
            else -> R.string.psp_card_rejected_message
        }
        return PspErrorMessage(context.getString(messageId), messageId, R.string.psp_change_card, R.string.psp_rejected_title)
    }

    /** The same, as the debit card screens ask for it ([isExternalDebitCard]: whether the card is a CMR one, as they pass it). */
    fun checkForPSPErrorCodes(errList: List<ErrorBody>, isExternalDebitCard: Boolean, context: Context): PspErrorMessage =
        checkForPSPErrorCodes(errList, isCmrCard = isExternalDebitCard, context = context, isBBPSCard = false)

    fun showPaymentRedirectionToCartDialog() {
        showErrorWithRetry(requireContext(), { navigateToCart() }, getString(R.string.payment_accept),
            messageTextId = R.string.error_update_payment_method, onCancel = { navigateToCart() }, isCancelable = false, showCancelButton = false)
    }

    fun showPaymentRedirectionToCartDialogAndes() = showPaymentRedirectionToCartDialog()

    /** Runs [connected] when the device is online, else tells the user. */
    fun doOnNetworkConnected(connected: () -> Unit) {
        val manager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        if (manager.activeNetworkInfo?.isConnected == true) connected() else showToast(R.string.no_internet)
    }

    fun showToast(@StringRes message: Int) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /** The loading dialog over [view], dimmed behind. */
    fun showProgressDialogWithBlurBackground(view: View?) {
        showProgressDialog()
    }

    companion object {
        /** The result the checkout's screens give their caller to open the cart. */
        const val RESULT_CODE_CART = 511

        /** The result that takes the user back to the delivery step (as the shop app's ShippingActivityProvider reads it). */
        const val RESULT_CODE_SHIPPING = 510
        val MALFORMED_CART_CODES = setOf("CHECKOUT_MALFORMED_CART", "CHECKOUT_CART_MALFORMED", "CHECKOUT_CART_IS_MODIFIED")
    }
}

/** A payment provider's refusal: its message (empty when there is none) and the texts of the dialog. */
data class PspErrorMessage(
    val message: String = "",
    @StringRes val messageId: Int = 0,
    @StringRes val buttonTextId: Int = 0,
    @StringRes val titleId: Int = 0
)
