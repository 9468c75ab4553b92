package com.welderel.checkout.base

import android.app.ProgressDialog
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
import android.content.Context
import android.widget.Toast
import com.welderel.checkout.R
import core.mobile.common.ErrorBody
import core.mobile.common.ResponseState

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

    fun showToast(message: Int) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /** Logs a failed request. */
    fun handleErrorViewState(viewState: ResponseState.Error, tag: String = "") {
        checkoutLoggerHelper.e("Payment $tag", "Payment Error : $viewState")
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
     * when none of its codes is a PSP one. [isCmr] and [isBancoDebit] pick the card's own wording.
     */
    fun checkForPSPErrorCodes(
        errorBody: List<ErrorBody>,
        isCmr: Boolean,
        context: Context,
        isBancoDebit: Boolean = false
    ): PspErrorMessage {
        val code = errorBody.firstOrNull { it.code.startsWith("PAYMENTS_PSP_") }?.code ?: return PspErrorMessage()
        val messageId = when {
            code == "PAYMENTS_PSP_NOT_ACTIVE_ONLINE_CARD" -> R.string.psp_card_not_active_message
            isCmr -> R.string.psp_cmr_rejected_message
            isBancoDebit -> R.string.psp_banco_debit_rejected_message
            else -> R.string.psp_card_rejected_message
        }
        return PspErrorMessage(context.getString(messageId), messageId, R.string.psp_change_card, R.string.psp_rejected_title)
    }

    companion object {
        /** The result the checkout's screens give their caller to open the cart. */
        const val RESULT_CODE_CART = 511

        /** The result that takes the user back to the delivery step (as the shop app's ShippingActivityProvider reads it). */
        const val RESULT_CODE_SHIPPING = 510
        val MALFORMED_CART_CODES = setOf("CHECKOUT_MALFORMED_CART", "CHECKOUT_CART_MALFORMED")
    }
}

/** A payment provider's refusal: its message (empty when there is none) and the texts of the dialog. */
data class PspErrorMessage(
    val message: String = "",
    val messageId: Int = 0,
    val buttonTextId: Int = 0,
    val titleId: Int = 0
)
