/*
 * Runs the payment step where the user pays part of the order with CMR points and the rest with a
 * saved or newly captured CMR credit card. When the view is created, the fragment reads its
 * arguments, fills the points header, builds the option list from the activity-shared
 * PaymentViewModel and restores any earlier card choice. It then sets up the order-summary bottom
 * sheet and the consents. Choosing or adding a card posts a payment intent method; the response
 * replaces the option list and order summary and may trigger a fetch of the installment amount.
 * The pay button needs valid consents and a selected CMR card; it may reserve the delivery group
 * first, then creates the order and opens the confirmation screen. Leaving by back or by the
 * points switch deletes the payment intent methods and resets the shared selection before the
 * landing page opens.
 */
package com.welderel.checkout.payment.ui

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welderel.checkout.BR
import com.welderel.checkout.R
import com.welderel.checkout.base.BaseMvvmFragmentCC
import com.welderel.checkout.base.helper.CheckoutFeatureFlagHelper
import com.welderel.checkout.base.utils.TrustDefenderManager
import com.welderel.checkout.base.utils.clickWithDebounce
import com.welderel.checkout.base.utils.saveLegalText
import com.welderel.checkout.base.utils.setDivider
import com.welderel.checkout.cart.CartViewModel
import com.welderel.checkout.cart.softlogin.CONSENT_TEMP_ID
import com.welderel.checkout.cart.softlogin.usermigration.view.ConsentView
import com.welderel.checkout.cart.util.CartHelper
import com.welderel.checkout.cart.util.ViewTooltip
import com.welderel.checkout.cart.util.showCardTypeMismatchAlertMessage
import com.welderel.checkout.cart.util.showCompleteOutOfStockForPaymentreservation
import com.welderel.checkout.cart.util.showDeleteCardPopup
import com.welderel.checkout.cart.util.showErrorWithRetry
import com.welderel.checkout.cart.util.showNotActiveCardPopUp
import com.welderel.checkout.cart.util.showPartialOutOfStockForPaymentReservation
import com.welderel.checkout.cart.util.showPromiseIDExpiryAlert
import com.welderel.checkout.databinding.FragmentCmrPuntosSplitPaymentCcBinding
import com.welderel.checkout.payment.EditRangePointListener
import com.welderel.checkout.payment.PaymentViewClickListener
import com.welderel.checkout.payment.event_handlers.SignalEventHandler
import com.welderel.checkout.payment.helper.CheckoutPaymentAnalyticsHelper
import com.welderel.checkout.payment.models.NeedPIMtoBeCalled
import com.welderel.checkout.payment.models.PaymentSelectedData
import com.welderel.checkout.payment.ui.adapter.ReservationAlertProductDeliveryDetailAdapter
import com.welderel.checkout.payment.ui.bottomsheet.AddCardBottomSheet
import com.welderel.checkout.payment.ui.bottomsheet.CmrQuotaBottomSheetFragment
import com.welderel.checkout.payment.ui.bottomsheet.EditPointsRangeBottomSheetFragment
import com.welderel.checkout.payment.util.PaymentUtil
import com.welderel.checkout.payment.viewmodel.PaymentViewModel
import com.welderel.checkout.shipping.ShippingDeliveryOptionsViewModel
import com.welderel.checkout.shipping.helper.CheckoutShippingAnalyticsHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import core.mobile.cart.model.CartPrice
import core.mobile.cart.model.CartProduct
import core.mobile.cart.model.apirequest.postdata.UnsavedPaymentMethod
import core.mobile.cart.model.apiresponse.Alert
import core.mobile.common.ErrorBody
import core.mobile.common.ErrorType
import core.mobile.common.ResponseState
import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.CMRPuntosViewState
import core.mobile.payment.viewstate.CmrRangePoint
import core.mobile.payment.viewstate.CreateOrderResponseViewState
import core.mobile.payment.viewstate.PaymentOption
import core.mobile.payment.viewstate.PaymentOptionViewState
import core.mobile.session.viewstate.CatalystConsentTemplateViewState
import core.mobile.shipping.model.ReservedDeliveryGroup
import core.mobile.shipping.viewstate.FAReservedDeliverygroupViewState
import core.mobile.shipping.viewstate.ReservationType
import core.mobile.totalprices.TotalPricesItem
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The fragment is the click listener for the option list adapter, the edit-points sheet and the
 * consent view, so those children call back into it. The card choice, the split option list and
 * the navigation flags live in the activity-scoped view model, not in fields here, so they outlast
 * this fragment's view.
 */
class CMRPuntosSplitFragment : BaseMvvmFragmentCC<FragmentCmrPuntosSplitPaymentCcBinding, PaymentViewModel>(),
    PaymentViewClickListener,
    EditRangePointListener, ConsentView.ConsentClickListener {
    /**
     * Set from the "type" argument in setBundleArguments. onViewCreated compares it with
     * CMR_CREDIT_CARD to decide whether to fetch the installment amount of an already chosen card
     * on start.
     */
    private var paymentOptionType: String? = null
    /**
     * Copied from the "cmr_balance" argument. It is passed on again when opening the
     * add-external-card screen, and fillBottomSheet shows its formatted price while the points
     * range is unedited.
     */
    private var cmrPoints: CartPrice? = null
    /**
     * Copied from the "points_redeem" argument. Its type labels the points line of the summary
     * sheet while the range is unedited, and it is forwarded to the add-external-card screen.
     */
    private var totalPriceItem: TotalPricesItem? = null
    /**
     * Null until setBottomSheetViews runs, and it stays null if the sheet layout is absent. Every
     * use goes through a safe call, so a missing sheet makes the expand, collapse and margin steps
     * do nothing.
     */
    private var mBottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Assigned in onViewCreated, before any code here navigates through it. Confirmation,
     * card-list and add-card navigation all depend on it being set.
     */
    private lateinit var navController: NavController
    /**
     * Every setRecyclerView call replaces it with a new adapter. onPaymentOptionClicked calls
     * notifyDataSetChanged on it, so the list must be built before a click or an auto-selection
     * reaches that method.
     */
    private lateinit var cmrPuntosListAdapter: CMRPuntosListAdapter

    /**
     * Scoped to the activity, so the selection, split option list and flags it holds are shared
     * with the card-list, add-card and landing screens of the same activity.
     */
    internal val paymentViewModel: PaymentViewModel by activityViewModels(factoryProducer = PaymentViewModelFactoryLambda(this))

    internal val shippingViewModel: ShippingDeliveryOptionsViewModel by viewModels(factoryProducer = ShippingViewModelFactoryLambda(this))

    /**
     * Scoped to this fragment. It is used here only to delete cart items and to move them to
     * save-later from the reservation alerts.
     */
    internal val cartViewModel: CartViewModel by viewModels(factoryProducer = CartViewModelFactoryProvider(this))

    @Inject
    lateinit var paymentAnalyticsHelper: CheckoutPaymentAnalyticsHelper

    @Inject
    lateinit var cartHelper: CartHelper

    @Inject
    lateinit var checkoutFeatureFlagHelper: CheckoutFeatureFlagHelper

    @Inject
    lateinit var trustDefenderManager: TrustDefenderManager

    @Inject
    lateinit var shippingAnalyticsHelper: CheckoutShippingAnalyticsHelper

    /**
     * Built by showPointsTooltip only when the points switch exists in the binding. The
     * isInitialized checks guard show and close because it may never be assigned.
     */
    lateinit var toolTip: ViewTooltip

    /**
     * Header map sent with each setPaymentIntentMethod call. Because it is lazy, it captures
     * typeOfUser at first use and does not follow later changes on the view model.
     */
    private val headerMapPaymentOptionClick: Map<String, String> by lazy {
        mapOf(
            "user_tipo" to paymentViewModel.typeOfUser
        )
    }

    /**
     * One handler per fragment, passed to every adapter setRecyclerView builds, so rows from each
     * rebuilt list signal through the same object.
     */
    private val openFpayValidationEventHandler = SignalEventHandler()

    /**
     * Consumes the back event instead of letting the stack pop. It asks the server to delete the
     * payment intent methods, and deletePaymentIntentMethods opens the landing page on success or
     * when the user cancels its error dialog.
     */
    override fun onBackPressed(): Boolean {
        deletePaymentIntentMethods()
        return true
    }

    override fun getBindingVariable(): Int {
        return BR.paymentViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_cmr_puntos_split_payment_cc
    }

    /**
     * Hands the activity-scoped payment view model to the base class as this screen's view model.
     */
    override fun getViewModel(): PaymentViewModel {
        return paymentViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The soft-input mode is set before the base view setup. Pan mode does not resize the
        // window, so keyboardListener adjusts the scroll view's bottom margin itself.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
        super.onViewCreated(view, savedInstanceState)
        // Each collector runs in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed and restarted with a new view. Messages from the error flow become toasts.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel?.error?.collect {
                showErrorMessage(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel?.showProgress?.collect {
                // The progress flow drives the shared progress dialog: true shows it and false
                // dismisses it.
                if (it) showProgressDialog()
                else dismissProgressDialog()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel?.paymentCTAError?.collect {
                // A true value means the payment call failed. The summary sheet is refilled and
                // expanded with the pay button off. If that throws, the stack trace is logged as a
                // technical error and the cart-redirection dialog is shown instead.
                if (it) {
                    try {
                        resetCartStatusAndShowBottomSheet()
                    } catch (ex: Exception) {
                        val exception: String = ex.stackTraceToString()
                        // This ErrorBody is built only to compose the log line from its code and
                        // message; it is not shown to the user.
                        val errorBody = ErrorBody(exception, "RESOURCE_NOT_EXISTS", "Tech Error")
                        checkoutLoggerHelper.e("Payment", "${errorBody.code}: ${errorBody.message}")
                        showPaymentRedirectionToCartDialogAndes()
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel?.eventFlow?.collect {
                nativeCodeHandler(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch { observeInstallmentsClicks() }
        viewLifecycleOwner.lifecycleScope.launch { observeSaveCardResponses() }
        viewLifecycleOwner.lifecycleScope.launch { observeSetInstallments() }
        viewLifecycleOwner.lifecycleScope.launch { observeActivateCardSteps(this) }
        // Captured before setBundleArguments and the list setup, because the navigation helpers
        // below go through this field.
        navController = findNavController()
        // Marks the shared view model as being in split mode. navigateToLandingPage and its
        // delete-card variant set it back to false.
        paymentViewModel.isCmrPuntosSplitMode.value = true
        checkoutLoggerHelper.e(
            "Payment",
            "Split Payment Options in CMR Puntos: " + paymentViewModel.cmrPuntosSplitPaymentOptionsList
        )
        // Arguments are read first because paymentOptionType, totalPriceItem and cmrPoints feed
        // the checks and the bottom sheet below. A new_card_added argument can also post the
        // payment intent method right away.
        setBundleArguments()
        setPuntosHeader(paymentViewModel.cmrPuntosViewState)
        trackCmrPoints("CMR.Puntos")
        keyboardListener()
        // Builds the adapter before the bottom sheet is wired and may auto-select the stored card.
        // Auto-selection replays a click through onPaymentOptionClicked against the adapter just
        // created.
        showCmrPuntosCellUI()
        setBottomSheetViews()
        callConsentApi()
        viewModel.observeConsentData()
        // The legal-text value is cleared before its observer is attached further down. Otherwise
        // LiveData would hand a result left from an earlier visit to the new observer as if it
        // were fresh.
        viewModel.clearConsentLegalTextLiveData()
        // With a card already chosen and the screen opened for the CMR credit type, the
        // installment amount for the stored plan and card is fetched again so the row shows it.
        if (paymentViewModel.selectedCMRDetail.selectedCardId.isNotEmpty() && paymentOptionType == PaymentOptionType.CMR_CREDIT_CARD.name) {
            getCMRInstallmentAmountForSelectedOptions(
                paymentViewModel.selectedCMRDetail.emiNumber,
                paymentViewModel.selectedCMRDetail.deferredMonth,
                paymentViewModel.selectedCMRDetail.selectedCardId
            )
        }
        with(viewDataBinding) {
            this?.textViewGoBackToPaymentOptions?.setOnClickListener {
                onBackPressed()
            }
        }

        // The debounced pay button does nothing unless the selection is the CMR credit type with a
        // card id. This is the same rule shouldEnablePaymentButton uses to enable the button.
        viewDataBinding?.cmrPaymentBottomSheet?.binding?.buttonProcessPayment?.clickWithDebounce {
            if (paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.CMR_CREDIT_CARD && paymentViewModel.selectedCMRDetail.selectedCardId.isNotEmpty()) {
                commitPaymentIntentMethod()
            }
        }

        // Switching the CMR Puntos switch off leaves the split mode
        with(viewDataBinding) {
            this?.puntosHeader?.puntosSwitcher?.setOnCheckedChangeListener { _, isChecked ->
                if (!isChecked) {
                    // Both flags are set before onBackPressed, so the switch is marked off while
                    // the delete request runs. navigateToLandingPage later resets
                    // isFromPuntosSplitScreen to false when the request succeeds.
                    this@CMRPuntosSplitFragment.paymentViewModel.isCMRPuntosSwitchEnabled.value = false
                    this@CMRPuntosSplitFragment.paymentViewModel.isFromPuntosSplitScreen.value = true
                    onBackPressed()
                }
            }
        }
        // Opens the points-range sheet with the ranges from the current points view state.
        // isCancelable false stops dismissal by back press or outside touch. The listeners route
        // choices to onPointSelected and onAccept on this fragment.
        viewDataBinding?.puntosHeader?.icEditPoints?.setOnClickListener {
            paymentAnalyticsHelper.trackEditPoints(paymentViewModel.cartId)
            val fragment = EditPointsRangeBottomSheetFragment.newInstance(
                paymentViewModel.cmrPuntosViewState.rangePoints
            )
            fragment.isCancelable = false
            fragment.show(
                childFragmentManager,
                CMRPuntosSplitFragment::class.java.simpleName
            )
            fragment.setPointsSelectedBottomSheetListener(this)
            fragment.setAcceptClickListener(this)
        }
        // Shown once the header and switch exist. The builder hides it after five seconds or on
        // tap.
        showPointsTooltip(R.string.tooltip_complete_puntos_payment_with_cmr_card)
        // Results arrive here after consentOptionLinkClick. Success saves the text and runs
        // OpenLegalTextAction. An error toasts the first error body's message, or the error type's
        // name when the body is empty. Each result is cleared after handling, so a re-attached
        // observer only sees the null case.
        viewModel.consentLegalTextLiveData.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is ResponseState.Loading -> {
                    showProgressDialog()
                }
                is ResponseState.Success -> {
                    dismissProgressDialog()
                    viewModel.clearConsentLegalTextLiveData()
                    saveLegalText(context, "legal_text", viewState.response.legalText, OpenLegalTextAction(this@CMRPuntosSplitFragment), {

                    })
                }
                null -> Unit
                is ResponseState.Error -> {
                    viewModel.clearConsentLegalTextLiveData()
                    var errorString = ""
                    errorString = if (viewState.errorBody.isNotEmpty()) {
                        viewState.errorBody.first().message
                    } else {
                        viewState.errorType.name
                    }
                    dismissProgressDialog()
                    Toast.makeText(requireContext(), errorString, Toast.LENGTH_LONG).show()
                }
            }
        }

        // Every change in consent validity re-evaluates whether the pay button may be enabled.
        viewModel.isAllConsentFieldsValidLiveData.observe(viewLifecycleOwner) {
            shouldEnablePaymentButton(it)
        }
    }

    /**
     * Turns the switch on every time, but shows it and fills the header only for a validated user;
     * otherwise the header views keep their layout state. The edit icon also depends on the
     * edit-points feature flag. The label and sub-label use the edited range from
     * selectedRangePointsData when isPuntosPointsChanged is true, and the view state's own points
     * and pesos balance otherwise.
     */
    private fun setPuntosHeader(puntosViewState: CMRPuntosViewState) {
        // This runs before onViewCreated attaches the switch's change listener, so turning the
        // switch on here never reaches that listener.
        shouldCMRPuntosSwitchBeOn(true)
        with(viewDataBinding?.puntosHeader) {
            if (puntosViewState.isUserValidated) {
                this?.puntosSwitcher?.visibility = View.VISIBLE
                if (checkoutFeatureFlagHelper.isCMRPuntosEditPointsEnabled()) {
                    this?.icEditPoints?.visibility = View.VISIBLE
                } else {
                    this?.icEditPoints?.visibility = View.GONE
                }
                this?.paymentMethodLabel?.text =
                    if (paymentViewModel.isPuntosPointsChanged.value == true) {
                        String.format(
                            getString(R.string.puntos_text_title),
                            paymentViewModel.selectedRangePointsData.value.pointsInDecimal
                        )
                    } else {
                        String.format(
                            getString(R.string.puntos_text_title),
                            puntosViewState.pointsInDecimal
                        )
                    }
                this?.paymentMethodSublabel?.text =
                    if (paymentViewModel.isPuntosPointsChanged.value == true) {
                        PaymentUtil.getPuntosCardSubTextMessage(
                            requireContext(),
                            paymentViewModel.selectedRangePointsData.value.balanceInPesos
                        )
                    } else {
                        PaymentUtil.getPuntosCardSubTextMessage(
                            requireContext(),
                            puntosViewState.balanceInPesos
                        )
                    }
            }
        }
    }

    /**
     * Clears the split-mode, switch and from-split flags and replaces both shared selections with
     * fresh PaymentSelectedData, so the landing page starts without a CMR card choice.
     */
    internal fun navigateToLandingPage() {
        paymentViewModel.isCmrPuntosSplitMode.value = false
        paymentViewModel.isCMRPuntosSwitchEnabled.value = false
        paymentViewModel.isFromPuntosSplitScreen.value = false
        paymentViewModel.selectedCMRDetail = PaymentSelectedData()
        paymentViewModel.viewDataHolder = PaymentSelectedData()
        findNavController().navigate(
            R.id.action_cmrPuntosFragment_to_paymentLandingFragment
        )
    }

    /**
     * Like navigateToLandingPage, but keeps viewDataHolder and clears only its selected option id.
     * It also forwards the delete-card bundle, which holds the selected option and method ids, to
     * the landing page.
     */
    private fun navigateToLandingPageForDeleteCard(args: Bundle?) {
        paymentViewModel.isCmrPuntosSplitMode.value = false
        paymentViewModel.isCMRPuntosSwitchEnabled.value = false
        paymentViewModel.isFromPuntosSplitScreen.value = false
        paymentViewModel.selectedCMRDetail = PaymentSelectedData()
        paymentViewModel.viewDataHolder.selectedOptionId = ""
        findNavController().navigate(
            R.id.action_cmrPuntosFragment_to_paymentLandingFragment,
            args
        )
    }

    /** A message of the view model's, told to the user. */
    private fun showErrorMessage(message: String) {
        showToast(message)
    }

    /** An event of the view model's page; none is handled on this screen but recorded. */
    private fun nativeCodeHandler(event: String) {
        checkoutLoggerHelper.i("Payment", "CMR Puntos event: $event")
    }

    /** The payment button failed: the order summary is shown again from the cart's totals, the button off. */
    private fun resetCartStatusAndShowBottomSheet() {
        fillBottomSheet()
        disablePaymentButton()
        mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Packs the order number, the preferred address, whether the confirmation screen shows the
     * preferred-payment switch for the chosen option and method, the coupon id, the analytics map
     * and the whole response.
     */
    private fun navigateToOrderConfirmationScreen(
        successResponse: CreateOrderResponseViewState,
        selectedPaymentOptionId: String,
        selectedPaymentMethodId: String,
        couponId: String
    ) {
        val bundle = bundleOf(
            "orderId" to successResponse.orderNumber,
            "key_preferred_address" to paymentViewModel.preferredAddressID,
            "should_show_preferred_payment" to paymentViewModel.getShouldShowPreferredPaymentSwitch(
                selectedPaymentOptionId,
                selectedPaymentMethodId
            ),
            "coupon_id" to couponId,
            "ARG_ANALYTICS_HASHMAP_PAYMENT" to paymentViewModel.paymentAnalyticsData,
            "orderResponse" to successResponse
        )
        navController.navigate(
            R.id.action_cmrPuntosFragment_to_paymentConfirmationFragment,
            bundle
        )
    }

    /**
     * Writes the view model flag and the switch's checked state together so they never disagree
     * after this call.
     */
    private fun shouldCMRPuntosSwitchBeOn(
        isOn: Boolean
    ) {
        paymentViewModel.isCMRPuntosSwitchEnabled.value = isOn
        viewDataBinding?.puntosHeader?.puntosSwitcher?.isChecked = isOn
    }

    /**
     * The button is enabled only when three things hold: consents are valid, a CMR card id is
     * selected, and CMR credit is the selected type. For example, valid consents with an empty
     * selectedCardId give a disabled button. The label stays the pay text in every case.
     */
    private fun shouldEnablePaymentButton(
        isChecked: Boolean
    ) {
        if (isChecked) {
            if (paymentViewModel.selectedCMRDetail.selectedCardId.isNotEmpty() && paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.CMR_CREDIT_CARD) {
                viewDataBinding?.cmrPaymentBottomSheet?.enablePaymentButton(
                    true,
                    getString(R.string.text_pay)
                )
            } else {
                viewDataBinding?.cmrPaymentBottomSheet?.enablePaymentButton(
                    false,
                    getString(R.string.text_pay)
                )
            }
        } else {
            viewDataBinding?.cmrPaymentBottomSheet?.enablePaymentButton(
                false,
                getString(R.string.text_pay)
            )
        }
    }

    private fun disablePaymentButton() {
        viewDataBinding?.cmrPaymentBottomSheet?.enablePaymentButton(
            false,
            getString(R.string.text_pay)
        )
    }

    /**
     * Shows the total-credit-cost tooltip anchored to the tapped icon, using the shared
     * preferences helper.
     */
    override fun onTotalCreditCostIconClicked(view: View) {
        PaymentUtil.showTooltip(
            view,
            R.string.cmr_total_credit_cost_tooltip,
            checkoutSharedPrefsHelper = checkoutSharedPrefsHelper
        )
    }

    /**
     * Records the tapped option as the current selection and redraws the list. For the CMR credit
     * type it then chooses between capturing a new card, opening the card screen, or reusing the
     * chosen card. Other types go straight to the button check at the end.
     */
    override fun onPaymentOptionClicked(option: PaymentOption, position: Int) {
        paymentViewModel.viewDataHolder.selectedOptionId = option.id
        paymentViewModel.viewDataHolder.selectedOptionType = option.type
        paymentViewModel.viewDataHolder.paymentOption = option
        cmrPuntosListAdapter.notifyDataSetChanged()

        when (option.type) {
            PaymentOptionType.CMR_CREDIT_CARD -> {
                // needsPIMCall is set on selectedExternalCCDetail before any of the branches below
                // can return.
                paymentViewModel.selectedExternalCCDetail.needPIMtoBeCalled.needsPIMCall = true
                // Only the first entry of the split option list is read for saved cards, so that
                // list must hold at least one option here. With no saved card, a capture intent
                // starts and the method ends.
                if (paymentViewModel.cmrPuntosSplitPaymentOptionsList[0].savedcardList.isEmpty()) {
                    createCardCaptureIntent(option)
                    return
                }
                // With more than one saved card and the multiple-card flag unset, the card screen
                // opens but the method continues, so the checks below still run.
                if ((paymentViewModel.cmrPuntosSplitPaymentOptionsList[0].savedcardList.size) > 1 && !paymentViewModel.hasMultipleFpayCardsInPuntosSplitMode) {
                    navigateToAddCmrCardOrCmrCardListingScreen(option)
                }
                // No card chosen yet: the card screen opens and the method returns before the
                // button check.
                if (paymentViewModel.selectedCMRDetail.selectedCardId.isEmpty()) {
                    navigateToAddCmrCardOrCmrCardListingScreen(option)
                    return
                }
                if (paymentViewModel.selectedCMRDetail.selectedCardId.isNotEmpty()) {
                    paymentViewModel.viewDataHolder.source =
                        paymentViewModel.selectedCMRDetail.source
                    paymentViewModel.viewDataHolder.paymentOptionIdForPaymentIntentMethodCreation =
                        paymentViewModel.selectedCMRDetail.paymentOptionIdForPaymentIntentMethodCreation
                    // A preferred CMR card whose source is FPAY makes the list rebuild, and the
                    // method returns without the pay-button update at the end.
                    if (paymentViewModel.preferredCMRCardDetail?.id != null && paymentViewModel.preferredCMRCardDetail?.source == "FPAY") {
                        setRecyclerView(paymentViewModel.cmrPuntosSplitPaymentOptionsList)
                        return
                    }
                }
            }
            else -> {
            }
        }
        // Runs only when the consent state already has a value. A null value leaves the button as
        // it was.
        viewModel.isAllConsentFieldsValidLiveData.value?.let {
            shouldEnablePaymentButton(
                it
            )
        }
    }

    /**
     * Point picks need no action on this screen; the chosen range takes effect when onAccept is
     * called.
     */
    override fun onPointSelected(cmrRangePoint: CmrRangePoint) {
    }

    /**
     * Tooltip requests from list rows are not shown on this screen.
     */
    override fun onShowToolTipClicked(view: View, toolTipString: String) {
    }

    /**
     * Order creation is wrapped in a lambda so it can run at once or as the callback of a
     * successful reservation, depending on the payment-reservation setting. The selected option id
     * and card id travel with it for the confirmation and error paths.
     */
    internal fun commitPaymentIntentMethod() {
        val commitPaymentIntentAPI = {
            createOrder(
                paymentViewModel.viewDataHolder.selectedOptionId,
                paymentViewModel.selectedCMRDetail.selectedCardId
            )
        }
        if (checkoutFirebaseHelper.isPaymentReservation()) {
            reserveDeliveryGroup {
                commitPaymentIntentAPI()
            }
        } else {
            commitPaymentIntentAPI.invoke()
        }
    }

    /**
     * Needs a non-empty cart id, otherwise the user goes to the cart. The promise id comes from
     * the activity intent's "promiseId" extra; if it is absent, nothing is requested and the
     * callback never runs. The request waits for network and is observed on the view lifecycle,
     * and loading states are ignored.
     */
    internal fun reserveDeliveryGroup(createOrderCallback: () -> Unit) {
        if (paymentViewModel.fetchCartId().isNotEmpty()) {
            activity?.intent?.getStringExtra("promiseId")?.let { promiseId ->
                doOnNetworkConnected {
                    viewModel.reservedDeliveryGroup(promiseId = promiseId).observe(
                        viewLifecycleOwner, Observer {
                            when (it) {
                                is ResponseState.Error -> {
                                    handleReservedDeliveryGroupErrorScenario(it, createOrderCallback)
                                }
                                is ResponseState.Success -> {
                                    handleReservedDeliveryGroupSuccessScenario(it, createOrderCallback)
                                }
                                is ResponseState.Loading -> Unit
                            }
                        }
                    )
                }
            }
        } else {
            navigateToCart()
        }
    }

    /**
     * When checkForMalformedCartError returns true, nothing more happens here. Otherwise, in
     * order: unauthorized asks for login and retries the reservation, and a 404 with
     * RESOURCE_NOT_EXISTS goes to the cart. The conflict and promise codes show an expiry alert
     * that finishes the activity, and any other code shows a retry dialog.
     */
    internal fun handleReservedDeliveryGroupErrorScenario(
        it: ResponseState.Error,
        createOrderCallback: () -> Unit
    ) {
        val errorCode = it.errorBody.firstOrNull()?.code
        if (!checkForMalformedCartError(it.errorBody)) {
            if (it.errorType == ErrorType.UNAUTHORIZED) {
                loginAndContinue(onLoggedIn = ReserveDeliveryGroupRetryFirst(this, createOrderCallback),
                    onCancel = ClearPaymentIntentIdAndNavigateUpAction(this))
                return
            }
            if (it.httpErrorCode == 404 && errorCode == "RESOURCE_NOT_EXISTS") {
                navigateToCart()
                return
            }
            // For example, code CHECKOUT_PROMISE_EXPIRY skips this branch and gets the expiry
            // alert. A null code from an empty error body passes all four tests and gets the retry
            // dialog.
            if (errorCode != "RESOURCE_CONFLICT" && errorCode != "SHIPPING_AGGREGATOR_PROMISE_NOT_FOUND" &&
                errorCode != "CHECKOUT_PROMISE_ID_MISMATCH" && errorCode != "CHECKOUT_PROMISE_EXPIRY"
            ) {
                checkoutLoggerHelper.e(javaClass.simpleName, it.errorType.name)
                showErrorWithRetry(
                    context,
                    ReserveDeliveryGroupRetrySecond(this, createOrderCallback),
                    cartId = coreUserProfileHelper.getCartId(),
                    updatedDate = checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss")
                )
            } else {
                showPromiseIDExpiryAlert(
                    requireContext(),
                    cartId = coreUserProfileHelper.getCartId(),
                    updatedDate = checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss")
                ) {
                    activity?.finish()
                }
            }
        }
    }

    /**
     * A non-empty reservation number starts the fingerprint session unless marketplace checkout is
     * enabled. This happens before alerts are checked, so it runs even when the popup then stops
     * the order.
     */
    internal fun handleReservedDeliveryGroupSuccessScenario(
        it: ResponseState.Success<FAReservedDeliverygroupViewState>,
        createOrderCallback: () -> Unit
    ) {
        val reservationNumber = it.response.reservationNumber
        if (!checkoutFeatureFlagHelper.isMarketPlaceCheckoutEnabled() && reservationNumber.isNotEmpty()) {
            trustDefenderManager.getFingerPrintSessionId(
                it.response.reservationNumber,
                checkoutFirebaseHelper.cyberSourceConfig()
            )
        }
        val response = it.response
        // Alerts take priority over status: any alert opens the popup and no order is created.
        if (response.alertList.isNotEmpty()) {
            showReservationAlertPopup(response.alertList, response.reservedDeliveryGroup)
            return
        }
        // Only STATUS_RESERVED runs the create-order callback; any other status shows an
        // unknown-error toast.
        if (response.reservationStatus.equals(ReservationType.STATUS_RESERVED.status)) {
            createOrderCallback.invoke()
        } else {
            showToast(R.string.unknown_error)
        }
    }

    /**
     * Picks one popup by alert code in priority order: inventory shortage, then capacity shortage,
     * then a systematic-failure popup for any other alert. Most texts come from
     * catalystTitleConfig. A separate variant is used when gift card or Banco Welderel debit is
     * the selected type, and a missing text becomes empty.
     */
    private fun showReservationAlertPopup(
        alerts: List<Alert>,
        reservedDeliveryGroupList: List<ReservedDeliveryGroup>
    ) {
        // Finishes the hosting activity. The close, change-date, delete and try-again actions
        // below share this lambda.
        val navigateToShippingcallback: () -> Unit = {
            activity?.finish()
        }
        if (alerts.any { it.alertCode == "Inventory Shortage" }) {
            val inventoryShortageCount = alerts.count { it.alertCode == "Inventory Shortage" }
            // If every cart product has a shortage alert, the complete out-of-stock popup is
            // shown; otherwise the partial one is. For example, five products and two shortage
            // alerts give the partial popup, whose description is formatted with 2 and 5 and then
            // the configured partial message.
            if (inventoryShortageCount == paymentViewModel.cartProductList.size) {
                val inventoryShortageMessage =
                    if (paymentViewModel.viewDataHolder.selectedOptionType != PaymentOptionType.GIFT_CARD &&
                        paymentViewModel.viewDataHolder.selectedOptionType != PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD
                    ) {
                        catalystTitleConfig.paymentInventoryShortageMessage ?: ""
                    } else {
                        catalystTitleConfig.bancoWelderelInventoryShortageMessage ?: ""
                    }
                showCompleteOutOfStockForPaymentreservation(
                    requireContext(),
                    R.string.products_not_available,
                    inventoryShortageMessage,
                    catalystTitleConfig.backToCartButton ?: getString(R.string.back_to_cart),
                    NavigateToCartAction(this),
                    catalystTitleConfig
                )
            } else {
                val paymentInventoryPartialErrorMessage =
                    catalystTitleConfig.paymentInventoryPartialErrorMessage
                val description =
                    if (paymentViewModel.viewDataHolder.selectedOptionType != PaymentOptionType.GIFT_CARD &&
                        paymentViewModel.viewDataHolder.selectedOptionType != PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD
                    ) {
                        String.format(
                            getString(R.string.shipping_partial_products_not_available_description_formatter_payment),
                            inventoryShortageCount,
                            paymentViewModel.cartProductList.size
                        ) + " " + paymentInventoryPartialErrorMessage
                    } else {
                        catalystTitleConfig.bancoWelderelInventoryPartialErrorMessage ?: ""
                    }
                // Only shortage alerts are mapped to products. The delete action removes those
                // products and then finishes the activity through the callback.
                val productsFromAlert = paymentViewModel.getProductsFromAlert(
                    alerts.filter { it.alertCode == "Inventory Shortage" }
                )
                showPartialOutOfStockForPaymentReservation(
                    requireContext(),
                    R.string.finalize_purchase_error,
                    productsFromAlert,
                    description,
                    {
                        deleteMultipleItems(productsFromAlert, navigateToShippingcallback)
                    },
                    NavigateToCartAction2(this),
                    catalystTitleConfig
                )
            }
        } else if (alerts.any { it.alertCode == "Capacity Shortage" }) {
            val capacityShortageMessage =
                if (paymentViewModel.viewDataHolder.selectedOptionType != PaymentOptionType.GIFT_CARD &&
                    paymentViewModel.viewDataHolder.selectedOptionType != PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD
                ) {
                    catalystTitleConfig.paymentCapacityShortageMessage ?: ""
                } else {
                    catalystTitleConfig.paymentCapacityShortageMessageBancoWelderel ?: ""
                }
            ReservationAlertPopUpDialog(
                requireContext(),
                R.string.choose_another_delivery_date
            ).apply {
                setDescription(capacityShortageMessage, false)
                setIconRes(R.drawable.ic_yellow_alert)
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setCloseClickListener(fun() {
                    dismiss()
                    navigateToShippingcallback()
                })
                setProductAvailableTitle(
                    paymentViewModel.getReservedDeliveryGroupListCapacityError(reservedDeliveryGroupList).size > 1
                )
                setRecyclerView(
                    paymentViewModel.getReservedDeliveryGroupListCapacityError(reservedDeliveryGroupList) as ArrayList<ReservedDeliveryGroup>,
                    ReservationAlertProductDeliveryDetailAdapter(paymentViewModel, checkoutUtility)
                )
                addButtons(
                    Pair(getString(R.string.change_date), View.OnClickListener {
                        // navigateToCartReservationAlertFlagFromRC decides whether changing the
                        // date returns to the cart or finishes the activity; the dialog is
                        // dismissed in both cases.
                        if (paymentViewModel.navigateToCartReservationAlertFlagFromRC) {
                            navigateToCart()
                            dismiss()
                        } else {
                            navigateToShippingcallback.invoke()
                            dismiss()
                        }
                    })
                )
                show()
            }
        } else {
            // Default title, replaced below for the gift card and Banco Welderel debit selections.
            var titleId = R.string.something_not_right
            val systematicFailureMessage: String
            if (paymentViewModel.viewDataHolder.selectedOptionType != PaymentOptionType.GIFT_CARD &&
                paymentViewModel.viewDataHolder.selectedOptionType != PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD
            ) {
                systematicFailureMessage = catalystTitleConfig.paymentSystematicFailureMessage ?: ""
            } else {
                // Gift card and Banco Welderel debit selections get a different title as well as
                // a different message.
                titleId = R.string.problem_with_purchase
                systematicFailureMessage =
                    catalystTitleConfig.paymentSystematicFailureMessageBancoWelderel ?: ""
            }
            showCompleteOutOfStockForPaymentreservation(
                requireContext(),
                titleId,
                systematicFailureMessage,
                getString(R.string.try_again_payment),
                {
                    navigateToShippingcallback()
                },
                catalystTitleConfig
            )
        }
    }

    /**
     * Runs the cart view model's bulk deletion once network is available and hands it the
     * callback.
     */
    internal fun deleteMultipleItems(cartProducts: List<CartProduct>, callback: () -> Unit = {}) {
        doOnNetworkConnected {
            cartViewModel.deleteMultipleItems(cartProducts, callback)
        }
    }

    /**
     * A user who is not logged in is sent to log in first. The call then repeats itself with the
     * same products and callback.
     */
    internal fun moveToSaveLater(cartProducts: List<CartProduct>, callback: () -> Unit = {}) {
        if (isUserLoggedIn()) {
            doOnNetworkConnected {
                cartViewModel.moveToSaveLater(cartProducts, callback)
            }
        } else {
            loginAndContinue(false, unauthorizedUserAction = {
                moveToSaveLater(cartProducts, callback)
            })
        }
    }

    /**
     * The view model is called with an empty string and the context. The two ids are not sent with
     * it; they reach only the confirmation bundle and the error handling. Loading shows progress,
     * and success dismisses it and opens confirmation.
     */
    internal fun createOrder(selectedPaymentOptionId: String, selectedPaymentMethodId: String) {
        paymentViewModel.createOrder("", context = requireContext())
            .observe(viewLifecycleOwner, Observer {
                when (it) {
                    ResponseState.Loading -> {
                        showProgressDialog()
                    }
                    is ResponseState.Success -> {
                        checkoutLoggerHelper.i(
                            javaClass.simpleName,
                            "Fpay /return redirection API Success: " + it.response
                        )
                        dismissProgressDialog()
                        navigateToOrderConfirmationScreen(
                            it.response,
                            selectedPaymentOptionId,
                            selectedPaymentMethodId,
                            paymentViewModel.couponId
                        )
                    }
                    is ResponseState.Error -> {
                        dismissProgressDialog()
                        handleErrorForCreateOrder(it, selectedPaymentOptionId, selectedPaymentMethodId)
                    }
                }
            })
    }

    /**
     * Checks run in order and the first match wins: unauthorized, PSP card error, not-active
     * online card, another PSP message, non-malformed cart error, and last a malformed cart error.
     * Retrying through commitPaymentIntentMethod repeats the reservation when it is enabled. The
     * last branch calls createOrder directly instead.
     */
    private fun handleErrorForCreateOrder(
        errorResponse: ResponseState.Error,
        selectedPaymentOptionId: String,
        selectedPaymentMethodId: String
    ) {
        // After login the whole commit runs again, including any reservation. Cancelling runs
        // ClearPaymentIntentIdAndNavigateUpReference.
        if (errorResponse.errorType == ErrorType.UNAUTHORIZED) {
            loginAndContinue(onLoggedIn = {
                commitPaymentIntentMethod()
            }, onCancel = ClearPaymentIntentIdAndNavigateUpReference(this))
            return
        }
        val errorCode = errorResponse.errorBody.firstOrNull()?.code
        // For PSP card errors, the delete-card popup gets the selected ids in a bundle. Its
        // confirm action clears the intent state and opens the landing page with that bundle.
        if (PaymentUtil.checkPSPCardError(errorCode)) {
            val bundle = bundleOf(
                "SELECTED_PAYMENT_OPTION_ID" to selectedPaymentOptionId,
                "SELECTED_PAYMENT_METHOD_ID" to selectedPaymentMethodId
            )
            showDeleteCardPopup(
                coreUserProfileHelper.getCartId(),
                checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss"),
                bundle,
                errorCode,
                { args ->
                    clearDataAndNavigate(args)
                },
                ClearPaymentIntentIdAndNavigateUpSecondAction(this),
                paymentViewModel.viewDataHolder.source,
                requireContext()
            )
            return
        }
        // The PSP lookup is told whether the selection is a CMR credit card. Its message, title
        // and button ids feed the dialogs below, and an empty message means no PSP match.
        val pspErrorMessage = checkForPSPErrorCodes(
            errorResponse.errorBody,
            paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.CMR_CREDIT_CARD,
            requireContext()
        )
        // An inactive online card gets its own popup; retrying and closing both check for an
        // unauthorized error first.
        if (errorCode == "PAYMENTS_PSP_NOT_ACTIVE_ONLINE_CARD") {
            showNotActiveCardPopUp(
                requireContext(),
                {
                    if (!isUnAuthorisedUser(errorResponse)) commitPaymentIntentMethod()
                },
                getString(pspErrorMessage.buttonTextId),
                titleText = pspErrorMessage.titleId,
                errorMessage = pspErrorMessage.messageId,
                onClose = {
                    if (!isUnAuthorisedUser(errorResponse)) clearPaymentIntentIdAndNavigateUp()
                },
                addAlternatePayment = false, serverError = false,
                cartId = coreUserProfileHelper.getCartId(),
                currentDateAndTime = checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss")
            )
            return
        }
        if (pspErrorMessage.message.isNotEmpty()) {
            showErrorWithRetry(
                requireContext(),
                {
                    if (!isUnAuthorisedUser(errorResponse)) commitPaymentIntentMethod()
                },
                getString(pspErrorMessage.buttonTextId),
                title = pspErrorMessage.titleId,
                message = pspErrorMessage.messageId,
                cancelAction = {
                    if (!isUnAuthorisedUser(errorResponse)) clearPaymentIntentIdAndNavigateUp()
                },
                isCancelable = false, showCloseButton = false,
                cartId = coreUserProfileHelper.getCartId(),
                updatedDate = checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss")
            )
            return
        }
        // When the malformed-cart check returns false, a generic retry dialog repeats the full
        // commit. Its cancel runs ClearPaymentIntentIdAndNavigateUpFourthAction, and the dialog
        // cannot be dismissed any other way.
        if (!checkForMalformedCartError(errorResponse.errorBody)) {
            showErrorWithRetry(
                requireContext(),
                {
                    commitPaymentIntentMethod()
                },
                cancelAction = ClearPaymentIntentIdAndNavigateUpFourthAction(this),
                isCancelable = false, showCloseButton = false,
                cartId = coreUserProfileHelper.getCartId(),
                updatedDate = checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss")
            )
            return
        }
        // Reached only when the malformed-cart check returned true. This dialog retries order
        // creation without a new reservation, and handleErrorViewState also runs.
        showErrorWithRetry(
            requireContext(),
            {
                if (!isUnAuthorisedUser(errorResponse)) {
                    createOrder(selectedPaymentOptionId, selectedPaymentMethodId)
                }
            },
            getString(R.string.retry),
            message = R.string.error_payment_not_charged_title,
            cancelAction = CommitPaymentIntentClearAndNavigateUp(this),
            isCancelable = false, showCloseButton = false,
            cartId = coreUserProfileHelper.getCartId(),
            updatedDate = checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss")
        )
        handleErrorViewState(errorResponse)
    }

    /**
     * Has a side effect: on UNAUTHORIZED it starts login, and both login outcomes clear the intent
     * state and open the landing page. Retry lambdas call it first so that a retry does not run
     * for an unauthorized error.
     */
    internal fun isUnAuthorisedUser(viewState: ResponseState.Error): Boolean {
        if (viewState.errorType == ErrorType.UNAUTHORIZED) {
            loginAndContinue(onLoggedIn = {
                clearPaymentIntentIdAndNavigateUp()
            }, onCancel = {
                clearPaymentIntentIdAndNavigateUp()
            })
            return true
        }
        return false
    }

    /**
     * Reacts only to the CMR credit type. With saved cards it opens the card list with those cards
     * and the option; with none it starts capturing a new card.
     */
    override fun onChangeCreditCardClicked(option: PaymentOption) {
        if (option.type == PaymentOptionType.CMR_CREDIT_CARD) {
            paymentViewModel.viewDataHolder.selectedOptionId = option.id
            if (option.savedcardList.isNotEmpty()) {
                val bundle = bundleOf(
                    Pair("savedCards", option.savedcardList),
                    Pair(
                        "paymentOption",
                        option
                    )
                )
                navController.navigate(
                    R.id.action_cmrPuntosFragment_to_cmr_card_list_fragment,
                    bundle
                )
            } else {
                createCardCaptureIntent(option)
            }
        }
    }

    /**
     * With no saved cards, the save-external-credit screen opens with the points and balance this
     * fragment received as arguments. Otherwise the card list opens through
     * PaymentUtil.safeNavigate with the saved cards.
     */
    private fun navigateToAddCmrCardOrCmrCardListingScreen(option: PaymentOption) {
        if (option.savedcardList.isEmpty()) {
            val bundle = bundleOf(
                "points_redeem" to totalPriceItem,
                "cmr_balance" to cmrPoints
            )
            navController.navigate(
                R.id.action_cmrPuntosFragment_to_saveExternalCreditFragment,
                bundle
            )
        } else {
            val bundle = bundleOf(Pair("savedCards", option.savedcardList))
            PaymentUtil.safeNavigate(
                navController,
                CMRPuntosSplitFragmentDirections
                    .actionCmrPuntosFragmentToCmrCardListFragment(),
                bundle
            )
        }
    }

    /**
     * Closes any tooltip before pausing so it is not left showing while the screen is paused.
     */
    override fun onPause() {
        hideToolTip()
        super.onPause()
    }

    /**
     * Stores the accepted range as changed and writes it into the header at once. It re-posts the
     * payment intent method for the current card only while the switch is on. fillBottomSheet and
     * setPuntosHeader later read the same two view-model values.
     */
    override fun onAccept(cmrRangePoint: CmrRangePoint) {
        paymentViewModel.isPuntosPointsChanged.value = true
        paymentViewModel.selectedRangePointsData.value = cmrRangePoint
        val puntosHeader = viewDataBinding?.puntosHeader
        if (puntosHeader != null) {
            puntosHeader.paymentMethodLabel.text =
                String.format(getString(R.string.puntos_text_title), cmrRangePoint.pointsInDecimal)
            puntosHeader.paymentMethodSublabel.text = PaymentUtil.getPuntosCardSubTextMessage(
                requireContext(),
                cmrRangePoint.balanceInPesos
            )
        }
        if (viewDataBinding?.puntosHeader?.puntosSwitcher?.isChecked == true) {
            setPaymentIntentMethod(paymentViewModel.selectedCMRDetail.selectedCardId, true)
        }
    }

    /**
     * Each argument is read on its own and only when present, so a missing key keeps the field's
     * earlier value. A new_card_added flag re-posts the payment intent method for an FPAY card
     * already chosen, with fromPuntosSplitScreen false.
     */
    private fun setBundleArguments() {
        arguments?.let {
            if (it.getBoolean("new_card_added")) {
                if (paymentViewModel.selectedCMRDetail.source == "FPAY" &&
                    !paymentViewModel.selectedCMRDetail.selectedCardId.isNullOrEmpty()
                ) {
                    setPaymentIntentMethod(paymentViewModel.selectedCMRDetail.selectedCardId, false)
                }
            }
        }

        arguments?.let {
            if (it.getParcelable<TotalPricesItem>("points_redeem") != null) {
                totalPriceItem =
                    it.getParcelable("points_redeem")
            }
        }

        arguments?.let {
            if (it.getParcelable<CartPrice>("cmr_balance") != null) {
                cmrPoints =
                    it.getParcelable("cmr_balance")
            }
        }

        arguments?.let {
            if (it.getString("type") != null) {
                paymentOptionType = it.getString("type")
            }
        }
    }

    /**
     * Builds a new adapter over the given list on every call, with the shared promotions and event
     * handlers. It attaches the adapter with a vertical layout and the divider drawable, so
     * earlier adapter state is not kept.
     */
    private fun setRecyclerView(paymentOptions: ArrayList<PaymentOption>) {
        checkoutLoggerHelper.i(
            "Payment",
            "Setting Payment Options List Recyclerview from CMR Puntos fragment"
        )
        cmrPuntosListAdapter = CMRPuntosListAdapter(
            paymentOptions,
            this,
            paymentViewModel,
            (paymentViewModel.cmrCreditCardPromotions),
            paymentViewModel.openInstallmentsBottomSheetEventHandler,
            this.openFpayValidationEventHandler,
            paymentViewModel.openActivateCardBottomSheetEventHandler
        )
        with(viewDataBinding?.recyclerviewPuntosPaymentOptions) {
            this?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            this?.setDivider(R.drawable.divider_16dp)
            this?.adapter = cmrPuntosListAdapter
        }
    }

    /**
     * Product rows and prices come from the view model's current order summary. When the points
     * were changed, the points line uses the edited range and the summary total of type
     * CMR_POINT_REDEEM. Otherwise it uses the points_redeem argument's type with the cmr_balance
     * formatted price. If no total of that type exists, null type and price are passed.
     */
    private fun fillBottomSheet() {
        with(viewDataBinding?.cmrPaymentBottomSheet) {
            this?.setBottomSheetProductData(paymentViewModel.mapWarrantyOptionToProduct())
            this?.setBottomSheetPriceData(
                paymentViewModel.orderSummaryPrice,
                isToShowDiscountUI = true,
                checkoutFeatureFlagHelper = checkoutFeatureFlagHelper,
                checkoutFirebaseHelper = checkoutFirebaseHelper
            )
        }
        if (paymentViewModel.isPuntosPointsChanged.value == true) {
            viewDataBinding?.cmrPaymentBottomSheet?.setCmrPoints(
                paymentViewModel.selectedRangePointsData.value.pointsInDecimal)
            // To set total in order summary
            val cmrPuntosItemObj =
                paymentViewModel.orderSummaryPrice?.totalPrice?.firstOrNull { it.type == "CMR_POINT_REDEEM" }
            viewDataBinding?.cmrPaymentBottomSheet?.showCMRPointsRedemptionUI(
                cmrPuntosItemObj?.type,
                cmrPuntosItemObj?.formattedPrice
            )
        } else {
            viewDataBinding?.cmrPaymentBottomSheet?.showCMRPointsRedemptionUI(
                totalPriceItem?.type,
                cmrPoints?.formattedPrice
            )
            viewDataBinding?.cmrPaymentBottomSheet?.setCmrPoints(
                paymentViewModel.cmrPuntosViewState.pointsInDecimal)
        }
    }

    /**
     * Skips the request when the plan equals the first entries of the installment and
     * deferred-month lists, taking the option's price1, or price2 if price1 is empty. Otherwise it
     * asks the view model for the amount. Every path that ends here rebuilds the list so the row
     * shows the result.
     */
    private fun getCMRInstallmentAmountForSelectedOptions(
        emiNumber: Int,
        deferredMonth: Int,
        cardId: String
    ) {
        // Only the installment list is checked for emptiness, so the deferred-month list needs an
        // entry whenever the installment list has one. For example, installments [1, 3] and
        // deferred [0, 2], with emi 1, deferral 0 and an empty price1, store price2.
        if (paymentViewModel.cmrInstallmentList.isNotEmpty() && emiNumber == paymentViewModel.cmrInstallmentList[0] && deferredMonth == paymentViewModel.cmrDeferredMonthsList[0]) {
            val option = paymentViewModel.viewDataHolder.paymentOption
            val price =
                option?.price1?.ifEmpty { option.price2 } ?: ""
            // An empty price, such as a missing option, falls through to the request below.
            if (price != "") {
                paymentViewModel.selectedCMRDetail.installmentAmount = price
                setRecyclerView(paymentViewModel.cmrPuntosSplitPaymentOptionsList)
                return
            }
        }
        paymentViewModel.getCMRInstallmentAmountForSelectedOptions(
            emiNumber,
            deferredMonth,
            cardId,
            emptyMap(),
            paymentViewModel.selectedCMRDetail.source
        )
            .observe(viewLifecycleOwner, {
                when (it) {
                    is ResponseState.Loading -> {
                        showProgressDialog()
                    }
                    is ResponseState.Success -> {
                        dismissProgressDialog()
                        // Success stores the formatted amount together with its cent amount and
                        // fraction in the shared selection before the list is rebuilt.
                        paymentViewModel.selectedCMRDetail.installmentAmount = it.response.amount
                        paymentViewModel.selectedCMRDetail.rawPrice.centAmount = it.response.centAmount
                        paymentViewModel.selectedCMRDetail.rawPrice.fraction = it.response.fraction
                        setRecyclerView(paymentViewModel.cmrPuntosSplitPaymentOptionsList)
                    }
                    is ResponseState.Error -> {
                        // On error the amount is blanked and the list rebuilt before the error is
                        // handled, so an old amount is not shown.
                        paymentViewModel.selectedCMRDetail.installmentAmount = ""
                        setRecyclerView(paymentViewModel.cmrPuntosSplitPaymentOptionsList)
                        dismissProgressDialog()
                        if (it.errorType == ErrorType.UNAUTHORIZED) {
                            // Both login outcomes retry with the plan and card stored at that
                            // moment, which may differ from this call's arguments.
                            loginAndContinue(onLoggedIn = {
                                getCMRInstallmentAmountForSelectedOptions(
                                    paymentViewModel.selectedCMRDetail.emiNumber,
                                    paymentViewModel.selectedCMRDetail.deferredMonth,
                                    paymentViewModel.selectedCMRDetail.selectedCardId
                                )
                            }, onCancel = {
                                getCMRInstallmentAmountForSelectedOptions(
                                    paymentViewModel.selectedCMRDetail.emiNumber,
                                    paymentViewModel.selectedCMRDetail.deferredMonth,
                                    paymentViewModel.selectedCMRDetail.selectedCardId
                                )
                            })
                        } else if (it.httpErrorCode == 404 && it.errorBody.firstOrNull()?.code == "RESOURCE_NOT_EXISTS") {
                            navigateToCart()
                        } else {
                            checkForMalformedCartError(it.errorBody)
                            handleErrorViewState(it, "CMRInstallmentAmount")
                        }
                    }
                }
            })
    }

    /**
     * Sets up the sheet in order: collapse it if expanded, hand the behaviour and content views to
     * the sheet view, fill it, then pad the scroll view by the peek height so its end stays above
     * the collapsed sheet.
     */
    private fun setBottomSheetViews() {
        mBottomSheetBehavior =
            viewDataBinding?.contentBottomSheet?.bottomSheetPaymentLayout?.let { BottomSheetBehavior.from(it) }
        resetBottomASheet()
        viewDataBinding?.cmrPaymentBottomSheet?.apply {
            setBottomSheetLayout(mBottomSheetBehavior)
            setCheckoutHelper(cartHelper, coreUserProfileHelper)
            val controller = viewDataBinding?.contentBottomSheet?.ivBottomSheetController
            val quantity = viewDataBinding?.contentBottomSheet?.tvOrderQuantity
            val recycler = viewDataBinding?.contentBottomSheet?.recyclerviewProducts
            // setContentView is skipped unless the controller, quantity and product views all
            // exist.
            if (controller != null && quantity != null && recycler != null) {
                setContentView(
                    controller,
                    quantity,
                    recycler
                )
            }
            viewDataBinding?.contentBottomSheet?.bottomSheetPaymentLayout?.let {
                setBottomSheetBackgroundLayout(it)
            }
            showTermsAndCondition(true)
        }
        fillBottomSheet()
        mBottomSheetBehavior?.let { behavior ->
            val bottomSheetHeight = behavior.peekHeight
            viewDataBinding?.scrollViewPuntos?.let { layout ->
                val params = layout.layoutParams as CoordinatorLayout.LayoutParams
                // For example, a peek height of 200 px gives the scroll view a 200 px bottom
                // margin.
                params.bottomMargin = bottomSheetHeight
                layout.layoutParams = params
            }
        }
        // The button state is set from the consent value when one is already known.
        viewModel.isAllConsentFieldsValidLiveData.value?.let {
            shouldEnablePaymentButton(
                it
            )
        }
        // Toggles between expanded and collapsed, and shows the subtotal only while expanded.
        viewDataBinding?.contentBottomSheet?.ivBottomSheetController?.setOnClickListener {
            if (mBottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                viewDataBinding?.cmrPaymentBottomSheet?.binding?.clSubTotal?.visibility = View.GONE
            } else {
                mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                viewDataBinding?.cmrPaymentBottomSheet?.binding?.clSubTotal?.visibility =
                    View.VISIBLE
            }
        }

        viewDataBinding?.cmrPaymentBottomSheet?.binding?.tvTotalConCmr?.clickWithDebounce {
            PaymentUtil.showCMRDialog(requireContext())
        }
    }

    /**
     * Only an expanded sheet is collapsed; every other state is left alone.
     */
    private fun resetBottomASheet() {
        if (mBottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Builds a tooltip under the points switch with the given text and shows it. If the binding
     * has no switch, no new tooltip is built, and one built earlier, if any, is shown again.
     */
    private fun showPointsTooltip(toolTipTextId: Int) {
        with(viewDataBinding?.puntosHeader?.puntosSwitcher) {
            this?.let {
                toolTip = ViewTooltip
                    .on(it)
                    .color(ContextCompat.getColor(it.context, R.color.secondary_base_grey_blue))
                    .position(ViewTooltip.Position.BOTTOM)
                    .text(getString(toolTipTextId))
                    .corner(50)
                    .textColor(
                        ContextCompat.getColor(
                            it.context,
                            R.color.white
                        )
                    )
                    .margin(250, 0, 45, 0)
                    .padding(35, 15, 15, 35)
                    .autoHide(true, 5000)
                    .clickToHide(true)
                    .getPreferenceHelper(checkoutSharedPrefsHelper)
            }
        }
        if (::toolTip.isInitialized) toolTip.show()
    }

    private fun hideToolTip() {
        if (::toolTip.isInitialized) toolTip.close()
    }

    /**
     * Decides how to restore a card choice when the screen opens. isStoredCardValid is true when
     * the first option's saved cards contain the selected card id. With several saved cards and a
     * match, the multiple-card flag is set and auto-selection runs. Otherwise a selection
     * different from the first saved card's id is reset, and a match either just rebuilds the list
     * after a card was added here or runs auto-selection.
     */
    private fun showCmrPuntosCellUI() {
        var isStoredCardValid =
            paymentViewModel.cmrPuntosSplitPaymentOptionsList.isNotEmpty() && paymentViewModel.cmrPuntosSplitPaymentOptionsList[0].savedcardList.isNotEmpty() && paymentViewModel.cmrPuntosSplitPaymentOptionsList[0].savedcardList.firstOrNull { it.id == paymentViewModel.selectedCMRDetail.selectedCardId }?.id.isNullOrEmpty()
                .not()

        // Built before any auto-selection because onPaymentOptionClicked refreshes this adapter.
        setRecyclerView(paymentViewModel.cmrPuntosSplitPaymentOptionsList)

        if ((paymentViewModel.cmrPuntosSplitPaymentOptionsList.isNotEmpty() &&
                paymentViewModel.cmrPuntosSplitPaymentOptionsList[0].savedcardList.isNotEmpty())
        ) {
            if ((paymentViewModel.cmrPuntosSplitPaymentOptionsList[0].savedcardList.size > 1) && isStoredCardValid) {
                paymentViewModel.hasMultipleFpayCardsInPuntosSplitMode = true
                autoSelectCMRCard(paymentViewModel.cmrPuntosSplitPaymentOptionsList)
            } else {
                if (paymentViewModel.selectedCMRDetail.selectedCardId != paymentViewModel.cmrPuntosSplitPaymentOptionsList[0].savedcardList[0].id) {
                    paymentViewModel.selectedCMRDetail = PaymentSelectedData()
                    paymentViewModel.viewDataHolder = PaymentSelectedData()
                } else {
                    if (paymentViewModel.cardAddedInPuntosSplitScreen) {
                        paymentViewModel.cardAddedInPuntosSplitScreen = false
                        setRecyclerView(paymentViewModel.cmrPuntosSplitPaymentOptionsList)
                    } else {
                        // Both branches auto-select; this one also consumes the
                        // back-from-card-list flag so it does not affect the next visit.
                        if (paymentViewModel.backPressedFromCmrCardListScreen) {
                            paymentViewModel.backPressedFromCmrCardListScreen = false
                            autoSelectCMRCard(paymentViewModel.cmrPuntosSplitPaymentOptionsList)
                        } else {
                            autoSelectCMRCard(paymentViewModel.cmrPuntosSplitPaymentOptionsList)
                        }
                    }
                }
            }
        } else {
            // With no saved card, a back press from the card screens clears the selection; only
            // backPressedFromAddCmrCardScreen is reset here.
            if (paymentViewModel.backPressedWithoutSelectingCard || paymentViewModel.backPressedFromAddCmrCardScreen) {
                paymentViewModel.backPressedFromAddCmrCardScreen = false
                paymentViewModel.selectedCMRDetail = PaymentSelectedData()
            }
        }
    }

    /**
     * Reuses the stored card only if CMR credit is the current or previous option type and the
     * stored card is an FPAY card; it then replays a click on the first option. In every other
     * case with saved cards, the CMR selection is reset.
     */
    private fun autoSelectCMRCard(cmrPuntosSplitPaymentOptionList: ArrayList<PaymentOption>) {
        if (cmrPuntosSplitPaymentOptionList.isEmpty() || cmrPuntosSplitPaymentOptionList[0].savedcardList.isEmpty()) {
            return
        }
        if (paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.CMR_CREDIT_CARD || paymentViewModel.previousSelectedOption.value?.type == PaymentOptionType.CMR_CREDIT_CARD) {
            if (paymentViewModel.selectedCMRDetail.selectedCardId.isNotEmpty() && paymentViewModel.selectedCMRDetail.source == "FPAY") {
                onPaymentOptionClicked(cmrPuntosSplitPaymentOptionList.first(), 0)
                return
            }
        }
        paymentViewModel.selectedCMRDetail = PaymentSelectedData()
    }

    /**
     * Adjusts the scroll view's bottom margin on each layout pass. For example, a 2000 px root and
     * a visible frame ending at 1200 px give a gap of 800. That is above 300, fifteen percent of
     * the root, so the margin becomes 800. A smaller gap with a collapsed sheet restores the peek
     * height as the margin.
     */
    private fun keyboardListener() {
        viewDataBinding?.scrollViewPuntos?.let { scrollView ->
            scrollView.viewTreeObserver?.addOnGlobalLayoutListener {
                val rect = Rect()
                scrollView.getWindowVisibleDisplayFrame(rect)
                val rootHeight = scrollView.rootView?.height
                val heightDifference = rootHeight?.minus(rect.bottom)
                if (rootHeight != null && heightDifference != null) {
                    // The margin is set only when it changes: setting the layout params lays the
                    // screen out again, which calls this listener again.
                    if (heightDifference > rootHeight * 0.15) {
                        val params = scrollView.layoutParams as CoordinatorLayout.LayoutParams
                        if (params.bottomMargin != heightDifference) {
                            params.bottomMargin = heightDifference
                            scrollView.layoutParams = params
                        }
                    } else {
                        if (mBottomSheetBehavior != null) {
                            val bottomSheetHeight = mBottomSheetBehavior?.peekHeight
                            if (mBottomSheetBehavior != null && mBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED) {
                                val params = scrollView.layoutParams as CoordinatorLayout.LayoutParams
                                if (params.bottomMargin != bottomSheetHeight!!) {
                                    params.bottomMargin = bottomSheetHeight
                                    scrollView.layoutParams = params
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Both the button and the cancel action clear the intent state and open the landing page. The
     * dialog has no close button and is not cancelable.
     */
    internal fun showNeedToRevalidateCmrPuntosValidationPopup() {
        showErrorWithRetry(
            requireContext(),
            {
                clearPaymentIntentIdAndNavigateUp()
            },
            getString(R.string.back_to_payment_options),
            title = R.string.error_we_are_sorry,
            message = R.string.revalidate_puntos_validation,
            cancelAction = {
                clearPaymentIntentIdAndNavigateUp()
            },
            isCancelable = false, showCloseButton = false,
            cartId = coreUserProfileHelper.getCartId(),
            updatedDate = checkoutUtility.getCurrentDateAndTime(
                "MMMM dd, yyyy HH:mm:ss"
            )
        )
    }

    /**
     * Reports a CMR card click only when split options exist. isNewCard is true when the newly
     * added card id equals the selected one, and the given name is sent as
     * isFromPuntosSplitScreen.
     */
    private fun trackCmrPoints(selectedCmrCardName: String) {
        if (paymentViewModel.cmrPuntosSplitPaymentOptionsList.isNotEmpty()) {
            var preferredCMRCardSelected =
                paymentViewModel.preferredPaymentType == PaymentOptionType.CMR_CREDIT_CARD
            val isNewCardAdded =
                paymentViewModel.newlyAddedPaymentCardId == paymentViewModel.selectedCMRDetail.selectedCardId
            paymentAnalyticsHelper.onCardClicked(
                cartAlerts = paymentViewModel.orderSummaryPrice?.cartAlerts ?: listOf(),
                cartProducts = paymentViewModel.cartProductList,
                orderSummaryPrice = paymentViewModel.orderSummaryPrice,
                paymentIntent = PaymentOptionType.CMR_CREDIT_CARD,
                isSaved = true,
                source = paymentViewModel.selectedCMRDetail.source,
                isPreferred = preferredCMRCardSelected,
                isNewCard = isNewCardAdded,
                typeOfUser = paymentViewModel.typeOfUser,
                bin = paymentViewModel.selectedCMRDetail.bin,
                isFromPuntosSplitScreen = selectedCmrCardName,
                cartId = paymentViewModel.cartId
            )
        }
    }

    /**
     * Observes consent validation for the view's lifetime and re-evaluates the pay button on each
     * change. Templates are fetched only while the view model has no consent data; otherwise the
     * cached templates are shown without a request. With more than one template, CONSENT_TEMP_ID
     * is set as the template id.
     */
    private fun callConsentApi() {
        viewModel.consentValidationListener().observe(viewLifecycleOwner, Observer {
            viewModel.setConsentValidationObserver(it)
            viewModel.isAllConsentFieldsValidLiveData.value?.let {
                shouldEnablePaymentButton(it)
            }
        })
        if (viewModel.consentData.isEmpty()) {
            val fullUrl =
                viewModel.catalystBaseUrl + viewModel.catalystConfigData.consentTemplatePayment
            viewModel.getConsentTemplates(fullUrl)
            viewModel.consentLiveData.observe(viewLifecycleOwner) {
                when (it) {
                    is ResponseState.Loading -> {
                        showProgressDialog()
                    }
                    is ResponseState.Success -> {
                        dismissProgressDialog()
                        if (it.response.size > 1) {
                            viewModel.consentTemplateId.value = CONSENT_TEMP_ID
                        }
                        viewDataBinding?.cmrPaymentBottomSheet?.binding?.bottomsheetConsentView?.setListener(
                            this
                        )
                        viewDataBinding?.cmrPaymentBottomSheet?.binding?.bottomsheetConsentView?.showConsents(
                            it.response
                        )
                    }
                    is ResponseState.Error -> {
                        dismissProgressDialog()
                    }
                }
            }
        } else {
            viewDataBinding?.cmrPaymentBottomSheet?.binding?.bottomsheetConsentView?.setListener(
                this
            )
            viewDataBinding?.cmrPaymentBottomSheet?.binding?.bottomsheetConsentView?.showConsents(
                viewModel.consentData
            )
        }
    }

    /**
     * Forwards the check state to the view model, whose validity value drives the pay-button
     * observer.
     */
    override fun consentOptionClick(
        consentViewState: CatalystConsentTemplateViewState,
        isChecked: Boolean
    ) {
        viewModel.consentOptionClick(consentViewState, isChecked)
    }

    /**
     * Keeps the consent's display text as the legal-text title, then requests the text by template
     * id; the legal-text observer in onViewCreated receives the result.
     */
    override fun consentOptionLinkClick(consentViewState: CatalystConsentTemplateViewState) {
        val url = "${viewModel.catalystBaseUrl}${viewModel?.catalystConfigData?.consentLegalText}"
        paymentViewModel.legalTextTitle = consentViewState.displayText
        viewModel.getConsentLegalText(consentViewState.templateId, url)
    }

    /**
     * Opens the legal text under the title of the last consent link the user tapped.
     */
    internal fun openLegalTextForTnC() {
        checkoutNavigatorHelper.openLegalTextForTnC(requireContext(), paymentViewModel.legalTextTitle)
    }

    /**
     * Clears local intent state only, with no server call. It empties the split list, resets the
     * points view state to EMPTY, asks the view model to clear the intent id and options, and then
     * opens the landing page.
     */
    internal fun clearPaymentIntentIdAndNavigateUp() {
        paymentViewModel.cmrPuntosSplitPaymentOptionsList = arrayListOf()
        paymentViewModel.cmrPuntosViewState = CMRPuntosViewState.EMPTY
        viewModel.clearPaymentIntentIdAndOptionsList()
        checkoutLoggerHelper.i(
            "Payment",
            " paymentIntentId and optionsList were cleared in clearPaymentIntentIdAndNavigateUp and redirecting to Payment Landing Page"
        )
        navigateToLandingPage()
    }

    /**
     * Called from the delete-card popup; its bundle reaches the landing page.
     */
    internal fun clearDataAndNavigate(args: Bundle?) {
        clearPaymentIntentIdAndDeleteCard(args)
    }

    private fun clearPaymentIntentIdAndDeleteCard(args: Bundle?) {
        paymentViewModel.cmrPuntosSplitPaymentOptionsList = arrayListOf()
        paymentViewModel.cmrPuntosViewState = CMRPuntosViewState.EMPTY
        viewModel.clearPaymentIntentIdAndOptionsList()
        checkoutLoggerHelper.i(
            "Payment",
            " paymentIntentId and optionsList were cleared in clearPaymentIntentIdAndNavigateUp and redirecting to Payment Landing Page"
        )
        navigateToLandingPageForDeleteCard(args)
    }

    /**
     * Deletes the payment intent methods on the server. Success reloads options, points state,
     * cart products and order summary from the response before the landing page opens. The cart
     * product list is cleared and refilled in place rather than replaced.
     */
    internal fun deletePaymentIntentMethods() {
        showProgressDialog()
        paymentViewModel.deletePaymentIntentMethods().observe(viewLifecycleOwner, Observer {
            checkoutLoggerHelper.i(
                "Payment",
                "Calling deletePaymentIntentMethods API call on back press in CMR Puntos : $it"
            )
            when (it) {
                is ResponseState.Success -> {
                    dismissProgressDialog()
                    paymentViewModel.cmrPuntosSplitPaymentOptionsList = arrayListOf()
                    val response = it.response
                    paymentViewModel.optionsList = response.optionsList as ArrayList
                    paymentViewModel.cmrPuntosViewState = response.cmrPuntosViewState
                    paymentViewModel.cartProductList.clear()
                    paymentViewModel.cartProductList.addAll(response.cartViewState.cartProducts)
                    paymentViewModel.orderSummaryPrice = response.cartViewState.cartDetail
                    navigateToLandingPage()
                }
                is ResponseState.Loading -> Unit
                is ResponseState.Error -> {
                    dismissProgressDialog()
                    // Both login outcomes repeat the delete request.
                    if (it.errorType == ErrorType.UNAUTHORIZED) {
                        loginAndContinue(onLoggedIn = {
                            deletePaymentIntentMethods()
                        }, onCancel = {
                            deletePaymentIntentMethods()
                        })
                    } else if (it.httpErrorCode == 404 && it.errorBody.firstOrNull()?.code == "RESOURCE_NOT_EXISTS") {
                        navigateToCart()
                    } else {
                        // A malformed cart error skips the retry dialog, but handleErrorViewState
                        // runs for every error that reaches this branch.
                        if (!checkForMalformedCartError(it.errorBody)) {
                            showErrorWithRetry(
                                requireContext(),
                                {
                                    deletePaymentIntentMethods()
                                },
                                message = R.string.error_payment_not_charged_title,
                                cancelAction = {
                                    navigateToLandingPage()
                                },
                                cartId = coreUserProfileHelper.getCartId(),
                                updatedDate = checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss")
                            )
                        }
                        handleErrorViewState(it)
                    }
                }
            }
        })
    }

    /**
     * Cancels the Banco Welderel payment. Success and error both clear the intent state, reset the
     * points view state and open the landing page.
     */
    private fun deletePaymentIntentAndNavigateUp() {
        showProgressDialog()
        paymentViewModel.cancelBancoWelderelPayment().observe(viewLifecycleOwner, Observer {
            when (it) {
                is ResponseState.Success -> {
                    dismissProgressDialog()
                    paymentViewModel.clearPaymentIntentIdAndOptionsList()
                    paymentViewModel.cmrPuntosViewState = CMRPuntosViewState.EMPTY
                    navigateToLandingPage()
                }
                is ResponseState.Error -> {
                    dismissProgressDialog()
                    paymentViewModel.clearPaymentIntentIdAndOptionsList()
                    paymentViewModel.cmrPuntosViewState = CMRPuntosViewState.EMPTY
                    navigateToLandingPage()
                }
                is ResponseState.Loading -> Unit
            }
        })
    }

    /**
     * Loads the card installments and shows them in a quota sheet. An error offers a retry that
     * can be cancelled or closed.
     */
    internal fun onQuotasClicked() {
        paymentViewModel.getCMRCardInstallmentList().observe(viewLifecycleOwner, Observer {
            when (it) {
                is ResponseState.Loading -> {
                    showProgressDialog()
                }
                is ResponseState.Success -> {
                    dismissProgressDialog()
                    val fragment = CmrQuotaBottomSheetFragment.newInstance(
                        it.response.installments
                    )
                    fragment.show(
                        childFragmentManager,
                        "CMR_BOTTOM_SHEET"
                    )
                }
                is ResponseState.Error -> {
                    dismissProgressDialog()
                    showErrorWithRetry(
                        requireContext(),
                        OnQuotasClickedAction(this),
                        getString(R.string.retry),
                        title = R.string.payment_moving_to_cart_title,
                        message = R.string.system_error_occurred,
                        isCancelable = true, showCloseButton = true
                    )
                }
            }
        })
    }

    /**
     * Requests a capture intent for the option's type and opens the add-card sheet. The sheet gets
     * the iframe URL, the capture id, the view model's success and failure URLs, and the option's
     * price details and id.
     */
    internal fun createCardCaptureIntent(paymentOption: PaymentOption) {
        paymentViewModel.getCardCaptureIntent(paymentOption.type).observe(viewLifecycleOwner, Observer {
            when (it) {
                ResponseState.Loading -> {
                    showProgressDialog()
                }
                is ResponseState.Success -> {
                    dismissProgressDialog()
                    AddCardBottomSheet.newInstance(
                        it.response.iframeUrl,
                        it.response.captureIntentId,
                        paymentViewModel.successUrl,
                        paymentViewModel.failureUrl,
                        paymentOption.type,
                        paymentOption.price1,
                        paymentOption.amount.discountPercentage,
                        paymentOption.shouldShowPrice1OpportunityIcon,
                        paymentOption.id
                    ).show(
                        childFragmentManager,
                        CMRPuntosSplitFragment::class.java.simpleName
                    )
                }
                is ResponseState.Error -> {
                    dismissProgressDialog()
                    handleCaptureIntentError(it, paymentOption)
                }
            }
        })
    }

    /**
     * Checks in order: unauthorized login, checkout-disallowed payment errors, then 404 with
     * RESOURCE_NOT_EXISTS. After those, a non-malformed cart error gets a retry dialog with the
     * PSP message if any, else the generic update-payment message. handleErrorViewState runs in
     * this last case whether or not the dialog showed.
     */
    private fun handleCaptureIntentError(errorState: ResponseState.Error, paymentOption: PaymentOption) {
        if (errorState.errorType == ErrorType.UNAUTHORIZED) {
            loginAndContinue(onLoggedIn = {
                clearPaymentIntentIdAndNavigateUp()
            }, onCancel = {
                clearPaymentIntentIdAndNavigateUp()
            })
            return
        }
        if (paymentViewModel.isCheckoutDisAllowedPaymentErrorExist(errorState.errorBody)) {
            showPaymentRedirectionToCartDialogAndes()
            return
        }
        if (errorState.httpErrorCode == 404 && errorState.errorBody.firstOrNull()?.code == "RESOURCE_NOT_EXISTS") {
            navigateToCart()
            return
        }
        if (!checkForMalformedCartError(errorState.errorBody)) {
            val pspErrorMessage = checkForPSPErrorCodes(
                errorState.errorBody,
                paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.CMR_CREDIT_CARD,
                requireContext()
            )
            val errorMessageId =
                if (pspErrorMessage.message.isNotEmpty()) pspErrorMessage.messageId else R.string.error_update_payment_method
            showErrorWithRetry(
                requireContext(),
                HandleCaptureIntentErrorRetryCapture(this, paymentOption),
                message = errorMessageId,
                cancelAction = {
                    clearPaymentIntentIdAndNavigateUp()
                }
            )
        }
        handleErrorViewState(errorState)
    }

    /**
     * A user who is not logged in has the capture stored as a temporary unsaved method before the
     * call. On success it is appended to unsavedPaymentMethodList and the temporary value is
     * reset.
     */
    internal fun callSaveCardAPI(
        captureIntentId: String,
        paymentOptionType: PaymentOptionType,
        paymentOptionId: String
    ) {
        if (!isUserLoggedIn()) {
            paymentViewModel.tempUnsavedPaymentMethod =
                UnsavedPaymentMethod(paymentOptionId, captureIntentId)
        }
        paymentViewModel.saveCard(captureIntentId, emptyMap(), paymentOptionType)
            .observe(viewLifecycleOwner, Observer {
                when (it) {
                    ResponseState.Loading -> {
                        showProgressDialog()
                    }
                    is ResponseState.Success -> {
                        if (!isUserLoggedIn()) {
                            paymentViewModel.unsavedPaymentMethodList.add(paymentViewModel.tempUnsavedPaymentMethod)
                            paymentViewModel.tempUnsavedPaymentMethod = UnsavedPaymentMethod("")
                        }
                        val response = it.response as PaymentOptionViewState
                        // Only for country codes PE and CO, a returned alert shows a card-type
                        // mismatch message naming the first alert's payment option.
                        if ((coreUserProfileHelper.countryCode() == "PE" || coreUserProfileHelper.countryCode() == "CO") &&
                            response.alerts.isNotEmpty()
                        ) {
                            showCardTypeMismatchAlertMessage(
                                requireContext(),
                                response.alerts[0].paymentOptionName
                            )
                        }
                        // The new card is looked up in the option matching the current
                        // selectedOptionId, by the response's savedCardId. If either is missing,
                        // nothing is selected and no intent method is posted.
                        if (response.optionsList.isNotEmpty()) {
                            val selectedOption = response.optionsList.firstOrNull { option ->
                                option.id == paymentViewModel.viewDataHolder.selectedOptionId
                            }
                            selectedOption?.let { option ->
                                val savedCard = option.savedcardList.firstOrNull { card ->
                                    card.id == response.savedCardId
                                }
                                savedCard?.let { card ->
                                    val price = option.price1.ifEmpty { option.price2 }
                                    paymentViewModel.selectedCMRDetail.isCardSelected = true
                                    paymentViewModel.newlyAddedPaymentCardId = card.id
                                    paymentViewModel.selectedCMRDetail.selectedCardId = card.id
                                    paymentViewModel.selectedCMRDetail.selectedCardLast4Digits =
                                        card.lastFourDigits
                                    // A new card starts with one installment, no deferral and the
                                    // first popup positions. The installment amount is preset from
                                    // the option price only for country code CL.
                                    paymentViewModel.selectedCMRDetail.emiNumber = 1
                                    paymentViewModel.selectedCMRDetail.deferredMonth = 0
                                    if (coreUserProfileHelper.countryCode() == "CL") {
                                        paymentViewModel.selectedCMRDetail.installmentAmount = price
                                    }
                                    paymentViewModel.selectedCMRDetail.selectedEmiPopupPosition = 0
                                    paymentViewModel.selectedCMRDetail.selectedDeferredMonthsPopupPosition = 0
                                    paymentViewModel.selectedCMRDetail.needPIMtoBeCalled =
                                        NeedPIMtoBeCalled(paymentViewModel.selectedCMRDetail.selectedCardId, true)
                                    paymentViewModel.selectedCMRDetail.source = card.source
                                    paymentViewModel.selectedCMRDetail.paymentOptionIdForPaymentIntentMethodCreation =
                                        card.paymentOptionIdForPaymentIntentMethodCreation
                                    paymentViewModel.selectedCMRDetail.bin = card.bin
                                    paymentViewModel.viewDataHolder.source = card.source
                                    paymentViewModel.viewDataHolder.paymentOptionIdForPaymentIntentMethodCreation =
                                        card.paymentOptionIdForPaymentIntentMethodCreation
                                    // Posting the intent method refreshes the list and, because
                                    // the card id is not empty, also fetches the installment
                                    // amount.
                                    setPaymentIntentMethod(card.id, true)
                                }
                            }
                        } else {
                            checkoutLoggerHelper.e("Payment", "Save Card API returned empty payment options List")
                        }
                        dismissProgressDialog()
                    }
                    is ResponseState.Error -> {
                        dismissProgressDialog()
                        if (it.errorType == ErrorType.UNAUTHORIZED) {
                            loginAndContinue(onLoggedIn = {
                                clearPaymentIntentIdAndNavigateUp()
                            }, onCancel = {
                                clearPaymentIntentIdAndNavigateUp()
                            })
                            return@Observer
                        }
                        if (it.httpErrorCode == 404 && it.errorBody.firstOrNull()?.code == "RESOURCE_NOT_EXISTS") {
                            navigateToCart()
                            return@Observer
                        }
                        checkoutLoggerHelper.e("Payment", "Save Card Failure")
                        // The already-exists message depends on whether the user is linked with
                        // FPay. Both of that dialog's actions only rebuild the list.
                        val cardExistsMessageId = if (coreUserProfileHelper.isUserLinkedWithFPay()) {
                            R.string.error_card_already_added
                        } else {
                            R.string.error_saved_card_already_exists
                        }
                        if (it.errorBody.firstOrNull()?.code == "SAVED_CARD_ALREADY_EXISTS_ERROR") {
                            showErrorWithRetry(
                                requireContext(),
                                {
                                    setRecyclerView(paymentViewModel.cmrPuntosSplitPaymentOptionsList)
                                },
                                getString(R.string.payment_accept),
                                message = cardExistsMessageId,
                                cancelAction = {
                                    setRecyclerView(paymentViewModel.cmrPuntosSplitPaymentOptionsList)
                                },
                                isCancelable = false, showCloseButton = false
                            )
                            return@Observer
                        }
                        // Other non-malformed errors offer a retry of the same save with the same
                        // capture id, or clearing and leaving; handleErrorViewState runs
                        // afterwards in every such case.
                        if (!checkForMalformedCartError(it.errorBody)) {
                            val pspErrorMessage = checkForPSPErrorCodes(
                                it.errorBody,
                                paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.CMR_CREDIT_CARD,
                                requireContext()
                            )
                            val errorMessageId =
                                if (pspErrorMessage.message.isNotEmpty()) pspErrorMessage.messageId else R.string.error_update_payment_method
                            showErrorWithRetry(
                                requireContext(),
                                {
                                    callSaveCardAPI(captureIntentId, paymentOptionType, paymentOptionId)
                                },
                                message = errorMessageId,
                                cancelAction = {
                                    clearPaymentIntentIdAndNavigateUp()
                                }
                            )
                        }
                        handleErrorViewState(it, "SaveCardAPI")
                    }
                }
            })
    }

    /**
     * Posts the card with the CMR credit type and the lazy header map. On success the response's
     * options become the split list as a new ArrayList, along with its order summary. The list and
     * sheet are rebuilt and the button re-evaluated. needsPIMCall is cleared for a CMR selection,
     * and the installment amount is fetched when cardId is not empty.
     */
    internal fun setPaymentIntentMethod(cardId: String, fromPuntosSplitScreen: Boolean) {
        paymentViewModel.setPaymentIntentMethod(
            cardId,
            headerMapPaymentOptionClick,
            fromPuntosSplitScreen,
            paymentOption = PaymentOption.EMPTY.copy(type = PaymentOptionType.CMR_CREDIT_CARD)
        )
            .observe(viewLifecycleOwner, Observer {
                when (it) {
                    is ResponseState.Loading -> {
                        showProgressDialog()
                    }
                    is ResponseState.Success -> {
                        dismissProgressDialog()
                        checkoutLoggerHelper.i("Payment", "setPaymentIntentMethod : $it")
                        paymentViewModel.cmrPuntosSplitPaymentOptionsList = ArrayList((it.response as PaymentOptionViewState).optionsList)
                        paymentViewModel.orderSummaryPrice = (it.response as PaymentOptionViewState).cartViewState.cartDetail
                        setRecyclerView(paymentViewModel.cmrPuntosSplitPaymentOptionsList)
                        fillBottomSheet()
                        viewModel.isAllConsentFieldsValidLiveData.value?.let {
                            shouldEnablePaymentButton(it)
                        }
                        if (paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.CMR_CREDIT_CARD) {
                            paymentViewModel.selectedCMRDetail.needPIMtoBeCalled.needsPIMCall =
                                false
                        }
                        showPointsTooltip(R.string.tooltip_deactivate_puntos_switch_to_see_all_payment_methods)
                        if (cardId.isNotEmpty()) {
                            getCMRInstallmentAmountForSelectedOptions(
                                paymentViewModel.selectedCMRDetail.emiNumber,
                                paymentViewModel.selectedCMRDetail.deferredMonth,
                                cardId
                            )
                        }
                    }
                    is ResponseState.Error -> {
                        dismissProgressDialog()
                        if (it.errorType == ErrorType.UNAUTHORIZED) {
                            loginAndContinue(onLoggedIn = {
                                setPaymentIntentMethod(paymentViewModel.selectedCMRDetail.selectedCardId, true)
                            }, onCancel = {
                                clearPaymentIntentIdAndNavigateUp()
                            })
                        } else if (it.httpErrorCode == 404 && it.errorBody.firstOrNull()?.code == "RESOURCE_NOT_EXISTS"
                        ) {
                            navigateToCart()
                        } else if (paymentViewModel.isCheckoutDisAllowedPaymentErrorExist(it.errorBody)) {
                            showPaymentRedirectionToCartDialogAndes()
                        } else {
                            // Error cases run in order: unauthorized, 404 with
                            // RESOURCE_NOT_EXISTS, checkout-disallowed payment, then the when
                            // below. A CHECKOUT_VALIDATION_ERROR first code beats a PSP message.
                            // When the malformed-cart check returns true, none of these dialogs
                            // shows.
                            val isValidationError =
                                if (it.errorBody.isNotEmpty()) it.errorBody.first().code == "CHECKOUT_VALIDATION_ERROR" else false
                            val pspErrorMessage = checkForPSPErrorCodes(it.errorBody, paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.CMR_CREDIT_CARD, requireContext())
                            when {
                                isValidationError -> {
                                    showErrorWithRetry(
                                        requireContext(),
                                        {
                                            if (!isUnAuthorisedUser(it)) {
                                                setPaymentIntentMethod(paymentViewModel.selectedCMRDetail.selectedCardId, true)
                                            }
                                        },
                                        getString(R.string.retry),
                                        message = R.string.catalyst_api_error_description,
                                        cancelAction = {
                                            clearPaymentIntentIdAndNavigateUp()
                                        },
                                        isCancelable = false, showCloseButton = false,
                                        cartId = coreUserProfileHelper.getCartId(),
                                        updatedDate = checkoutUtility.getCurrentDateAndTime(
                                            "MMMM dd, yyyy HH:mm:ss"
                                        )
                                    )
                                }
                                pspErrorMessage.message.isNotEmpty() -> {
                                    // The dialog's message is the PSP message id and its button is
                                    // the PSP button text.
                                    var errorTitleId = R.string.error_payment_not_charged_title
                                    var buttonTextId = R.string.retry
                                    if (pspErrorMessage.message.isNotEmpty()) {
                                        errorTitleId = pspErrorMessage.messageId
                                        buttonTextId = pspErrorMessage.buttonTextId
                                    }
                                    showErrorWithRetry(
                                        requireContext(),
                                        {
                                            if (!isUnAuthorisedUser(it)) {
                                                setPaymentIntentMethod(paymentViewModel.selectedCMRDetail.selectedCardId, true)
                                            }
                                        },
                                        getString(buttonTextId),
                                        message = errorTitleId,
                                        cancelAction = {
                                            clearPaymentIntentIdAndNavigateUp()
                                        },
                                        isCancelable = false, showCloseButton = false,
                                        cartId = coreUserProfileHelper.getCartId(),
                                        updatedDate = checkoutUtility.getCurrentDateAndTime(
                                            "MMMM dd, yyyy HH:mm:ss"
                                        )
                                    )
                                }
                                checkForMalformedCartError(it.errorBody).not() -> {
                                    // Before the generic retry, the intent state is cleared and a
                                    // new default CMRPuntosViewState is set, so the old points
                                    // state is not kept during the retry.
                                    paymentViewModel.clearPaymentIntentIdAndOptionsList()
                                    paymentViewModel.cmrPuntosViewState = CMRPuntosViewState()
                                    showErrorWithRetry(
                                        requireContext(),
                                        {
                                            if (!isUnAuthorisedUser(it)) {
                                                setPaymentIntentMethod(paymentViewModel.selectedCMRDetail.selectedCardId, true)
                                            }
                                        },
                                        getString(R.string.retry),
                                        message = R.string.catalyst_api_error_description,
                                        cancelAction = {
                                            clearPaymentIntentIdAndNavigateUp()
                                        },
                                        isCancelable = false, showCloseButton = false,
                                        cartId = coreUserProfileHelper.getCartId(),
                                        updatedDate = checkoutUtility.getCurrentDateAndTime(
                                            "MMMM dd, yyyy HH:mm:ss"
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            })
    }
}
