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
import com.welderel.checkout.base.BaseMvvmFragmentCC.Companion.RESULT_CODE_CART
import com.welderel.checkout.base.BaseMvvmFragmentCC.Companion.RESULT_CODE_SHIPPING
import com.welderel.checkout.base.helper.CheckoutFeatureFlagHelper
import com.welderel.checkout.base.helper.CheckoutFirebaseAnalyticsHelper
import com.welderel.checkout.base.helper.CheckoutPaymentOCPViewModelsHelper
import com.welderel.checkout.base.utils.TrustDefenderManager
import com.welderel.checkout.cart.helper.CheckoutCartAnalyticsHelper
import com.welderel.checkout.cart.util.CartHelper
import com.welderel.checkout.databinding.FragmentPaymentOptionsCcBinding
import com.welderel.checkout.payment.PaymentViewClickListener
import com.welderel.checkout.payment.customview.PaymentCustomToast
import com.welderel.checkout.payment.event_handlers.InstallmentsBottomSheetType
import com.welderel.checkout.payment.ui.bottomsheet.CmrQuotaBottomSheetFragment
import com.welderel.checkout.payment.ui.bottomsheet.ExtCcQuotaBottomSheetFragment
import androidx.fragment.app.DialogFragment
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
import com.welderel.checkout.payment.ui.bottomsheet.GuestUserFormBottomSheet
import com.welderel.checkout.payment.ui.bottomsheet.AddCardBottomSheet
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import core.mobile.cart.model.Coupon
import core.mobile.cart.model.CartPrice
import core.mobile.totalprices.TotalPricesItem
import core.mobile.cart.viewstate.FACouponCartViewState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import com.welderel.checkout.cart.CartViewModel
import com.welderel.checkout.payment.ui.adapter.ReservationAlertProductDeliveryDetailAdapter
import com.welderel.checkout.shipping.ShippingDeliveryOptionsViewModel
import core.mobile.cart.model.CartProduct
import core.mobile.cart.model.apiresponse.Alert
import core.mobile.shipping.model.ReservedDeliveryGroup
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import com.welderel.checkout.cart.util.showErrorWithRetry
import core.mobile.common.ErrorType
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.welderel.checkout.payment.event_handlers.GenericEventHandler
import com.welderel.checkout.payment.models.Invoice
import core.mobile.payment.viewstate.PaymentsViewState
import androidx.databinding.ObservableField
import com.welderel.checkout.cart.util.showCardTypeMismatchAlertMessage
import com.welderel.checkout.payment.models.NeedPIMtoBeCalled
import com.welderel.checkout.payment.ui.bottomsheet.AddGiftCardBottomSheet
import core.mobile.cart.model.apirequest.postdata.UnsavedPaymentMethod
import core.mobile.payment.viewstate.SavedGiftCard
import com.welderel.checkout.cart.softlogin.usermigration.view.ConsentView
import com.welderel.checkout.cart.softlogin.CONSENT_TEMP_ID
import com.welderel.checkout.cart.customcomponent.PaymentIncompatiblePopupDialog
import com.welderel.checkout.base.utils.saveLegalText
import com.welderel.uidesignsystem.components.FATextView
import core.mobile.cart.model.IncompatibleCartLinesWithDeliveryGroup
import core.mobile.payment.viewstate.MaintainCard
import core.mobile.payment.viewstate.PreferredFallbackCard
import core.mobile.session.viewstate.CatalystConsentTemplateViewState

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
class PaymentOptionsListFragment : BaseMvvmFragmentCC<FragmentPaymentOptionsCcBinding, PaymentViewModel>(), PaymentViewClickListener,
    ConsentView.ConsentClickListener {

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
            paymentViewModel.openInstallmentsBottomSheetEventHandler,
            paymentViewModel.pseBottomSheetEventHandler,
            openFpayValidationEventHandler,
            paymentViewModel.openActivateCardBottomSheetEventHandler,
            checkoutSharedPrefsHelper
        )
        viewDataBinding?.paymentLandingRecyclerview?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = optionsAdapter
        }
        setBottomSheetViews()
        viewDataBinding?.layoutContinuePayment?.btnPurchase?.setOnClickListener {
            if (paymentViewModel.isDNIVerifyRequired) showDniForm() else ProcessClickLogic(this).invoke()
        }
        viewDataBinding?.couponView?.setOnClickListener { if (couponData.couponId.isEmpty()) showAddCouponDialog() }
        viewDataBinding?.removeCoupon?.setOnClickListener { removeCoupon() }
        viewDataBinding?.puntosHeader?.btnActivate?.setOnClickListener { openPuntosValidationFragment() }
        viewLifecycleOwner.lifecycleScope.launch { AddCouponEventObserver(this@PaymentOptionsListFragment).observe() }
        viewLifecycleOwner.lifecycleScope.launch { collectAboutYouFormCompleted() }
        viewDataBinding?.layoutInvoiceRoot?.btnRequest?.setOnClickListener { showFacturaForm() }
        viewDataBinding?.layoutInvoiceDetailRoot?.btnEditInvoice?.setOnClickListener { showFacturaForm() }
        viewDataBinding?.layoutInvoiceDetailRoot?.imgDeleteInvoice?.setOnClickListener { DeleteFacturaDataAction(this).invoke() }
        viewLifecycleOwner.lifecycleScope.launch { collectSavedInvoiceEvents() }
        viewLifecycleOwner.lifecycleScope.launch { UndoInvoiceObserver(this@PaymentOptionsListFragment).observe() }
        viewLifecycleOwner.lifecycleScope.launch { collectUnauthorizedInvoice() }
        viewLifecycleOwner.lifecycleScope.launch { collectPseForm(this) }
        viewLifecycleOwner.lifecycleScope.launch { PseDataCollectionJob(this@PaymentOptionsListFragment).collectPseBankList() }
        viewLifecycleOwner.lifecycleScope.launch { collectActivateCardEvents(this) }
        viewLifecycleOwner.lifecycleScope.launch { collectInstallmentsSheet() }
        viewLifecycleOwner.lifecycleScope.launch { collectSetInstallments() }
        setCmrPuntosSwitch()
        viewLifecycleOwner.lifecycleScope.launch { collectWebPayDebitCard() }
        viewLifecycleOwner.lifecycleScope.launch { collectGiftCard() }
        viewLifecycleOwner.lifecycleScope.launch { collectSaveCardEvents() }
        viewLifecycleOwner.lifecycleScope.launch { collectGuestDocument() }
        viewLifecycleOwner.lifecycleScope.launch { ContinuePuntosPaymentObserver(this@PaymentOptionsListFragment).observe() }
        viewLifecycleOwner.lifecycleScope.launch { PuntosSwitchResetObserver(this@PaymentOptionsListFragment).observe() }
        // Back on the page (its view made again): the summary and coupon the view model holds.
        if (paymentViewModel.orderSummaryPrice != null) {
            setCouponView(couponData.couponDescription)
            fillBottomSheet()
        }
        getPaymentOptions()
    }

    /** Shows the options the view model holds, or loads the payment intent with its options, saved cards and totals. */
    internal fun getPaymentOptions() {
        GetPaymentOptionsAction(this).invoke()
        setPendingPaymentIntentMethod()
    }

    /**
     * Back from a card or gift card list: the card chosen or added there that still needs the call
     * (its needPIMtoBeCalled) becomes the payment intent's method, so that it is the one that pays.
     */
    private fun setPendingPaymentIntentMethod() {
        val type = paymentViewModel.viewDataHolder.selectedOptionType
        val pending = (if (type == PaymentOptionType.GIFT_CARD) paymentViewModel.selectedGiftCardPIMDetail else selectedDetailOf(type)).needPIMtoBeCalled
        val option = paymentViewModel.optionsList.firstOrNull { it.type == type }
        if (paymentViewModel.paymentIntentId.isEmpty() || option == null || !pending.needsPIMCall || pending.cardId.isEmpty()) return
        pending.needsPIMCall = false
        setPaymentIntentMethod(pending.cardId, paymentOption = option)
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
        paymentViewModel.cartProductList = cartViewState.cartProducts.toMutableList()
        couponData = cartViewState.cartDetail.coupon
        setCouponView(couponData.couponDescription)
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

    /** Fills the summary sheet and the continue bar with the cart's lines and totals; the scroll view keeps clear of its peek. */
    fun fillBottomSheet() {
        viewDataBinding?.layoutContinuePayment?.tvCartTotalAmount?.text = paymentViewModel.fetchTotal()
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
                        // The installments chosen for this card in its sheet stay with it.
                        val previous = selectedDetailOf(paymentOption.type).takeIf { it.selectedCardId == cardId && cardId.isNotEmpty() }
                        paymentViewModel.viewDataHolder = (previous ?: PaymentSelectedData()).copy(
                            selectedOptionId = paymentOption.id,
                            selectedOptionType = paymentOption.type,
                            isCardSelected = cardId.isNotEmpty(),
                            selectedCardId = cardId,
                            selectedCardLast4Digits = paymentOption.savedcardList.firstOrNull { it.id == cardId }?.lastFourDigits.orEmpty(),
                            paymentOption = paymentOption
                        )
                        setSelectedDetail(paymentViewModel.viewDataHolder.copy())
                        setPaymentOptionsList(paymentViewModel.optionsList, true)
                        fillBottomSheet()
                        dismissProgressDialog()
                        if (isFromPuntosPIM) openCmrPuntosSplit(responseState.response as PaymentOptionViewState)
                    }
                    is ResponseState.Error -> {
                        dismissProgressDialog()
                        checkoutLoggerHelper.e("Payment", "Payment intent method Error : ${responseState.errorType}")
                        setPaymentOptionsList(paymentViewModel.optionsList, false)
                        if (isUnauthorisedUser(responseState)) return@observe
                        showErrorWithRetry(requireContext(), ResetPaymentIntentOnErrorFirst(responseState, this),
                            getString(R.string.retry), R.string.error_we_are_sorry, R.string.error_update_payment_method,
                            ResetPaymentIntentOnErrorSecond(responseState, this),
                            cartId = coreUserProfileHelper.getCartId(),
                            currentDateAndTime = checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss"))
                    }
                }
            }
    }

    /**
     * The CMR Puntos are set on the payment intent ([answer]): the rest is paid with a CMR card on
     * the CMR Puntos split screen, which gets the points redeemed.
     */
    private fun openCmrPuntosSplit(answer: PaymentOptionViewState) {
        val redeemed = answer.cartViewState.cartDetail.totalPrice.firstOrNull { it.type == "CMR_POINT_REDEEM" } ?: CartPrice()
        paymentViewModel.cmrPuntosSplitPaymentOptionsList = ArrayList(answer.optionsList)
        findNavController().navigate(R.id.action_paymentLandingPageFragment_to_cmrPuntosFragment, bundleOf(
            "points_redeem" to TotalPricesItem(redeemed.type, redeemed.formattedPrice),
            "cmr_balance" to redeemed,
            "type" to PaymentOptionType.CMR_CREDIT_CARD.name
        ))
    }

    /** Opens the bank's page where the user validates the CMR Puntos account. */
    fun openPuntosValidationFragment() {
        findNavController().navigate(R.id.puntosWebviewFragment, bundleOf("validationUrl" to paymentViewModel.cmrPuntosViewState.validationUrl))
    }

    /**
     * A tap on a row: its option, with its first saved card when it has any, becomes the method; the
     * gift card's row opens the gift cards instead, and a credit card option without a saved card
     * first takes a new card on the card capture page.
     */
    override fun onPaymentOptionClicked(option: PaymentOption, position: Int) {
        if (option.type == PaymentOptionType.GIFT_CARD) return openGiftCards(option)
        if (option.savedcardList.isEmpty() && (option.type == PaymentOptionType.CMR_CREDIT_CARD || option.type == PaymentOptionType.EXTERNAL_CREDIT_CARD)) {
            createCardCaptureIntent(option)
            return
        }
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
            PaymentOptionType.CMR_CREDIT_CARD -> R.id.action_paymentLandingPageFragment_to_cmr_card_list_fragment
            else -> {
                checkoutLoggerHelper.d("Payment", "Change card of ${option.type}")
                return
            }
        }
        paymentViewModel.viewDataHolder.selectedOptionId = option.id
        paymentViewModel.viewDataHolder.selectedOptionType = option.type
        findNavController().navigate(action, bundleOf("savedCards" to ArrayList(option.savedcardList), "paymentOption" to option, "fromPaymentLanding" to true))
    }

    override fun onTotalCreditCostIconClicked(view: View) {
        PaymentUtil.showTooltip(view, R.string.cmr_total_credit_cost_tooltip, checkoutSharedPrefsHelper = checkoutSharedPrefsHelper)
    }

    override fun onShowToolTipClicked(view: View, toolTipString: String) {
        PaymentUtil.showTooltip(view, R.string.cmr_total_credit_cost_tooltip, checkoutSharedPrefsHelper = checkoutSharedPrefsHelper)
    }

    /** The request headers of the order's creation. */
    val headerMapCreateOrder: HashMap<String, String> = hashMapOf()

    /** The delivery group is reserved for this payment (reset when an order attempt fails). */
    var isReservationAPICalled = false

    /** Shown while another device or tab holds the cart (409 RESOURCE_CONFLICT). */
    lateinit var cartLockPopupDialog: AlertDialog

    val navController: NavController get() = findNavController()

    val countryCode: String get() = coreUserProfileHelper.countryCode()

    override fun isUserLoggedIn(): Boolean = sessionHelper.isLoggedIn()

    /** The chosen option and card kept for the payment type [type]. */
    private fun selectedDetailOf(type: PaymentOptionType): PaymentSelectedData = when (type) {
        PaymentOptionType.CMR_CREDIT_CARD -> paymentViewModel.selectedCMRDetail
        PaymentOptionType.EXTERNAL_CREDIT_CARD -> paymentViewModel.selectedExternalCCDetail
        PaymentOptionType.EXTERNAL_DEBIT_CARD -> paymentViewModel.selectedExternalDebitDetail
        PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD -> paymentViewModel.selectedBancoWelderelDetail
        else -> PaymentSelectedData()
    }

    /** Keeps the chosen option and card as the selection of its payment type. */
    private fun setSelectedDetail(detail: PaymentSelectedData) {
        when (detail.selectedOptionType) {
            PaymentOptionType.CMR_CREDIT_CARD -> paymentViewModel.selectedCMRDetail = detail
            PaymentOptionType.EXTERNAL_CREDIT_CARD -> paymentViewModel.selectedExternalCCDetail = detail
            PaymentOptionType.EXTERNAL_DEBIT_CARD -> paymentViewModel.selectedExternalDebitDetail = detail
            PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD -> paymentViewModel.selectedBancoWelderelDetail = detail
            PaymentOptionType.PAY_AT_AGENCY -> paymentViewModel.selectedServipagDetail = detail
            PaymentOptionType.WALLET -> paymentViewModel.selectedFpayWalletDetail = detail
            else -> Unit
        }
    }

    /** A guest pays with a debit card they add: their data goes to the payment intent first (the "about you" form). */
    fun registerUserOrAttachUserToPaymentIntent() {
        GuestUserFormBottomSheet.newInstance(isFromAddress = false)
            .show(childFragmentManager, javaClass.simpleName)
    }

    /** Commits the payment intent (reserving the delivery group first when the payment reserves), then places the order. */
    fun commitPaymentIntentMethod() {
        val commitPaymentIntentAPI = CommitPaymentIntentMethodAction(CommitPaymentIntentApiCall(this))
        if (!isReservationAPICalled && checkoutFirebaseHelper.isPaymentReservation()) {
            reserveDeliveryGroup(CommitPaymentIntentMethodRunner(commitPaymentIntentAPI))
        } else {
            commitPaymentIntentAPI()
        }
    }

    /** After the commit: the order of the chosen option and its card. */
    fun checkPaymentTypeAndCallCreateOrder() {
        val detail = when (paymentViewModel.viewDataHolder.selectedOptionType) {
            PaymentOptionType.CMR_CREDIT_CARD -> paymentViewModel.selectedCMRDetail
            PaymentOptionType.EXTERNAL_CREDIT_CARD -> paymentViewModel.selectedExternalCCDetail
            PaymentOptionType.EXTERNAL_DEBIT_CARD -> paymentViewModel.selectedExternalDebitDetail
            PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD -> paymentViewModel.selectedBancoWelderelDetail
            else -> paymentViewModel.viewDataHolder
        }
        createOrder(paymentViewModel.viewDataHolder.selectedOptionId, detail.selectedCardId, detail.source)
    }

    /**
     * Places the order paid with [paymentOptionId] and the card [paymentMethodId]; the delivery
     * group is reserved first when the payment reserves and it is not reserved yet.
     */
    fun createOrder(paymentOptionId: String, paymentMethodId: String, cardSource: String = "") {
        val createOrderAction = CreateOrderAction(this, paymentOptionId, paymentMethodId, cardSource)
        if (!isReservationAPICalled && checkoutFirebaseHelper.isPaymentReservation()) {
            reserveDeliveryGroup(CreateOrderRunner(createOrderAction))
        } else {
            createOrderAction()
        }
    }

    /**
     * Reserves the cart's delivery group (the "promiseId" the shipping step gave the activity),
     * then runs [createOrderCallback]; without a promise there is nothing to reserve.
     */
    fun reserveDeliveryGroup(createOrderCallback: () -> Unit) {
        val promiseId = activity?.intent?.getStringExtra("promiseId")
        if (promiseId.isNullOrEmpty()) {
            createOrderCallback()
        } else {
            ReserveDeliveryGroupObserver(this, promiseId) {
                isReservationAPICalled = true
                createOrderCallback()
            }.invoke()
        }
    }

    val shippingViewModel: ShippingDeliveryOptionsViewModel by ViewModelLazy(
        ShippingDeliveryOptionsViewModel::class,
        { viewModelStore },
        ShippingViewModelFactoryProvider(this)
    )

    val cartViewModel: CartViewModel by ViewModelLazy(CartViewModel::class, { viewModelStore }, { viewModelFactory })

    /** Back to the delivery step (the shop app's shipping screen): the payment closes with its result. */
    val navigateToShippingcallback: () -> Unit = {
        activity?.apply {
            setResult(RESULT_CODE_SHIPPING)
            finish()
        }
    }

    fun moveToSaveLater(cartProducts: List<CartProduct>, callback: () -> Unit) {
        PaymentOptionsMoveToSaveLaterAction(this, cartProducts, callback).invoke()
    }

    fun deleteMultipleItems(cartProducts: List<CartProduct>, callback: () -> Unit) {
        DeleteMultipleItemsRequest(this, cartProducts, callback).invoke()
    }

    /**
     * The reservation (or the order, [isFromPlaceOrder]) could not be made as asked. Products out
     * of stock: the user saves them for later (a guest deletes them) and goes back to the delivery
     * step, or goes back to the cart. Delivery slots full: the user chooses another date. Any
     * other failure ([generalShippingErrorCode], or no alert) sends the user back to the delivery step.
     */
    @Suppress("UNUSED_PARAMETER")
    fun showReservationAlertPopup(
        alerts: List<Alert> = emptyList(),
        reservedDeliveryGroup: List<ReservedDeliveryGroup> = emptyList(),
        isFromPlaceOrder: Boolean = false,
        generalShippingErrorCode: String? = null
    ) {
        val dialog = ReservationAlertPopUpDialog(requireContext(), R.string.reservation_alert_title)
        dialog.setIconRes(R.drawable.ic_alert_warning)
        dialog.setCancelable(false)
        dialog.setCloseClickListener(DismissReservationAlertPopUpAction(dialog))
        val outOfStock = alerts.filter { it.alertCode == "Inventory Shortage" }
        when {
            outOfStock.isNotEmpty() -> {
                val products = paymentViewModel.getProductsFromAlert(outOfStock)
                dialog.setDescription(
                    getString(R.string.reservation_products_not_available, outOfStock.size, paymentViewModel.cartProductList.size) +
                        "\n" + products.joinToString("\n") { it.displayName },
                    false
                )
                if (products.size < paymentViewModel.cartProductList.size) {
                    dialog.addButtons(
                        getString(if (isUserLoggedIn()) R.string.reservation_save_for_later else R.string.reservation_delete_products) to
                            View.OnClickListener {
                                dialog.dismiss()
                                ReservationAlertActionCallback(this, products.toMutableList()).invoke()
                            }
                    )
                }
                dialog.addButtons(getString(R.string.back_to_cart) to View.OnClickListener {
                    dialog.dismiss()
                    ReservationAlertCartCallback(this).invoke()
                })
            }
            alerts.any { it.alertCode == "Capacity Shortage" } -> {
                val groups = paymentViewModel.getReservedDeliveryGroupListCapacityError(reservedDeliveryGroup)
                dialog.setDescription(getString(R.string.reservation_capacity_shortage), false)
                dialog.setProductAvailableTitle(groups.size > 1)
                dialog.setRecyclerView(ArrayList(groups), ReservationAlertProductDeliveryDetailAdapter(paymentViewModel, checkoutUtility))
                dialog.addButtons(getString(R.string.change_date) to View.OnClickListener {
                    dialog.dismiss()
                    ReservationAlertShippingCallback(this).invoke()
                })
            }
            else -> {
                dialog.setDescription(getString(R.string.reservation_general_failure), false)
                dialog.addButtons(getString(R.string.back_to_shipping) to View.OnClickListener {
                    dialog.dismiss()
                    ReservationAlertShippingAction1(this).invoke()
                })
            }
        }
        dialog.show()
    }

    /** An expired session: the user signs in again ([isUnauthorisedUser] then stops the caller). */
    fun isUnauthorisedUser(viewState: ResponseState.Error): Boolean {
        if (viewState.errorType != ErrorType.UNAUTHORIZED) return false
        loginAndContinue(UpdatedIntentRetryAction(this), UpdatedIntentNavigateHomeAction(this))
        return true
    }

    /**
     * Sign-in is the shop app's: the user is asked to sign in there; back here, [loginSuccess] runs
     * when the profile holds a session, else [backPressed].
     */
    override fun loginAndContinue(loginSuccess: () -> Unit, backPressed: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.session_expired_title)
            .setMessage(R.string.session_expired_message)
            .setCancelable(false)
            .setPositiveButton(R.string.acept) { _, _ -> if (coreUserProfileHelper.isLoggedInUser()) loginSuccess() else backPressed() }
            .show()
    }

    /** Loads the payment intent again (a new one when the old was cleared) and shows its options. */
    fun getUpdatedPaymentIntentId() {
        paymentViewModel.clearPaymentIntentIdAndOptionsList()
        getPaymentOptions()
    }

    /** Drops the payment intent's method and selection; the page is loaded anew. */
    fun clearPaymentIntent() {
        paymentViewModel.viewDataHolder = PaymentSelectedData()
        isReservationAPICalled = false
        getUpdatedPaymentIntentId()
    }

    /** The cart is the shop app's screen before this one: the payment closes with the cart's result. */
    override fun navigateToCart() {
        activity?.apply {
            setResult(RESULT_CODE_CART)
            finish()
        }
    }

    /** Home is the shop app's: the checkout closes. */
    override fun navigateToHome() {
        activity?.finish()
    }

    /** The cart was recreated or purged on the server: the user goes back to the cart. */
    @Suppress("UNUSED_PARAMETER")
    fun showCartErrorDialog(code: String, cartId: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.error_we_are_sorry)
            .setMessage(if (code == "CHECKOUT_CART_PURGED") R.string.cart_purged_message else R.string.cart_recreated_message)
            .setOnCancelListener { CartErrorDialogDismissCallback(this).invoke() }
            .setPositiveButton(R.string.back_to_cart) { _, _ -> CartErrorDialogConfirmCallback(this).invoke() }
            .show()
    }

    /** Another order of this cart is in progress: the user waits and pays again. */
    fun showCartLockPopup() {
        cartLockPopupDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.cart_locked_title)
            .setMessage(R.string.cart_locked_message)
            .setPositiveButton(R.string.acept, null)
            .show()
    }

    /** The card was refused ([errorCode]): the user pays again with another card or option. */
    @Suppress("UNUSED_PARAMETER")
    fun showDeleteCardPopup(paymentOptionId: String, paymentMethodId: String, errorCode: String?) {
        showErrorWithRetry(requireContext(), { clearPaymentIntent() }, getString(R.string.psp_change_card),
            R.string.psp_rejected_title, R.string.psp_card_rejected_message, DeleteCardPopupCloseCallback(this),
            cartId = coreUserProfileHelper.getCartId(),
            currentDateAndTime = checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss"))
    }

    /** The card has not enough funds ([errorCode]): the user pays again with another card or option. */
    @Suppress("UNUSED_PARAMETER")
    fun showInsufficientCardPopup(paymentOptionId: String, paymentMethodId: String, errorCode: String?) {
        showErrorWithRetry(requireContext(), { clearPaymentIntent() }, getString(R.string.psp_change_card),
            R.string.psp_rejected_title, R.string.insufficient_funds_message, InsufficientCardPopupCloseCallback(this),
            cartId = coreUserProfileHelper.getCartId(),
            currentDateAndTime = checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss"))
    }

    /** The coupon applied to the payment intent. */
    var couponData: Coupon = Coupon()

    /** The coupon row: the applied coupon's [couponDescription] with its remove icon, or the offer to add one. */
    fun setCouponView(couponDescription: String) {
        viewDataBinding?.couponDescription?.text = couponDescription.ifEmpty { getString(R.string.fa_coupon_add) }
        viewDataBinding?.removeCoupon?.visibility = if (couponData.couponId.isEmpty()) View.GONE else View.VISIBLE
    }

    /** Asks for a coupon's code and applies it; an unknown or unusable code is told in the dialog. */
    private fun showAddCouponDialog() {
        val input = EditText(requireContext()).apply { id = R.id.couponCodeInput; setHint(R.string.coupon_code_hint) }
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.fa_coupon_add)
            .setView(input)
            .setPositiveButton(R.string.apply_coupon) { _, _ ->
                val code = input.text.toString().trim()
                if (code.isNotEmpty()) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        val answer = paymentViewModel.addCouponEventHandler.eventFlow.first()
                        if (answer is ResponseState.Error && answer.errorType != ErrorType.UNAUTHORIZED && answer.httpErrorCode != 404) {
                            showToast(answer.errorBody.firstOrNull()?.message?.ifEmpty { null } ?: getString(R.string.coupon_not_valid))
                        }
                    }
                    paymentViewModel.addCoupon(code, headerMapSaveExternalCC)
                }
            }
            .setNegativeButton(R.string.close, null)
            .show()
    }

    /** Removes the coupon: the options, products and totals without its discount. */
    fun removeCoupon() {
        paymentViewModel.removeCoupon(headerMapSaveExternalCC).observe(viewLifecycleOwner) { state ->
            when (state) {
                is ResponseState.Loading -> showProgressDialog()
                is ResponseState.Success -> {
                    val cart = state.response as FACouponCartViewState
                    checkoutAnalyticsHelper.onDeleteCouponCard(
                        cartAlerts = paymentViewModel.orderSummaryPrice?.cartAlerts.orEmpty(),
                        cartProducts = paymentViewModel.cartProductList,
                        orderSummaryPrice = paymentViewModel.orderSummaryPrice,
                        cartId = paymentViewModel.cartId
                    )
                    couponData = cart.cartDetail.coupon
                    paymentViewModel.couponId = ""
                    paymentViewModel.optionsList = cart.paymentOptions
                    paymentViewModel.cartProductList = cart.cartProducts.toMutableList()
                    paymentViewModel.orderSummaryPrice = cart.cartDetail
                    setPaymentOptionsList(paymentViewModel.optionsList, true)
                    fillBottomSheet()
                    setCouponView("")
                    dismissProgressDialog()
                }
                is ResponseState.Error -> {
                    dismissProgressDialog()
                    if (isUnauthorisedUser(state)) return@observe
                    handleErrorViewState(state)
                }
            }
        }
    }

    /** The guest gave their data: the button now pays. */
    fun updatePaymentButtonTextAfterFillingAboutUForm() {
        viewDataBinding?.layoutContinuePayment?.btnPurchase?.setText(R.string.pay_now)
    }

    /** Undoing the invoice change last shown. */
    val undoInvoiceHandler = GenericEventHandler<PaymentOption>()

    /**
     * The invoice rows: in Chile, the offer to ask for a factura, or the factura asked for (company
     * and RUT, to edit or delete). [isUndo] when the user undid the last change.
     */
    @Suppress("UNUSED_PARAMETER")
    fun updatePaymentOptionsHeader(isUndo: Boolean = false) {
        val invoice = paymentViewModel.invoiceBindableData.value ?: Invoice()
        val isFactura = invoice.invoiceType == Invoice.FACTURA
        viewDataBinding?.clInvoice?.visibility = if (countryCode == "CL" && !isFactura) View.VISIBLE else View.GONE
        viewDataBinding?.clInvoiceDetail?.visibility = if (isFactura) View.VISIBLE else View.GONE
        viewDataBinding?.layoutInvoiceDetailRoot?.txtInvoiceName?.text = invoice.companyName
        viewDataBinding?.layoutInvoiceDetailRoot?.textRut?.text = invoice.rutNumber
    }

    /** The answer to an invoice asked for: a factura saved is told, a boleta shown; a refused one tells why. */
    val facturaResponseObserver = Observer<ResponseState<PaymentsViewState>> { state ->
        when (state) {
            is ResponseState.Loading -> showProgressDialog()
            is ResponseState.Success -> {
                dismissProgressDialog()
                if (paymentViewModel.invoiceBindableData.value?.invoiceType == Invoice.FACTURA) {
                    paymentViewModel.savedInvoiceHandler.sendEvent(paymentViewModel.viewDataHolder.paymentOption ?: PaymentOption.EMPTY)
                } else {
                    updatePaymentOptionsHeader()
                }
            }
            is ResponseState.Error -> {
                dismissProgressDialog()
                if (state.errorType == ErrorType.UNAUTHORIZED) {
                    paymentViewModel.unauthorizedEventErrorHandlerFromInvoiceBottomSheet.sendEvent(PaymentOption.EMPTY)
                } else {
                    showToast(state.errorBody.firstOrNull()?.message?.ifEmpty { null } ?: getString(R.string.unknown_error))
                }
            }
        }
    }

    /** Asks for the company's name and RUT, and puts a factura for them on the payment intent. */
    private fun showFacturaForm() {
        val invoice = paymentViewModel.invoiceBindableData.value ?: Invoice()
        val company = EditText(requireContext()).apply { id = R.id.facturaCompanyName; setHint(R.string.factura_company_hint); setText(invoice.companyName) }
        val rut = EditText(requireContext()).apply { id = R.id.facturaRut; setHint(R.string.factura_rut_hint); setText(invoice.rutNumber) }
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.factura_form_title)
            .setView(LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL; addView(company); addView(rut) })
            .setPositiveButton(R.string.about_you_save) { _, _ ->
                paymentViewModel.postFacturaDetails(mapOf(
                    "invoiceType" to Invoice.FACTURA,
                    "companyName" to company.text.toString().trim(),
                    "documentNumber" to rut.text.toString().trim()
                )).observe(viewLifecycleOwner, facturaResponseObserver)
            }
            .setNegativeButton(R.string.close, null)
            .show()
    }

    /** No payment until the option's data is complete (the PSE bank form). */
    fun disablePaymentButton() {
        viewDataBinding?.layoutContinuePayment?.btnPurchase?.isEnabled = false
    }

    /** The pay button works once an option is chosen. */
    fun shouldEnabledPaymentButton() {
        viewDataBinding?.layoutContinuePayment?.btnPurchase?.isEnabled = paymentViewModel.viewDataHolder.selectedOptionId.isNotEmpty()
    }

    /** The FPay wallet app is on the device (the analytics report it). */
    fun isFpayInstalled(): Boolean = FpayInstalledCheck(this).invoke()

    /** The refused card's dialog was closed: the choice is dropped and the options loaded anew. */
    fun clearPaymentOnCancelPopUp() {
        clearPaymentIntent()
    }

    /** Asks for the user's DNI, which the payment needs; once saved the payment goes on. */
    private fun showDniForm() {
        val dni = EditText(requireContext()).apply { id = R.id.dniInput; setHint(R.string.dni_hint) }
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.dni_title)
            .setView(dni)
            .setPositiveButton(R.string.about_you_save) { _, _ ->
                ProcessPaymentAfterDniUpdate(this, ProcessClickLogic(this)).invoke(dni.text.toString().trim())
            }
            .setNegativeButton(R.string.close, null)
            .show()
    }

    /** The installments the server offers for the chosen CMR or external credit card, in their sheet. */
    fun onQuotasClicked(bottomSheetType: InstallmentsBottomSheetType) {
        when (bottomSheetType) {
            InstallmentsBottomSheetType.CMR -> paymentViewModel.getCMRCardInstallmentList(headerMapSaveExternalCC)
                .observe(viewLifecycleOwner) { showQuotas(it, bottomSheetType) { state -> CmrQuotaBottomSheetFragment.newInstance(state.installments) } }
            InstallmentsBottomSheetType.EXT_CC -> paymentViewModel.getExternalCreditCardInstallmentList(headerMapSaveExternalCC)
                .observe(viewLifecycleOwner) { showQuotas(it, bottomSheetType) { state -> ExtCcQuotaBottomSheetFragment.newInstance(state.installments) } }
        }
    }

    private fun <T> showQuotas(result: ResponseState<T>, bottomSheetType: InstallmentsBottomSheetType, sheet: (T) -> DialogFragment) {
        when (result) {
            is ResponseState.Loading -> showProgressDialog()
            is ResponseState.Success -> {
                dismissProgressDialog()
                sheet(result.response).show(childFragmentManager, bottomSheetType.name + "_BOTTOM_SHEET")
            }
            is ResponseState.Error -> {
                dismissProgressDialog()
                if (result.errorType == ErrorType.UNAUTHORIZED) {
                    loginAndContinue(QuotasRetryAfterLogin(this, bottomSheetType), UnauthorisedNavigateCartAction(this))
                } else {
                    showErrorWithRetry(requireContext(), QuotasRetry(this, bottomSheetType),
                        cartId = coreUserProfileHelper.getCartId(),
                        currentDateAndTime = checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss"))
                }
            }
        }
    }

    /**
     * The CMR Puntos switch: turned on, the CMR Puntos go on the payment intent and the rest is paid
     * on the CMR Puntos split screen (when the cart holds lines the points can't pay, the user is
     * first asked to save them for later); turned off, the switch's state is cleared.
     */
    fun setCmrPuntosSwitch() {
        viewDataBinding?.puntosHeader?.puntosSwitcher?.setOnCheckedChangeListener { _, isChecked ->
            paymentViewModel.isCMRPuntosSwitchEnabled.value = isChecked
            val puntos = paymentViewModel.cmrPuntosViewState
            val puntosOption = PaymentOption.EMPTY.copy(id = puntos.paymentOptionId, type = PaymentOptionType.CMR_POINT)
            if (isChecked && incompatibleCartList.isNotEmpty()) {
                showPuntosIncompatibleProductsPopup(puntosOption)
            } else if (isChecked) {
                setPaymentIntentMethod(puntos.cardId, true, puntosOption)
            }
        }
    }

    /** Opens the terms and conditions under the title the consent legal text set. */
    internal fun openLegalTextForTnC() {
        checkoutNavigatorHelper.openLegalTextForTnC(requireContext(), paymentViewModel.legalTextTitle)
    }

    /**
     * The gift cards: the saved ones open in their list ([GiftCardListFragment]); without any, the
     * sheet to add one opens here and the card is added by [collectGiftCard].
     */
    private fun openGiftCards(option: PaymentOption) {
        paymentViewModel.viewDataHolder.selectedOptionId = option.id
        paymentViewModel.viewDataHolder.selectedOptionType = option.type
        if (option.savedGiftCardList.isNotEmpty()) {
            findNavController().navigate(R.id.giftCardFragment, bundleOf("savedGiftCards" to ArrayList(option.savedGiftCardList), "paymentOption" to option))
        } else {
            AddGiftCardBottomSheet.newInstance().show(childFragmentManager, javaClass.simpleName)
        }
    }

    /**
     * Saves the gift card [giftCardNumber] with its [giftCardPin] (a card captured in the card sheet
     * comes by its capture intent, without PIN), then validates its balance.
     */
    internal fun addGiftCard(giftCardNumber: String, giftCardPin: String = "") {
        if (!isUserLoggedIn()) {
            paymentViewModel.tempUnsavedPaymentMethod =
                UnsavedPaymentMethod(paymentViewModel.viewDataHolder.selectedOptionId, giftCardNumber = giftCardNumber)
        }
        paymentViewModel.saveGiftCard(giftCardNumber, giftCardPin, headerMapSaveExternalCC).observe(viewLifecycleOwner) { response ->
            when (response) {
                is ResponseState.Loading -> showProgressDialog()
                is ResponseState.Success -> {
                    dismissProgressDialog()
                    if (!isUserLoggedIn()) {
                        paymentViewModel.unsavedPaymentMethodList.add(paymentViewModel.tempUnsavedPaymentMethod)
                        paymentViewModel.tempUnsavedPaymentMethod = UnsavedPaymentMethod("")
                        paymentViewModel.guestUserGiftCardPins[giftCardNumber] = giftCardPin
                    }
                    setPaymentOptionsList(paymentViewModel.optionsList, true)
                    validateSelectedGiftCardNumberInPOFL(response.response.savedCardId, giftCardNumber, giftCardPin)
                }
                is ResponseState.Error -> {
                    dismissProgressDialog()
                    if (response.errorType == ErrorType.UNAUTHORIZED) {
                        loginAndContinue(AddGiftCardNavigateToCart(this), AddGiftCardNavigateToHome(this))
                        return@observe
                    }
                    if (response.httpErrorCode == 404 && response.errorBody.firstOrNull()?.code == "RESOURCE_NOT_EXISTS") navigateToCart()
                    var titleId = R.string.error_we_are_sorry
                    var errorId = R.string.error_adding_gift_card
                    if (response.errorBody.any { it.code == "PAYMENTS_GIFT_CARD_INVALID_SECURITY_CODE" }) {
                        titleId = R.string.gift_card_title
                        errorId = R.string.gift_card_security_error
                    }
                    if (response.errorBody.any { it.code == "PAYMENTS_GIFT_CARD_INSUFFICIENT_BALANCE" }) {
                        titleId = R.string.gift_card_title
                        errorId = R.string.insufficient_gc_balance_try_another_payment
                    }
                    if (!checkForMalformedCartError(response.errorBody)) {
                        showErrorWithRetry(requireContext(), AddGiftCardNoOpThird, getString(R.string.payment_accept), titleId, errorId, AddGiftCardNoOpFourth)
                    }
                    handleErrorViewState(response, "SaveGiftCardAPI")
                }
            }
        }
    }

    /**
     * Validates the gift card saved as [cardId]: one that covers the total becomes the payment
     * intent's method; one that does not pays its balance, and the rest is chosen on the split page.
     */
    internal fun validateSelectedGiftCardNumberInPOFL(cardId: String, giftCardNumber: String, giftCardPin: String) {
        paymentViewModel.validateSelectedGiftCardNumber(giftCardNumber, giftCardPin, headerMapSaveExternalCC).observe(viewLifecycleOwner) { response ->
            when (response) {
                is ResponseState.Loading -> showProgressDialog()
                is ResponseState.Success -> {
                    dismissProgressDialog()
                    val validated = response.response
                    val card = SavedGiftCard(cardId, giftCardNumber, validated.expiry, validated.balance, giftCardPin,
                        validated.isBalanceSufficient, validated.status, validated.type)
                    paymentViewModel.selectedGiftCardDetail = ObservableField(card)
                    if (card.isBalanceSufficient) {
                        val option = paymentViewModel.optionsList.firstOrNull { it.type == PaymentOptionType.GIFT_CARD }
                            ?: PaymentOption.EMPTY.copy(type = PaymentOptionType.GIFT_CARD)
                        setPaymentIntentMethod(card.id, paymentOption = option)
                    } else {
                        setInsufficientBalanceGiftCardPaymentIntentMethod(card)
                    }
                }
                is ResponseState.Error -> {
                    dismissProgressDialog()
                    val retry = ValidateGiftCardNumberAction(this, cardId, giftCardNumber, giftCardPin)
                    if (response.errorType == ErrorType.UNAUTHORIZED) {
                        loginAndContinue(retry, UnauthorisedNavigateCartAction(this))
                        return@observe
                    }
                    val code = response.errorBody.firstOrNull()?.code
                    if (response.httpErrorCode == 404 && code == "RESOURCE_NOT_EXISTS") navigateToCart()
                    handleErrorViewState(response, "validateGiftCard")
                    if (checkForMalformedCartError(response.errorBody)) return@observe
                    val balanceErrorId = when (code) {
                        "CHECKOUT_PAYMENT_NOT_ALLOWED_FOR_INACTIVE_GIFT_CARD" -> R.string.inactive_giftcard
                        "CHECKOUT_GIFT_CARD_INSUFFICIENT_BALANCE" -> R.string.insufficient_gc_balance_try_another_payment
                        "PAYMENTS_GIFT_CARD_INVALID_DATA" -> R.string.gift_card_invalid_data_error
                        else -> null
                    }
                    if (balanceErrorId != null) {
                        showErrorWithRetry(requireContext(), GiftCardBalanceErrorDialogFirstCallback, getString(R.string.payment_accept),
                            messageTextId = balanceErrorId, onCancel = GiftCardBalanceErrorDialogSecondCallback)
                    } else {
                        showErrorWithRetry(requireContext(), retry, messageTextId = R.string.error_update_payment_method, onCancel = NoOpCallback)
                    }
                }
            }
        }
    }

    /**
     * The gift card [card] does not cover the total: it is set as the payment intent's method, so it
     * pays its balance, and the split page opens for the rest.
     */
    internal fun setInsufficientBalanceGiftCardPaymentIntentMethod(card: SavedGiftCard) {
        paymentViewModel.setPaymentIntentMethod("", headerMapSaveExternalCC, false, PaymentOption.EMPTY.copy(type = PaymentOptionType.GIFT_CARD))
            .observe(viewLifecycleOwner) { response ->
                when (response) {
                    is ResponseState.Loading -> showProgressDialog()
                    is ResponseState.Success -> {
                        dismissProgressDialog()
                        paymentViewModel.splitPaymentOptionsList = (response.response as PaymentOptionViewState).optionsList
                        paymentViewModel.selectedGiftCardDetail = ObservableField(card)
                        paymentViewModel.selectedGiftCardPIMDetail.needPIMtoBeCalled = NeedPIMtoBeCalled(card.id, false)
                        paymentViewModel.selectedCMRDetail = PaymentSelectedData()
                        paymentViewModel.selectedExternalCCDetail = PaymentSelectedData()
                        findNavController().navigate(R.id.splitPaymentFragment)
                    }
                    is ResponseState.Error -> {
                        dismissProgressDialog()
                        if (response.errorType == ErrorType.UNAUTHORIZED) {
                            loginAndContinue(InsufficientBalanceNavigateToCart(this), InsufficientBalanceNavigateToHome(this))
                            return@observe
                        }
                        if (paymentViewModel.isCheckoutDisAllowedPaymentErrorExist(response.errorBody)) {
                            showPaymentRedirectionToCartDialogAndes()
                            return@observe
                        }
                        if (!checkForMalformedCartError(response.errorBody)) {
                            val psp = checkForPSPErrorCodes(response.errorBody, isCmrCard = false, context = requireContext())
                            showErrorWithRetry(requireContext(), InsufficientBalanceGiftCardRetry(response, this, card),
                                getString(if (psp.message.isNotEmpty()) psp.buttonTextId else R.string.retry), R.string.gift_card_title,
                                if (psp.message.isNotEmpty()) psp.messageId else R.string.error_payment_not_charged_title,
                                InsufficientBalanceReloadOptions(this), false, false)
                        }
                        handleErrorViewState(response)
                    }
                }
            }
    }

    /**
     * Saves the card captured by the capture intent [cardUrl] for the option [paymentOptionId]; once
     * saved it becomes the payment intent's method.
     */
    internal fun callSaveCardAPI(cardUrl: String, paymentOptionType: PaymentOptionType, paymentOptionId: String) {
        if (!isUserLoggedIn()) {
            paymentViewModel.tempUnsavedPaymentMethod = UnsavedPaymentMethod(paymentOptionId, cardUrl)
        }
        paymentViewModel.saveCard(cardUrl, headerMapSaveExternalCC, paymentOptionType).observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResponseState.Loading -> showProgressDialog()
                is ResponseState.Success -> {
                    dismissProgressDialog()
                    if (!isUserLoggedIn()) {
                        paymentViewModel.unsavedPaymentMethodList.add(paymentViewModel.tempUnsavedPaymentMethod)
                        paymentViewModel.tempUnsavedPaymentMethod = UnsavedPaymentMethod("")
                    }
                    val response = result.response as PaymentOptionViewState
                    if ((countryCode == "PE" || countryCode == "CO") && response.alerts.isNotEmpty()) {
                        showCardTypeMismatchAlertMessage(requireContext(), response.alerts[0].paymentOptionName)
                    }
                    val option = response.optionsList.firstOrNull { it.id == paymentOptionId }
                    val card = option?.savedcardList?.firstOrNull { it.id == response.savedCardId }
                    if (option != null && card != null) {
                        paymentViewModel.newlyAddedPaymentCardId = card.id
                        setPaymentIntentMethod(card.id, paymentOption = option)
                    } else {
                        setPaymentOptionsList(paymentViewModel.optionsList, true)
                    }
                }
                is ResponseState.Error -> {
                    dismissProgressDialog()
                    if (result.errorType == ErrorType.UNAUTHORIZED) {
                        loginAndContinue(CallSaveCardApiNavigateToCart(this), CallSaveCardApiNavigateToHome(this))
                        return@observe
                    }
                    if (result.httpErrorCode == 404 && result.errorBody.firstOrNull()?.code == "RESOURCE_NOT_EXISTS") {
                        navigateToCart()
                        return@observe
                    }
                    if (result.errorBody.firstOrNull()?.code == "SAVED_CARD_ALREADY_EXISTS_ERROR") {
                        showErrorWithRetry(requireContext(), CallSaveCardApiNavigateUpFirst(this), getString(R.string.payment_accept),
                            message = if (coreUserProfileHelper.isUserLinkedWithFPay()) R.string.error_card_already_added else R.string.error_saved_card_already_exists,
                            cancelAction = CallSaveCardApiNavigateUpSecond(this), isCancelable = false, showCloseButton = false)
                        return@observe
                    }
                    if (!checkForMalformedCartError(result.errorBody)) {
                        val psp = checkForPSPErrorCodes(result.errorBody, paymentOptionType == PaymentOptionType.CMR_CREDIT_CARD, requireContext())
                        showErrorWithRetry(requireContext(), CallSaveCardApiRetry(this, cardUrl, paymentOptionType, paymentOptionId),
                            message = if (psp.message.isNotEmpty()) psp.messageId else R.string.error_update_payment_method,
                            cancelAction = CallSaveCardApiNavigateUpThird(this))
                    }
                    handleErrorViewState(result, "SaveCardAPI")
                }
            }
        }
    }

    /** A guest gave their document in the "about you" form: their saved cards are fetched with it. */
    private suspend fun collectGuestDocument() {
        paymentViewModel.aboutYouFormCompletedEventHandler.eventFlow.collect {
            if (!isUserLoggedIn() && paymentViewModel.guestUser.get()?.rutNumber.orEmpty().isNotEmpty()) fetchGuestUserCards()
        }
    }

    /** The options with the saved cards of the guest whose document the form holds. */
    internal fun fetchGuestUserCards() {
        paymentViewModel.fetchGuestSavedCards(headerMapSaveExternalCC).observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResponseState.Loading -> showProgressDialog()
                is ResponseState.Success -> {
                    dismissProgressDialog()
                    setPaymentOptionsList(paymentViewModel.optionsList, true)
                }
                is ResponseState.Error -> {
                    dismissProgressDialog()
                    if (result.errorType == ErrorType.UNAUTHORIZED) {
                        loginAndContinue(FetchGuestCardsAction(this), FetchGuestBackAction(this))
                        return@observe
                    }
                    if (result.httpErrorCode == 404 && result.errorBody.firstOrNull()?.code == "RESOURCE_NOT_EXISTS") navigateToCart()
                    if (!checkForMalformedCartError(result.errorBody)) {
                        showErrorWithRetry(requireContext(), FetchGuestCardsAction(this), message = R.string.error_payment_not_charged_title,
                            cancelAction = FetchGuestBackAction(this), cartId = coreUserProfileHelper.getCartId(),
                            updatedDate = checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss"))
                    }
                    handleErrorViewState(result)
                }
            }
        }
    }

    /** The cart's lines that CMR Puntos can't pay, by delivery group, and those lines. */
    var incompatibleCartLinesDeliveryGroup = IncompatibleCartLinesWithDeliveryGroup()
    val incompatibleCartList: List<CartProduct>
        get() = paymentViewModel.cartProductList.filter { it.cartItemId.cartLineId in paymentViewModel.puntosIncompatibleCartIds }

    /**
     * The lines CMR Puntos can't pay: the user saves them for later and goes on with the points
     * ([puntosOption]), or keeps them and the switch goes off.
     */
    private fun showPuntosIncompatibleProductsPopup(puntosOption: PaymentOption) {
        val popup = PaymentIncompatiblePopupDialog(requireContext(), R.string.puntos_incompatible_title)
        popup.setIconRes(R.drawable.ic_yellow_alert)
        popup.setDescription(getString(R.string.puntos_incompatible_description))
        popup.setRecyclerViewInCompatibleProducts(ArrayList(incompatibleCartList))
        popup.setRecyclerViewCompatibleProducts(ArrayList(paymentViewModel.cartProductList - incompatibleCartList.toSet()))
        popup.addButtons(listOf(
            getString(R.string.puntos_incompatible_continue) to View.OnClickListener {
                popup.dismiss()
                paymentViewModel.continuePuntosPaymentEventHandler.sendEvent(puntosOption)
            },
            getString(R.string.puntos_back_to_payment_options) to View.OnClickListener {
                popup.dismiss()
                viewDataBinding?.puntosHeader?.puntosSwitcher?.isChecked = false
            }
        ))
        popup.show()
    }

    /** A card chosen when the page loads instead of the preferred one ([isMaintainCard]). */
    var isMaintainCard = false
    var maintainCard = MaintainCard(PaymentOptionType.TYPE_NOT_KNOWN, "", "")

    /** The user's FPay account, for the analytics. */
    val accountType: String
        get() = when (coreUserProfileHelper.vinculationType) {
            "iframe" -> "ACCOUNT_FOUND"
            "silent_onboarding" -> "PRE_CUENTA"
            else -> ""
        }

    fun isStickyPaymentBottomSheetEnabled(): Boolean = StickyBottomSheetCheck(this).invoke()

    fun isHeavyUserFlowEnabled(): Boolean = HeavyUserFlowCheck(this).invoke()

    /** The CMR Puntos header: shown with the points and their worth when the user has CMR Puntos. */
    fun showCmrPuntosBanner() {
        val puntos = paymentViewModel.cmrPuntosViewState
        viewDataBinding?.layoutPuntos?.visibility = if (puntos.points > 0) View.VISIBLE else View.GONE
        viewDataBinding?.puntosHeader?.apply {
            paymentMethodLabel.text = getString(R.string.puntos_text_title, puntos.pointsInDecimal)
            paymentMethodSublabel.text = PaymentUtil.getPuntosCardSubTextMessage(requireContext(), puntos.balanceInPesos)
        }
    }

    /** The CMR Puntos must be validated again with the bank: the user opens the bank's page, or closes. */
    fun showPuntosRevalidationRequiredAlertDialog() {
        showErrorWithRetry(requireContext(), PuntosRevalidationOpenCallback(this), getString(R.string.puntos_validate),
            title = R.string.error_we_are_sorry, message = R.string.revalidate_puntos_validation,
            cancelAction = PuntosRevalidationNoopCallback,
            cartId = coreUserProfileHelper.getCartId(),
            updatedDate = checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss"))
    }

    /** The payment can't go on until every mandatory consent is given. */
    fun observeConsentValidationListener() {
        paymentViewModel.consentValidationListener().observe(viewLifecycleOwner) { valid ->
            paymentViewModel.setConsentValidationObserver(valid)
            if (valid) viewDataBinding?.layoutContinuePayment?.btnPurchase?.isEnabled = true else disablePaymentButton()
        }
    }

    /** Loads the payment's consents (once) and shows them in the sticky page's view or in the summary sheet. */
    fun callConsentApi() {
        observeConsentValidationListener()
        val consentView = if (isStickyPaymentBottomSheetEnabled()) viewDataBinding?.paymentConsentView
        else viewDataBinding?.paymentBottomSheet?.binding?.bottomsheetConsentView
        if (paymentViewModel.consentData.isNotEmpty()) {
            consentView?.setListener(this)
            consentView?.setData(paymentViewModel.consentData, checkoutUtility)
            return
        }
        paymentViewModel.getConsentTemplates(paymentViewModel.catalystBaseUrl + paymentViewModel.catalystConfigData.consentTemplatePayment)
        paymentViewModel.getConsentLiveData_2().observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResponseState.Loading -> Unit
                is ResponseState.Success -> {
                    if (result.response.size > 1) paymentViewModel.consentTemplateId.value = CONSENT_TEMP_ID
                    consentView?.setListener(this)
                    consentView?.setData(result.response, checkoutUtility)
                }
                is ResponseState.Error -> paymentViewModel.isConsentFailed = true
            }
        }
        paymentViewModel.getConsentLegalTextLiveData_2().observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResponseState.Success -> {
                    paymentViewModel.clearConsentLegalTextLiveData()
                    saveLegalText(context, "legal_text", result.response.legalText, OpenLegalTextLambda(this)) {}
                }
                is ResponseState.Error -> {
                    paymentViewModel.clearConsentLegalTextLiveData()
                    showToast(result.errorBody.firstOrNull()?.message ?: result.errorType.name)
                }
                else -> Unit
            }
        }
    }

    override fun consentOptionClick(consentViewState: CatalystConsentTemplateViewState, isChecked: Boolean) {
        paymentViewModel.consentOptionClick(consentViewState, isChecked)
    }

    /** A consent's text: its legal text is loaded and opened. */
    override fun consentOptionLinkClick(consentViewState: CatalystConsentTemplateViewState) {
        paymentViewModel.legalTextTitle = consentViewState.displayText
        paymentViewModel.getConsentLegalText(consentViewState.templateId, paymentViewModel.catalystBaseUrl + paymentViewModel.catalystConfigData.consentLegalText)
    }

    /** The consents failed to load: trying again loads them; closing leaves the page. */
    fun paymentOptionsRetryAction(): () -> Unit = { callConsentApi() }

    fun paymentOptionsErrorAction(): () -> Unit = CallConsentApiOnBack(this)

    /** The session expired while loading: signed in again, the page loads anew; else the checkout closes. */
    fun paymentOptionsLoginSuccessAction(): () -> Unit = { getUpdatedPaymentIntentId() }

    fun paymentOptionsLoginFailureAction(): () -> Unit = PaymentOptionsNavigateHomeAction(this)

    /** The invoice the payment intent holds, in the invoice rows. */
    @Suppress("UNUSED_PARAMETER")
    fun bindInvoiceData(paymentOptionViewState: PaymentOptionViewState) {
        updatePaymentOptionsHeader()
    }

    /** The cart's promotion badges above the options. */
    fun showPromotionBadge() {
        val badges = paymentViewModel.promotionBadges.filter { it.text.isNotEmpty() }
        viewDataBinding?.llPromotionBadge?.visibility = if (badges.isEmpty()) View.GONE else View.VISIBLE
        (viewDataBinding?.layoutPromotion?.root as? LinearLayout)?.apply {
            removeAllViews()
            badges.forEach { badge -> addView(FATextView(requireContext()).apply { text = badge.text }) }
        }
    }

    /** Whether the summary is the sticky sheet, for the analytics. */
    fun logStickyFirebaseEvent() {
        checkoutAnalyticsHelper.trackAction("sticky_payment_bottom_sheet", hashMapOf<String, Any>("enabled" to isStickyPaymentBottomSheetEnabled()))
    }

    /** An AL032 alert (a seller's product that only the retail checkout sells): back to the cart; true when shown. */
    fun showRedirectionToCartUponAlertAL032(cartAlerts: List<Alert>?): Boolean {
        if (cartAlerts?.any { it.alertCode == "AL032" } != true) return false
        checkoutFeatureFlagHelper.setSellerExperienceToRetailFlow()
        showPaymentRedirectionToCartDialogAndes()
        return true
    }

    /** Sets the preferred (or fallback) [card]'s option and saved card as the payment intent's method. */
    @Suppress("UNUSED_PARAMETER")
    fun setPreferredFallbackPaymentMethod(card: PreferredFallbackCard, paymentOptionViewState: PaymentOptionViewState) {
        val option = paymentViewModel.optionsList.firstOrNull { it.id == card.optionId } ?: return
        setPaymentIntentMethod(cardId = card.methodId, paymentOption = option)
    }

    /** Sets the kept [card]'s option and saved card as the payment intent's method. */
    @Suppress("UNUSED_PARAMETER")
    fun setMaintainCardMethod(card: MaintainCard, paymentOptionViewState: PaymentOptionViewState) {
        val option = paymentViewModel.optionsList.firstOrNull { it.id == card.optionId } ?: return
        setPaymentIntentMethod(cardId = card.methodId, paymentOption = option)
    }

    /** Each card type's chosen card is dropped when the options loaded no longer list it (it was deleted). */
    fun autoSelectGiftCard() {
        val chosen = paymentViewModel.selectedGiftCardDetail.get() ?: return
        val cards = paymentViewModel.optionsList.firstOrNull { it.type == PaymentOptionType.GIFT_CARD }?.savedGiftCardList.orEmpty()
        if (cards.none { it.id == chosen.id }) paymentViewModel.selectedGiftCardDetail.set(null)
    }

    fun autoSelectExternalCreditCard() = dropCardNoLongerListed(PaymentOptionType.EXTERNAL_CREDIT_CARD)

    fun autoSelectCMRCreditCard() = dropCardNoLongerListed(PaymentOptionType.CMR_CREDIT_CARD)

    fun autoSelectExternalDebitCard() = dropCardNoLongerListed(PaymentOptionType.EXTERNAL_DEBIT_CARD)

    fun autoSelectDebitoBancoWelderelCard() = dropCardNoLongerListed(PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD)

    private fun dropCardNoLongerListed(type: PaymentOptionType) {
        val cardId = selectedDetailOf(type).selectedCardId
        val cards = paymentViewModel.optionsList.firstOrNull { it.type == type }?.savedcardList.orEmpty()
        if (cardId.isNotEmpty() && cards.none { it.id == cardId }) setSelectedDetail(PaymentSelectedData(selectedOptionType = type))
    }

    /** A card was deleted in a card list: the page tells it once. */
    fun showDeleteCardToast() {
        paymentViewModel.showCardDeleteToast = false
        paymentCustomToast.show(viewDataBinding?.root, 0, "CARD_DELETED")
    }

    /**
     * The time the delivery promise stays reserved (the "promiseIdExpiry" the shipping step gave
     * the activity), told once in a snack bar when the page is laid out.
     */
    fun showPromiseIdExpiryToast() {
        val expiryIn = activity?.intent?.getStringExtra("promiseIdExpiry")
        if (expiryIn.isNullOrEmpty() || paymentViewModel.isPromiseIdExpiryToastShown) return
        val observer = viewDataBinding?.root?.viewTreeObserver ?: return
        observer.addOnGlobalLayoutListener(PromiseIdExpiryToastLayoutListener(observer, this, expiryIn))
    }

    /**
     * A capture intent for a new card of [paymentOption]: its card capture page opens in the add-card
     * sheet, which hands the card taken on to be saved. A failure offers to try again or leave.
     */
    internal fun createCardCaptureIntent(paymentOption: PaymentOption) {
        paymentViewModel.getCardCaptureIntent(paymentOption.type).observe(viewLifecycleOwner) { state ->
            when (state) {
                is ResponseState.Loading -> showProgressDialog()
                is ResponseState.Success -> {
                    dismissProgressDialog()
                    AddCardBottomSheet.newInstance(
                        url = state.response.iframeUrl,
                        captureIntentId = state.response.captureIntentId,
                        successUrl = paymentViewModel.successUrl,
                        failureUrl = paymentViewModel.failureUrl,
                        paymentOptionType = paymentOption.type,
                        price = paymentOption.price1,
                        discountPercentage = paymentOption.amount.discountPercentage,
                        showOuIcon = paymentOption.shouldShowPrice1OpportunityIcon,
                        paymentOptionId = paymentOption.id
                    ).show(childFragmentManager, AddCardBottomSheet::class.java.simpleName)
                }
                is ResponseState.Error -> {
                    dismissProgressDialog()
                    if (state.errorType == ErrorType.UNAUTHORIZED) {
                        loginAndContinue(CaptureErrorNavigateCartAction(this), CaptureErrorNavigateHomeAction(this))
                    } else {
                        showErrorWithRetry(requireContext(), CaptureErrorCreateIntentAction(this, paymentOption), getString(R.string.retry),
                            R.string.error_we_are_sorry, R.string.error_update_payment_method, CaptureErrorNavigateBackAction(this),
                            cartId = coreUserProfileHelper.getCartId(),
                            currentDateAndTime = checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss"))
                    }
                }
            }
        }
    }
}
