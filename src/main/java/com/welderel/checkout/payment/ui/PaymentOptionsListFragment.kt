package com.welderel.checkout.payment.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.welderel.base.theme.BaseThemeManager
import com.welderel.checkout.BR
import com.welderel.checkout.R
import com.welderel.checkout.base.BaseMvvmFragmentCC
import com.welderel.checkout.base.helper.CheckoutFeatureFlagHelper
import com.welderel.checkout.base.helper.CheckoutFirebaseAnalyticsHelper
import com.welderel.checkout.base.helper.CheckoutPaymentOCPViewModelsHelper
import com.welderel.checkout.base.utils.TrustDefenderManager
import com.welderel.checkout.cart.helper.CheckoutCartAnalyticsHelper
import com.welderel.checkout.cart.util.CartHelper
import com.welderel.checkout.databinding.FragmentPaymentOptionsCcBinding
import com.welderel.checkout.payment.PaymentViewClickListener
import com.welderel.checkout.payment.customview.PaymentCustomToast
import com.welderel.checkout.payment.event_handlers.OpenInstallmentsBottomSheetHandler
import com.welderel.checkout.payment.event_handlers.PseBankListEventHandler
import com.welderel.checkout.payment.event_handlers.SignalEventHandler
import com.welderel.checkout.payment.helper.CheckoutPaymentAnalyticsHelper
import com.welderel.checkout.payment.models.PaymentSelectedData
import com.welderel.checkout.payment.util.PaymentUtil
import com.welderel.checkout.payment.viewmodel.PaymentViewModel
import com.welderel.checkout.shipping.helper.CheckoutShippingAnalyticsHelper
import com.welderel.checkout.shipping.ui.customview.PromiseIdExpirySnackBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import core.mobile.common.ResponseState
import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.PaymentCartViewState
import core.mobile.payment.viewstate.PaymentOptionViewState
import core.mobile.payment.viewstate.PaymentOption
import javax.inject.Inject

const val ALERT_DIALOG_BUTTON_MARGIN = 16f
const val DEFAULT = "DEFAULT"
const val BADGE_POSITION_TOP = "top"
const val CONST_NEXT_LINE = "\n"
/**
 * Each MALFORMED_* value is a slash-prefixed path naming one user field.
 */
const val MALFORMED_EMAIL_STRING = "/email"
const val MALFORMED_NAME_STRING = "/userName"
const val MALFORMED_PHONE_STRING = "/primaryPhone"
const val MALFORMED_DOCUMENT_STRING = "/document"

/**
 * The payment landing page: the cart's payment options with the user's saved cards, the choice of
 * one (set as the payment intent's method on the server) and the order summary sheet.
 */
class PaymentOptionsListFragment : BaseMvvmFragmentCC<FragmentPaymentOptionsCcBinding, PaymentViewModel>(), PaymentViewClickListener {

    @Inject
    lateinit var checkoutFeatureFlagHelper: CheckoutFeatureFlagHelper

    @Inject
    lateinit var trustDefenderManager: TrustDefenderManager

    @Inject
    lateinit var checkoutAnalyticsHelper: CheckoutPaymentAnalyticsHelper

    @Inject
    lateinit var checkoutShippingAnalyticsHelper: CheckoutShippingAnalyticsHelper

    @Inject
    lateinit var checkoutCartAnalyticsHelper: CheckoutCartAnalyticsHelper

    @Inject
    lateinit var paymentCustomToast: PaymentCustomToast

    @Inject
    lateinit var promiseIdExpirySnackBar: PromiseIdExpirySnackBar

    @Inject
    lateinit var checkoutPaymentOCPViewModelsHelper: CheckoutPaymentOCPViewModelsHelper

    @Inject
    lateinit var cartHelper: CartHelper

    @Inject
    lateinit var themeManager: BaseThemeManager

    @Inject
    lateinit var checkoutFirebaseAnalyticsHelper: CheckoutFirebaseAnalyticsHelper

    /** Shared by the payment screens of the activity. */
    val paymentViewModel: PaymentViewModel by ViewModelLazy(
        PaymentViewModel::class,
        { requireActivity().viewModelStore },
        PaymentViewModelFactoryProvider(this)
    )

    /** The request headers of the payment calls. */
    val headerMapSaveExternalCC: HashMap<String, String> = hashMapOf()

    private val openFpayValidationEventHandler = SignalEventHandler()

    lateinit var optionsAdapter: PaymentOptionsListAdapter

    private var mBottomSheetBehavior: BottomSheetBehavior<View>? = null

    override fun getLayoutId(): Int = R.layout.fragment_payment_options_cc

    override fun getBindingVariable(): Int = BR.paymentViewModel

    override fun getViewModel(): PaymentViewModel = paymentViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, PaymentOptionsBackPressedCallback(this))
        optionsAdapter = PaymentOptionsListAdapter(
            this,
            paymentViewModel,
            OpenInstallmentsBottomSheetHandler(),
            PseBankListEventHandler(),
            openFpayValidationEventHandler,
            paymentViewModel.openActivateCardBottomSheetEventHandler,
            checkoutSharedPrefsHelper
        )
        viewDataBinding?.paymentLandingRecyclerview?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = optionsAdapter
        }
        setBottomSheetViews()
        getPaymentOptions()
    }

    /** Loads the payment intent with its options, saved cards and totals, and shows them. */
    private fun getPaymentOptions() {
        paymentViewModel.getPaymentLandingPageData(headerMapSaveExternalCC).observe(viewLifecycleOwner) { responseState ->
            when (responseState) {
                is ResponseState.Loading -> showProgressDialog()
                is ResponseState.Success -> {
                    checkoutLoggerHelper.i("Payment", " PaymentOption API Success : " + responseState.response)
                    setPaymentOptionsList(paymentViewModel.optionsList, true)
                    (responseState.response as? PaymentOptionViewState)?.let { updateCartDetailsInPayment(it.cartViewState) }
                    viewDataBinding?.paymentBottomSheet?.visibility = View.VISIBLE
                    dismissProgressDialog()
                }
                is ResponseState.Error -> {
                    dismissProgressDialog()
                    checkoutLoggerHelper.e("Payment", "PaymentOption API Error : ${responseState.errorType}")
                }
            }
        }
    }

    /** Shows [options] in the list; [isFreshLoad] when they come from the server rather than the cache. */
    @Suppress("UNUSED_PARAMETER")
    fun setPaymentOptionsList(options: List<PaymentOption>, isFreshLoad: Boolean) {
        options.forEach {
            it.isSelected = it.id == paymentViewModel.viewDataHolder.selectedOptionId &&
                it.type == paymentViewModel.viewDataHolder.selectedOptionType
        }
        optionsAdapter.updatePaymentOptionsList(options)
        optionsAdapter.notifyDataSetChanged()
    }

    /** Keeps the cart's totals and lines of [cartViewState] and shows them in the summary sheet. */
    fun updateCartDetailsInPayment(cartViewState: PaymentCartViewState) {
        paymentViewModel.orderSummaryPrice = cartViewState.cartDetail
        paymentViewModel.cartProductList = cartViewState.cartProducts
        fillBottomSheet()
    }

    private fun setBottomSheetViews() {
        val content = viewDataBinding?.contentBottomSheetPayment ?: return
        mBottomSheetBehavior = BottomSheetBehavior.from(content.bottomSheetPaymentLayout)
        viewDataBinding?.paymentBottomSheet?.apply {
            setBottomSheetLayout(mBottomSheetBehavior)
            setCheckoutHelper(cartHelper, coreUserProfileHelper)
            setFeatureFlagManager(checkoutFeatureFlagHelper)
            setContentView(content.ivBottomSheetController, content.tvOrderQuantity, content.recyclerviewProducts)
            setBottomSheetBackgroundLayout(content.bottomSheetPaymentLayout)
            showTermsAndCondition(false)
        }
        content.ivBottomSheetController.setOnClickListener {
            mBottomSheetBehavior?.state =
                if (mBottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_COLLAPSED
                else BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /** Fills the summary sheet with the cart's lines and totals; the scroll view keeps clear of its peek. */
    fun fillBottomSheet() {
        viewDataBinding?.paymentBottomSheet?.apply {
            setBottomSheetProductData(paymentViewModel.cartProductList)
            setBottomSheetPriceData(
                paymentViewModel.orderSummaryPrice,
                isToShowDiscountUI = true,
                checkoutFeatureFlagHelper = checkoutFeatureFlagHelper,
                checkoutFirebaseHelper = checkoutFirebaseHelper
            )
        }
        mBottomSheetBehavior?.let { behavior ->
            viewDataBinding?.scrollView?.let { layout ->
                val params = layout.layoutParams as CoordinatorLayout.LayoutParams
                params.bottomMargin = behavior.peekHeight
                layout.layoutParams = params
            }
        }
    }

    /**
     * Sets [paymentOption] (with the saved card [cardId], if any) as the payment intent's method; on
     * success it becomes the selected option and the list and summary show the new totals.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setPaymentIntentMethod(cardId: String, isFromPuntosPIM: Boolean = false, paymentOption: PaymentOption) {
        paymentViewModel.setPaymentIntentMethod(cardId, headerMapSaveExternalCC, false, paymentOption)
            .observe(viewLifecycleOwner) { responseState ->
                when (responseState) {
                    is ResponseState.Loading -> showProgressDialog()
                    is ResponseState.Success -> {
                        paymentViewModel.viewDataHolder = PaymentSelectedData(
                            selectedOptionId = paymentOption.id,
                            selectedOptionType = paymentOption.type,
                            isCardSelected = cardId.isNotEmpty(),
                            selectedCardId = cardId,
                            selectedCardLast4Digits = paymentOption.savedcardList.firstOrNull { it.id == cardId }?.lastFourDigits.orEmpty(),
                            paymentOption = paymentOption
                        )
                        setPaymentOptionsList(paymentViewModel.optionsList, true)
                        fillBottomSheet()
                        dismissProgressDialog()
                    }
                    is ResponseState.Error -> {
                        dismissProgressDialog()
                        checkoutLoggerHelper.e("Payment", "Payment intent method Error : ${responseState.errorType}")
                        setPaymentOptionsList(paymentViewModel.optionsList, false)
                    }
                }
            }
    }

    /** A tap on a row: its option, with its first saved card when it has any, becomes the method. */
    override fun onPaymentOptionClicked(option: PaymentOption, position: Int) {
        setPaymentIntentMethod(cardId = option.savedcardList.firstOrNull()?.id.orEmpty(), paymentOption = option)
    }

    /**
     * The saved-card lists of the external credit and debit cards open as screens of their own with
     * the option's cards; the option is the one chosen there.
     */
    override fun onChangeCreditCardClicked(option: PaymentOption) {
        val action = when (option.type) {
            PaymentOptionType.EXTERNAL_CREDIT_CARD -> R.id.action_paymentLandingPageFragment_to_swipeableCardListFragment
            PaymentOptionType.EXTERNAL_DEBIT_CARD, PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD ->
                R.id.action_paymentLandingPageFragment_to_externalDebitCardListFragment
            else -> {
                checkoutLoggerHelper.d("Payment", "Change card of ${option.type}")
                return
            }
        }
        paymentViewModel.viewDataHolder.selectedOptionId = option.id
        paymentViewModel.viewDataHolder.selectedOptionType = option.type
        findNavController().navigate(action, bundleOf("savedCards" to ArrayList(option.savedcardList), "paymentOption" to option))
    }

    override fun onTotalCreditCostIconClicked(view: View) {
        PaymentUtil.showTooltip(view, R.string.cmr_total_credit_cost_tooltip, checkoutSharedPrefsHelper = checkoutSharedPrefsHelper)
    }

    override fun onShowToolTipClicked(view: View, toolTipString: String) {
        PaymentUtil.showTooltip(view, R.string.cmr_total_credit_cost_tooltip, checkoutSharedPrefsHelper = checkoutSharedPrefsHelper)
    }
}
