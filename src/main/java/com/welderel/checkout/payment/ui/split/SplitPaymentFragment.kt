package com.welderel.checkout.payment.ui.split

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.welderel.checkout.BR
import com.welderel.checkout.R
import com.welderel.checkout.base.BaseMvvmFragmentCC
import com.welderel.checkout.base.helper.CheckoutAnalyticsHelper
import com.welderel.checkout.base.helper.CheckoutFeatureFlagHelper
import com.welderel.checkout.base.utils.TrustDefenderManager
import com.welderel.checkout.base.utils.clickWithDebounce
import com.welderel.checkout.base.utils.saveLegalText
import com.welderel.checkout.base.utils.setDivider
import com.welderel.checkout.base.views.toolbar.FragmentToolbar
import com.welderel.checkout.cart.CartViewModel
import com.welderel.checkout.cart.softlogin.CONSENT_TEMP_ID
import com.welderel.checkout.cart.softlogin.usermigration.SessionRegistrationConstants
import com.welderel.checkout.cart.softlogin.usermigration.view.ConsentView
import com.welderel.checkout.cart.util.CartHelper
import com.welderel.checkout.cart.util.showCardTypeMismatchAlertMessage
import com.welderel.checkout.cart.util.showCompleteOutOfStockForPaymentreservation
import com.welderel.checkout.cart.util.showErrorWithRetry
import com.welderel.checkout.cart.util.showPartialOutOfStockForPaymentReservation
import com.welderel.checkout.databinding.FragmentSplitPaymentCcBinding
import com.welderel.checkout.payment.PaymentViewClickListener
import com.welderel.checkout.payment.event_handlers.InstallmentsBottomSheetType
import com.welderel.checkout.payment.event_handlers.SignalEventHandler
import com.welderel.checkout.payment.models.NeedPIMtoBeCalled
import com.welderel.checkout.payment.models.PaymentSelectedData
import com.welderel.checkout.payment.ui.ReservationAlertPopUpDialog
import com.welderel.checkout.payment.ui.adapter.ReservationAlertProductDeliveryDetailAdapter
import com.welderel.checkout.payment.ui.bottomsheet.AddCardBottomSheet
import com.welderel.checkout.payment.ui.bottomsheet.CmrQuotaBottomSheetFragment
import com.welderel.checkout.payment.ui.bottomsheet.ExtCcQuotaBottomSheetFragment
import com.welderel.checkout.payment.ui.bottomsheet.GuestUserFormBottomSheet
import com.welderel.checkout.payment.util.PaymentUtil
import com.welderel.checkout.payment.viewmodel.PaymentViewModel
import com.welderel.checkout.shipping.ShippingDeliveryOptionsViewModel
import com.welderel.uidesignsystem.utils.c
import com.google.android.material.bottomsheet.BottomSheetBehavior
import core.mobile.cart.model.CartProduct
import core.mobile.cart.model.apirequest.postdata.UnsavedPaymentMethod
import core.mobile.cart.model.apiresponse.Alert
import core.mobile.common.ErrorType
import core.mobile.common.ResponseState
import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.CreateOrderResponseViewState
import core.mobile.payment.viewstate.PaymentOption
import core.mobile.payment.viewstate.SavedGiftCard
import core.mobile.session.viewstate.CatalystConsentTemplateViewState
import core.mobile.shipping.model.ReservedDeliveryGroup
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Split-payment screen, where a gift card is combined with one CMR or external credit card. It is
 * only set up when the payment intent id and the options list are both non-empty; otherwise it
 * leaves split mode and goes to the payment landing page. It also acts as the TextWatcher for the
 * guest document field, reformatting the text on every keystroke.
 */
class SplitPaymentFragment : BaseMvvmFragmentCC<FragmentSplitPaymentCcBinding, PaymentViewModel>(),
    PaymentViewClickListener, TextWatcher, View.OnFocusChangeListener,
    ConsentView.ConsentClickListener {

    @Inject
    lateinit var checkoutFeatureFlagHelper: CheckoutFeatureFlagHelper

    @Inject
    lateinit var checkoutAnalyticsHelper: CheckoutAnalyticsHelper

    @Inject
    lateinit var cartHelper: CartHelper

    @Inject
    lateinit var trustDefenderManager: TrustDefenderManager

    private lateinit var optionsAdapter: SplitPaymentListAdapter
    private lateinit var navController: NavController

    private var isReservationAPICalled = false

    /**
     * The payment view model is activity-scoped, so split selections survive navigation to the
     * card list screens and back. The shipping and cart view models belong to this fragment only.
     */
    private val paymentViewModel: PaymentViewModel by activityViewModels { viewModelFactory }
    private val shippingViewModel: ShippingDeliveryOptionsViewModel by viewModels { viewModelFactory }
    private val cartViewModel: CartViewModel by viewModels { viewModelFactory }

    /**
     * Headers are built once, on first use. Feature flag values read at that moment stay fixed for
     * the life of the fragment.
     */
    private val headerMapSaveGuest: Map<String, String> by lazy {
        paymentViewModel.getHeaders(
            isForSaveGuestCardFromOrderSummary = true,
            isTrustDefenderRaw = checkoutFeatureFlagHelper.isTrustDefenderRawForAPIHeaderEnabled(),
            isEnabledTrustDefenderHash = checkoutFeatureFlagHelper.isEnableTrustDefenderHashForAPIHeader()
        )
    }

    /**
     * Every payment-intent, order and guest-card call in this fragment shares this one header map.
     * Save card sends an empty map instead.
     */
    private val headerMapPaymentOptionClick: Map<String, String> by lazy {
        paymentViewModel.getHeaders(
            isForPaymentOptionClick = true,
            isTrustDefenderRaw = checkoutFeatureFlagHelper.isTrustDefenderRawForAPIHeaderEnabled(),
            isEnabledTrustDefenderHash = checkoutFeatureFlagHelper.isEnableTrustDefenderHashForAPIHeader()
        )
    }
    /**
     * Set only when deletePaymentIntentMethods succeeds. navigateToLandingPage reads it to choose
     * the back path, and resets it there.
     */
    private var isFromOnBackPress = false
    /**
     * This is the consent gate for the pay button. It is written by the consent validation
     * observer and by consentOptionClick.
     */
    private var isTnCchecked = false

    private var mBottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * This handler belongs to the fragment and is handed to the adapter. Each event it emits
     * reloads the payment intent.
     */
    private val openFpayValidationEventHandler: SignalEventHandler =
        SignalEventHandler()

    override fun getViewModel(): PaymentViewModel {
        return paymentViewModel
    }

    /**
     * A cached template list skips the network call and is bound directly. Each call registers new
     * observers on the view lifecycle owner.
     */
    private fun callConsentApi() {
        getViewModel().consentValidationListener()
            .observe(viewLifecycleOwner) {
                getViewModel().setConsentValidationObserver(it)
                if (it == true) {
                    isTnCchecked = true
                    validateUserForm()
                } else {
                    disablePaymentButton()
                    isTnCchecked = false
                }
            }

        if (getViewModel().getConsentData().isEmpty()) {
            getViewModel()
                .getConsentTemplates(getViewModel().getCatalystBaseUrl() + getViewModel().getCatalystConfigData().consentTemplatePayment)
            getViewModel().getConsentLiveData_2()
                .observe(viewLifecycleOwner) { result ->
                    when (result) {
                        is ResponseState.Loading -> {
                            showProgressDialog()
                        }
                        is ResponseState.Success -> {
                            dismissProgressDialog()
                            // When more than one template is returned, the template id is replaced
                            // with CONSENT_TEMP_ID.
                            if (result.response.size > 1) {
                                getViewModel().getConsentTemplateId().value = CONSENT_TEMP_ID
                            }
                            viewDataBinding?.splitPaymentBottomSheet?.binding?.bottomsheetConsentView?.setListener(this)
                            viewDataBinding?.splitPaymentBottomSheet?.binding?.bottomsheetConsentView?.setData(
                                result.response,
                                getCheckoutUtility()
                            )
                        }
                        is ResponseState.Error -> {
                            dismissProgressDialog()
                        }
                    }
                }
        } else {
            viewDataBinding?.splitPaymentBottomSheet?.binding?.bottomsheetConsentView?.setListener(this)
            viewDataBinding?.splitPaymentBottomSheet?.binding?.bottomsheetConsentView?.setData(
                getViewModel().getConsentData(),
                getCheckoutUtility()
            )
        }
    }

    /**
     * Order matters. Unauthorised logs in, then reloads the payment intent. A disallowed-payment
     * error shows the redirect dialog and stops. A 404 RESOURCE_NOT_EXISTS navigates to the cart
     * without returning, so the steps below still run. A malformed-cart error skips the retry
     * dialog. handleErrorViewState runs for every path that did not return.
     */
    private fun handleCaptureIntentError(
        viewState: ResponseState.Error,
        paymentOption: PaymentOption
    ) {
        if (viewState.errorType == ErrorType.UNAUTHORIZED) {
            loginAndContinue(
                onLoginSuccess = { getUpdatedPaymentIntentId() },
                onLoginFailure = { clearPaymentIntentIdAndNavigateUp() }
            )
            return
        }
        if (paymentViewModel.isCheckoutDisAllowedPaymentErrorExist(
                viewState.errorBody
            )
        ) {
            showPaymentRedirectionToCartDialogAndes()
            return
        }
        if (viewState.httpErrorCode == 404 && viewState.errorBody.firstOrNull()?.code == "RESOURCE_NOT_EXISTS") {
            navigateToCart()
        }
        if (!checkForMalformedCartError(viewState.errorBody)) {
            var errorMessage = R.string.error_update_payment_method
            // The second argument is true only when CMR is the selected type. A non-empty PSP
            // message replaces the default text.
            val pspErrorMessage = checkForPSPErrorCodes(
                viewState.errorBody,
                paymentViewModel.getViewDataHolder().selectedOptionType ==
                        PaymentOptionType.CMR_CREDIT_CARD,
                requireContext()
            )
            if (pspErrorMessage.message.isNotEmpty()) {
                errorMessage = pspErrorMessage.messageId
            }
            // Retry requests a new capture intent for the same option. Cancel clears split state
            // and goes to the landing page.
            showErrorWithRetry(
                context = requireContext(),
                retryListener = { createCardCaptureIntent(paymentOption) },
                errorMessage = errorMessage,
                cancelListener = { clearPaymentIntentIdAndNavigateUp() }
            )
        }
        handleErrorViewState(viewState)
    }

    /**
     * isGuestLogin is always passed as true here, whatever the login state. This runs during setup
     * and after every successful payment intent method to refresh prices.
     */
    private fun fillBottomSheet() {
        viewDataBinding?.splitPaymentBottomSheet?.let {
            it.setBottomSheetProductData(paymentViewModel.mapWarrantyOptionToProduct())
            it.setBottomSheetPriceData(
                orderSummaryPrice = paymentViewModel.getOrderSummaryPrice(),
                isGuestLogin = true,
                checkoutFeatureFlagHelper = checkoutFeatureFlagHelper,
                checkoutFirebaseHelper = getCheckoutFirebaseHelper()
            )
        }
    }

    /**
     * The button is enabled only if consent is checked. For a logged-in user, the selected type
     * must be CMR or external credit card, and that same type must have a card id. For a guest,
     * isFormVerified must be true, either card type may have a card, and the selected type must
     * not be GIFT_CARD. Only validateUserForm passes true. Every other case disables the button.
     */
    private fun shouldEnablePaymentButton(isFormVerified: Boolean = false) {
        if (isTnCchecked) {
            if (isUserLoggedIn()) {
                when (paymentViewModel.getViewDataHolder().selectedOptionType) {
                    PaymentOptionType.CMR_CREDIT_CARD -> {
                        if (paymentViewModel.getSelectedCMRDetail().selectedCardId.isNotEmpty() &&
                            paymentViewModel.getViewDataHolder().selectedOptionType != PaymentOptionType.GIFT_CARD
                        )
                            viewDataBinding?.splitPaymentBottomSheet?.enablePaymentButton(
                                enable = true,
                                buttonText = getString(R.string.text_pay)
                            )
                        else
                            disablePaymentButton()
                    }
                    PaymentOptionType.EXTERNAL_CREDIT_CARD -> {
                        if (paymentViewModel.getSelectedExternalCCDetail().selectedCardId.isNotEmpty() &&
                            paymentViewModel.getViewDataHolder().selectedOptionType != PaymentOptionType.GIFT_CARD
                        )
                            viewDataBinding?.splitPaymentBottomSheet?.enablePaymentButton(
                                enable = true,
                                buttonText = getString(R.string.text_pay)
                            )
                        else
                            disablePaymentButton()
                    }
                    else -> disablePaymentButton()
                }
            } else {
                // Guests are accepted with a card of either type, not only the currently selected
                // one.
                if (isFormVerified &&
                    (paymentViewModel.getSelectedCMRDetail().selectedCardId.isNotEmpty() ||
                            paymentViewModel.getSelectedExternalCCDetail().selectedCardId.isNotEmpty()) &&
                    (paymentViewModel.getViewDataHolder().selectedOptionType != PaymentOptionType.GIFT_CARD)
                ) {
                    viewDataBinding?.splitPaymentBottomSheet?.enablePaymentButton(
                        enable = true,
                        buttonText = getString(R.string.text_pay)
                    )
                } else {
                    disablePaymentButton()
                }
            }
        } else {
            disablePaymentButton()
        }
    }

    /**
     * This returns true if either type has a stored card id, whatever type is currently selected.
     */
    private fun isCardSelected(): Boolean {
        return paymentViewModel.getSelectedCMRDetail().selectedCardId.isNotEmpty() ||
                paymentViewModel.getSelectedExternalCCDetail().selectedCardId.isNotEmpty()
    }

    /**
     * For guests, the pending unsaved method is stored before the call. On success it is appended
     * to the unsaved list, and the pending slot is reset to an empty option id. Unlike the other
     * calls here, this one sends no headers.
     */
    private fun callSaveCardAPI(
        captureIntentId: String,
        paymentOptionType: PaymentOptionType,
        paymentOptionId: String
    ) {
        if (!isUserLoggedIn()) {
            paymentViewModel.setTempUnsavedPaymentMethod(
                UnsavedPaymentMethod(
                    paymentOptionId = paymentOptionId,
                    captureIntentId = captureIntentId
                )
            )
        }
        paymentViewModel.saveCard(
            captureIntentId = captureIntentId,
            headers = emptyMap(),
            paymentOptionType = paymentOptionType
        ).observe(viewLifecycleOwner) { result ->
            when (result) {
                ResponseState.Loading -> {
                    showProgressDialog()
                }
                is ResponseState.Success -> {
                    if (!isUserLoggedIn()) {
                        paymentViewModel.getUnsavedPaymentMethodList()
                            .add(paymentViewModel.getTempUnsavedPaymentMethod())
                        paymentViewModel.setTempUnsavedPaymentMethod(UnsavedPaymentMethod(paymentOptionId = ""))
                    }
                    // The card-type mismatch alert appears only for the PE and CO country codes.
                    // It uses the first alert's PSP option name.
                    if ((getCoreUserProfileHelper().countryCode() == "PE" ||
                                getCoreUserProfileHelper().countryCode() == "CO") &&
                        result.response.alerts.isNotEmpty()
                    ) {
                        showCardTypeMismatchAlertMessage(
                            requireContext(),
                            result.response.alerts[0].pspOptionName
                        )
                    }
                    // The saved card is looked up as the option matching selectedOptionId, then
                    // the card with the returned savedCardId. If either is missing, nothing is
                    // selected and no payment intent method is set; only the progress dialog is
                    // dismissed.
                    if (result.response.optionsList.isNotEmpty()) {
                        val selectedOption = result.response.optionsList.find {
                            it.id == paymentViewModel.getViewDataHolder().selectedOptionId
                        }
                        if (selectedOption != null) {
                            val savedCard = selectedOption.savedcardList.find {
                                it.id == result.response.savedCardId
                            }
                            if (savedCard != null) {
                                if (paymentViewModel.getViewDataHolder()
                                        .selectedOptionType == PaymentOptionType.EXTERNAL_CREDIT_CARD
                                ) {
                                    // The new card becomes the selection with emiNumber 1 and
                                    // popup position 0. It is flagged so its payment intent method
                                    // gets set. Source and option id are copied to both the type
                                    // detail and the view data holder. The holder's source is what
                                    // the pay button checks to choose between commit and
                                    // createOrder.
                                    paymentViewModel.getSelectedExternalCCDetail().isCardSelected = true
                                    paymentViewModel.setNewlyAddedPaymentCardId(savedCard.id)
                                    paymentViewModel.getSelectedExternalCCDetail().selectedCardId = savedCard.id
                                    paymentViewModel.getSelectedExternalCCDetail()
                                        .selectedCardLast4Digits = savedCard.lastFourDigits
                                    paymentViewModel.getSelectedExternalCCDetail().emiNumber = 1
                                    paymentViewModel.getSelectedExternalCCDetail().selectedEmiPopupPosition = 0
                                    paymentViewModel.getSelectedExternalCCDetail().needPIMtoBeCalled =
                                        NeedPIMtoBeCalled(
                                            paymentViewModel.getSelectedExternalCCDetail().selectedCardId,
                                            true
                                        )
                                    paymentViewModel.getSelectedExternalCCDetail().source = savedCard.source
                                    paymentViewModel.getSelectedExternalCCDetail()
                                        .paymentOptionIdForPaymentIntentMethodCreation =
                                        savedCard.paymentOptionIdForPaymentIntentMethodCreation
                                    paymentViewModel.getViewDataHolder().source = savedCard.source
                                    paymentViewModel.getViewDataHolder()
                                        .paymentOptionIdForPaymentIntentMethodCreation =
                                        savedCard.paymentOptionIdForPaymentIntentMethodCreation
                                } else if (paymentViewModel.getViewDataHolder()
                                        .selectedOptionType == PaymentOptionType.CMR_CREDIT_CARD
                                ) {
                                    // Example: price1 "" and price2 "12.990" give "12.990". The
                                    // value is stored as installmentAmount only for the CL country
                                    // code.
                                    var price = selectedOption.price1
                                    if (price.isEmpty()) {
                                        price = selectedOption.price2
                                    }
                                    paymentViewModel.getSelectedCMRDetail().isCardSelected = true
                                    paymentViewModel.setNewlyAddedPaymentCardId(savedCard.id)
                                    paymentViewModel.getSelectedCMRDetail().selectedCardId = savedCard.id

                                    paymentViewModel.getSelectedCMRDetail()
                                        .selectedCardLast4Digits = savedCard.lastFourDigits
                                    paymentViewModel.getSelectedCMRDetail().emiNumber = 1
                                    paymentViewModel.getSelectedCMRDetail().deferredMonth = 0
                                    if (getCoreUserProfileHelper().countryCode() == "CL") {
                                        paymentViewModel.getSelectedCMRDetail().installmentAmount = price
                                    }
                                    paymentViewModel.getSelectedCMRDetail().selectedEmiPopupPosition = 0
                                    paymentViewModel.getSelectedCMRDetail()
                                        .selectedDeferredMonthsPopupPosition = 0
                                    paymentViewModel.getSelectedCMRDetail().needPIMtoBeCalled =
                                        NeedPIMtoBeCalled(
                                            paymentViewModel.getSelectedCMRDetail().selectedCardId,
                                            true
                                        )
                                    paymentViewModel.getSelectedCMRDetail().source = savedCard.source
                                    paymentViewModel.getSelectedCMRDetail()
                                        .paymentOptionIdForPaymentIntentMethodCreation =
                                        savedCard.paymentOptionIdForPaymentIntentMethodCreation
                                    paymentViewModel.getViewDataHolder().source = savedCard.source
                                    paymentViewModel.getViewDataHolder().paymentOptionIdForPaymentIntentMethodCreation =
                                        savedCard.paymentOptionIdForPaymentIntentMethodCreation
                                }
                                // The full matched option is passed here.
                                // setPaymentButtonUponChoosingPaymentMethod passes only an empty
                                // option carrying the type.
                                setPaymentIntentMethod(savedCard.id, selectedOption)
                            }
                        }
                    } else {
                        getCheckoutLoggerHelper().e("Payment", "Save Card API returned empty payment options List")
                    }
                    dismissProgressDialog()
                }
                is ResponseState.Error -> {
                    dismissProgressDialog()
                    // An unauthorised save logs in and then reloads the payment intent instead of
                    // retrying the save.
                    if (result.errorType == ErrorType.UNAUTHORIZED) {
                        loginAndContinue(
                            onLoginSuccess = { getUpdatedPaymentIntentId() },
                            onLoginFailure = { clearPaymentIntentIdAndNavigateUp() }
                        ); return@observe
                    }
                    if (result.httpErrorCode == 404 &&
                        result.errorBody.firstOrNull()?.code == "RESOURCE_NOT_EXISTS"
                    ) {
                        navigateToCart()
                    }
                    getCheckoutLoggerHelper().e("Payment", "Save Card Failure")
                    // Which duplicate-card text is shown depends on whether the profile is linked
                    // via isUserLinkedWithFPay.
                    val errorMsg: Int =
                        if (getCoreUserProfileHelper().isUserLinkedWithFPay()) {
                            R.string.error_card_already_added
                        } else {
                            R.string.error_saved_card_already_exists
                        }
                    // A duplicate card shows a dialog that cannot be cancelled or dismissed. Its
                    // retry reloads the payment intent rather than saving again. This branch
                    // returns before handleErrorViewState.
                    if (result.errorBody.firstOrNull()?.code == "SAVED_CARD_ALREADY_EXISTS_ERROR") {
                        showErrorWithRetry(
                            requireContext(),
                            retryListener = { getUpdatedPaymentIntentId() },
                            errorMessage = errorMsg,
                            posButtonLabel = getString(R.string.payment_accept),
                            cancelListener = { clearPaymentIntentIdAndNavigateUp() },
                            isCancelable = false,
                            isDismissible = false
                        )
                        return@observe
                    }
                    if (!checkForMalformedCartError(result.errorBody)) {
                        val errorMessageDescription =
                            checkForPSPErrorCodes(
                                result.errorBody,
                                paymentViewModel.getViewDataHolder().selectedOptionType ==
                                        PaymentOptionType.CMR_CREDIT_CARD,
                                requireContext()
                            )
                        val errorMessage: Int =
                            if (errorMessageDescription.message.isNotEmpty())
                                errorMessageDescription.messageId
                            else
                                R.string.error_update_payment_method
                        // For other errors, retry repeats the save with the same capture intent,
                        // type and option id.
                        showErrorWithRetry(
                            context = requireContext(),
                            retryListener = {
                                callSaveCardAPI(
                                    captureIntentId,
                                    paymentOptionType,
                                    paymentOptionId
                                )
                            },
                            errorMessage = errorMessage,
                            cancelListener = { clearPaymentIntentIdAndNavigateUp() }
                        )
                    }
                    handleErrorViewState(result, "SaveCardAPI")
                }
            }
        }
    }

    /**
     * With no selected gift card this returns before binding, so the gift card row data is left
     * unset.
     */
    private fun setGiftCardView() {
        val giftCard =
            paymentViewModel.getSelectedGiftCardDetail().value ?: return
        val rowData = paymentViewModel.getGiftCardRowDataForSplitPayment(giftCard)
        viewDataBinding?.paymentViewModel = this.paymentViewModel
        viewDataBinding?.rowDataGiftCard = rowData
    }

    /**
     * This resets split mode and the CMR, external credit card and gift card PIM details. Normal
     * path: the first GIFT_CARD option becomes the view data holder before navigating, with the
     * gift card id, or empty when the value is not a SavedGiftCard. Back-press path: the gift card
     * and holder are cleared, and the payment intent id is also cleared through
     * clearSplitPaymentDataAndNavigateUp.
     */
    private fun navigateToLandingPage() {
        paymentViewModel.isSplitMode().value = false
        paymentViewModel.setSplitPaymentOptionsList(emptyList())
        paymentViewModel.setSelectedCMRDetail(PaymentSelectedData())
        paymentViewModel.setSelectedExternalCCDetail(PaymentSelectedData())
        paymentViewModel.setSelectedGiftCardPIMDetail(PaymentSelectedData())
        if (!isFromOnBackPress) {
            val selectedOption =
                paymentViewModel.getOptionsList()
                    .firstOrNull { it.type == PaymentOptionType.GIFT_CARD }
            if (selectedOption != null) {
                paymentViewModel.setViewDataHolder(
                    PaymentSelectedData(
                        selectedOptionId = selectedOption.id,
                        selectedOptionType = selectedOption.type,
                        selectedCardId =
                        (paymentViewModel.getSelectedGiftCardDetail().value as? SavedGiftCard)?.id.orEmpty(),
                        paymentOption = selectedOption
                    )
                )
            }
            navController.navigate(R.id.action_splitPaymentFragment_to_paymentLandingPageFragment)
        } else {
            isFromOnBackPress = false
            paymentViewModel.getSelectedGiftCardDetail().value = null
            paymentViewModel.setViewDataHolder(PaymentSelectedData())
            clearSplitPaymentDataAndNavigateUp()
        }
    }

    /**
     * This is a wider reset than navigateToLandingPage: every per-method detail is replaced. In
     * the view data holder, only selectedOptionId is cleared; its other fields are kept.
     */
    private fun clearSplitScreenData() {
        paymentViewModel.clearPaymentIntentIdAndOptionsList()
        paymentViewModel.isSplitMode().value = false
        paymentViewModel.setSplitPaymentOptionsList(arrayListOf())
        paymentViewModel.getViewDataHolder().selectedOptionId = ""
        paymentViewModel.setSelectedCMRDetail(PaymentSelectedData())
        paymentViewModel.setSelectedExternalCCDetail(PaymentSelectedData())
        paymentViewModel.setSelectedExternalDebitDetail(PaymentSelectedData())
        paymentViewModel.setSelectedBancoWelderelDetail(PaymentSelectedData())
        paymentViewModel.setSelectedServipagDetail(PaymentSelectedData())
        paymentViewModel.setSelectedGiftCardPIMDetail(PaymentSelectedData())
    }

    /**
     * Performs the same reset as clearPaymentIntentIdAndNavigateUp, but forwards the delete-card
     * event bundle to the landing page.
     */
    private fun navigateToLandingPageForDeleteCard(bundle: Bundle) {
        getCheckoutLoggerHelper().i(
            "Payment",
            " paymentIntentId and optionsList were cleared in clearPaymentIntentIdAndNavigateUp " +
                    "and redirecting to Payment Landing Page"
        )
        clearSplitScreenData()
        findNavController().navigate(
            R.id.action_splitPaymentFragment_to_paymentLandingPageFragment,
            bundle
        )
    }

    /**
     * Only the intent id, options list and split mode are cleared here; per-method selections are
     * kept.
     */
    private fun clearSplitPaymentDataAndNavigateUp() {
        paymentViewModel.clearPaymentIntentIdAndOptionsList()
        paymentViewModel.isSplitMode().value = false
        navController.navigate(R.id.action_splitPaymentFragment_to_paymentLandingPageFragment)
    }

    private fun clearPaymentIntentIdAndNavigateUp() {
        getCheckoutLoggerHelper().i(
            "Payment",
            " paymentIntentId and optionsList were cleared in clearPaymentIntentIdAndNavigateUp " +
                    "and redirecting to Payment Landing Page"
        )
        clearSplitScreenData()
        findNavController().navigate(R.id.action_splitPaymentFragment_to_paymentLandingPageFragment)
    }

    /**
     * The whole list is rebound, and then the per-type button logic runs. With isUpdateRequired
     * true, a selected card whose needsPIMCall is set gets its payment intent method set.
     */
    private fun setPaymentOptionsList(
        paymentOptions: List<PaymentOption>,
        isUpdateRequired: Boolean = true
    ) {
        optionsAdapter.updatePaymentOptionsList(paymentOptions)
        optionsAdapter.notifyDataSetChanged()
        setPaymentButtonUponChoosingPaymentMethod(isUpdateRequired)
    }

    private fun deleteMultipleItems(cartProducts: List<CartProduct>, callback: () -> Unit = {}) {
        doOnNetworkConnected {
            cartViewModel.deleteMultipleItems(cartProducts)
            callback()
        }
    }

    /**
     * Reservation runs first only when the reservation flag is on and no reservation has succeeded
     * yet in this fragment. On success this continues into createOrder. createOrder checks only
     * the flag, so it reserves again before creating the order.
     */
    private fun commitPaymentIntentMethod(cardId: String) {
        val commitPaymentIntentAPI = {
            paymentViewModel.commitPaymentIntentMethod(cardId, headerMapPaymentOptionClick)
                .observe(viewLifecycleOwner) { result ->
                    when (result) {
                        is ResponseState.Loading -> showProgressDialog()
                        is ResponseState.Success -> {
                            dismissProgressDialog()
                            createOrder(paymentViewModel.getViewDataHolder().selectedOptionId, cardId)
                        }
                        is ResponseState.Error -> {
                            dismissProgressDialog()
                            if (isUnauthorisedUser(result)) return@observe
                            handleErrorViewState(result)
                        }
                    }
                }
        }
        if (!isReservationAPICalled && getCheckoutFirebaseHelper().isPaymentReservation()) {
            reserveDeliveryGroup { commitPaymentIntentAPI() }
        } else {
            commitPaymentIntentAPI()
        }
    }

    private fun createOrder(selectedPaymentOptionId: String, selectedPaymentMethodId: String) {
        val createOrder = {
            paymentViewModel.createOrder(headerMapPaymentOptionClick)
                .observe(viewLifecycleOwner) { result ->
                    when (result) {
                        is ResponseState.Loading -> showProgressDialog()
                        is ResponseState.Success -> {
                            dismissProgressDialog()
                            navigateToOrderConfirmation(
                                result.response,
                                selectedPaymentOptionId,
                                selectedPaymentMethodId,
                                ""
                            )
                        }
                        is ResponseState.Error -> {
                            dismissProgressDialog()
                            if (isUnauthorisedUser(result)) return@observe
                            handleErrorViewState(result)
                        }
                    }
                }
        }
        if (getCheckoutFirebaseHelper().isPaymentReservation()) {
            reserveDeliveryGroup { createOrder() }
        } else {
            createOrder()
        }
    }

    /**
     * A non-empty cart id is required; without one, a validation error is logged and the user is
     * sent to the cart. The promise id is read from the host activity's intent. When it is null,
     * nothing runs: no progress dialog, no callback and no error is shown.
     */
    private fun reserveDeliveryGroup(createOrderCallback: () -> Unit) {
        if (paymentViewModel.fetchCartId().isNotEmpty()) {
            val promiseId = activity?.intent?.getStringExtra("promiseId")
            if (promiseId != null) {
                doOnNetworkConnected {
                    shippingViewModel.reserveDeliveryGroup(promiseId).observe(viewLifecycleOwner) { result ->
                        when (result) {
                            is ResponseState.Loading -> showProgressDialog()
                            is ResponseState.Success -> {
                                dismissProgressDialog()
                                // Once true, this flag is never reset in this fragment, so
                                // commitPaymentIntentMethod skips reservation on later attempts.
                                isReservationAPICalled = true
                                createOrderCallback()
                            }
                            is ResponseState.Error -> {
                                dismissProgressDialog()
                                // An empty alert list falls through to the generic failure branch
                                // of showReservationAlertPopup, whose button leads to shipping.
                                showReservationAlertPopup(emptyList())
                            }
                        }
                    }
                }
            }
        } else {
            checkoutAnalyticsHelper.logCheckoutvalidationErrorInFirebase(
                "cartId and authToken are missing",
                "reservation API in split payment"
            )
            navigateToCart()
        }
    }

    /**
     * The payment intent method is set only when a card is stored, the caller allows it, and
     * needsPIMCall is set. Tracking and form validation run for CMR and external credit card
     * either way. Other types do nothing.
     */
    private fun setPaymentButtonUponChoosingPaymentMethod(shouldCallPaymentIntentAPI: Boolean) {
        when (paymentViewModel.getViewDataHolder().selectedOptionType) {
            PaymentOptionType.CMR_CREDIT_CARD -> {
                if (paymentViewModel.getSelectedCMRDetail().selectedCardId.isNotEmpty() &&
                    shouldCallPaymentIntentAPI &&
                    paymentViewModel.getSelectedCMRDetail().needPIMtoBeCalled.needsPIMCall
                ) {
                    setPaymentIntentMethod(
                        paymentViewModel.getSelectedCMRDetail().selectedCardId,
                        PaymentOption.EMPTY.copy(
                            type = PaymentOptionType.CMR_CREDIT_CARD
                        )
                    )
                }
                trackSelectedPaymentOption(PaymentOptionType.CMR_CREDIT_CARD)
                validateUserForm()
            }
            PaymentOptionType.EXTERNAL_CREDIT_CARD -> {
                if (paymentViewModel.getSelectedExternalCCDetail().selectedCardId.isNotEmpty() &&
                    paymentViewModel.getSelectedExternalCCDetail().needPIMtoBeCalled.needsPIMCall &&
                    shouldCallPaymentIntentAPI
                ) {
                    setPaymentIntentMethod(
                        paymentViewModel.getSelectedExternalCCDetail().selectedCardId,
                        PaymentOption.EMPTY.copy(
                            type = PaymentOptionType.EXTERNAL_CREDIT_CARD
                        )
                    )
                }
                trackSelectedPaymentOption(PaymentOptionType.EXTERNAL_CREDIT_CARD)
                validateUserForm()
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * The scroll view gets a bottom margin equal to the sheet's peek height, so the collapsed
     * sheet does not cover the last content. The controller icon toggles between expanded and
     * collapsed, showing the subtotal only when expanded.
     */
    private fun setBottomSheetViews() {
        mBottomSheetBehavior =
            viewDataBinding?.contentBottomSheet?.bottomSheetPaymentLayout?.let { BottomSheetBehavior.from(it) }
        resetBottomASheet()
        viewDataBinding?.splitPaymentBottomSheet?.let {
            it.setBottomSheetLayout(mBottomSheetBehavior)
            it.setCheckoutHelper(
                it.getCartHelper(),
                it.getCoreUserProfileHelper()
            )
            val ivController =
                viewDataBinding?.contentBottomSheet?.ivBottomSheetController
            val tvController =
                viewDataBinding?.contentBottomSheet?.tvOrderQuantity
            val rvController =
                viewDataBinding?.contentBottomSheet?.recyclerviewProducts
            if (ivController != null && tvController != null && rvController != null) {
                it.setContentView(
                    ivController,
                    tvController,
                    rvController
                )
            }
            viewDataBinding?.contentBottomSheet?.bottomSheetPaymentLayout?.let { layout ->
                it.setBottomSheetBackgroundLayout(
                    layout
                )
            }
            viewDataBinding?.scrollview?.let { view ->
                it.setParentRecyclerView(view)
            }
            it.showTermsAndCondition(true)
            it.setFeatureFlagManager(checkoutFeatureFlagHelper)
        }
        fillBottomSheet()
        mBottomSheetBehavior?.peekHeight?.let { behaviorPeekHeight ->
            viewDataBinding?.scrollview?.let {
                // The cast requires the scroll view's parent to be a CoordinatorLayout; any other
                // parent throws ClassCastException.
                val params = it.layoutParams as CoordinatorLayout.LayoutParams
                params.bottomMargin = behaviorPeekHeight
                it.layoutParams = params
            }
        }

        viewDataBinding?.contentBottomSheet?.ivBottomSheetController?.setOnClickListener {
            if (mBottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                viewDataBinding?.splitPaymentBottomSheet?.binding?.clSubTotal?.visibility = View.GONE
            } else {
                mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                viewDataBinding?.splitPaymentBottomSheet?.binding?.clSubTotal?.visibility = View.VISIBLE
            }
        }
    }

    private fun setSellerExperienceToRetailFlow() {
        checkoutFeatureFlagHelper.setSellerExperienceToRetailFlow()
    }

    private fun disablePaymentButton() {
        viewDataBinding?.splitPaymentBottomSheet?.let {
            it.enablePaymentButton(
                enable = false,
                buttonText = getString(R.string.text_pay)
            )
        }
    }

    /**
     * A true result has already started the login flow, which reloads the payment intent on
     * success. Callers must return without handling the error further.
     */
    private fun isUnauthorisedUser(viewState: ResponseState.Error): Boolean {
        if (viewState.errorType == ErrorType.UNAUTHORIZED) {
            loginAndContinue(
                onLoginSuccess = { getUpdatedPaymentIntentId() },
                onLoginFailure = { clearPaymentIntentIdAndNavigateUp() }
            )
            return true
        }
        return false
    }

    /**
     * Focus loss validates the final text once; onTextChanged validates on every keystroke.
     */
    private fun onGuestRUTFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            val rutOrDni = (view as EditText).text.toString()
            if (checkoutFeatureFlagHelper.shouldShowDNIAndCEDocumentType()) {
                paymentViewModel.validateGuestDNIOrCE(rutOrDni)
            } else {
                paymentViewModel.validateGuestRUT(rutOrDni)
            }
        }
    }

    private fun onGuestRUTTextChanged(charSequence: CharSequence) {
        if (checkoutFeatureFlagHelper.shouldShowDNIAndCEDocumentType()) {
            val dniOrCe = charSequence.toString().replace(".", "").replace("k", "K")
            paymentViewModel.validateGuestDNIOrCE(charSequence.toString())
        } else {
            paymentViewModel.validateGuestRUT(charSequence.toString())
        }
    }

    /**
     * Guest path after a payment intent refresh. Success replaces the options list and goes to the
     * landing page. An unauthorised error logs in and fetches again.
     */
    private fun fetchGuestUserCards() {
        paymentViewModel.fetchGuestSavedCards(
            headers = headerMapPaymentOptionClick
        ).observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResponseState.Loading -> {
                    showProgressDialog()
                }
                is ResponseState.Success -> {
                    getCheckoutLoggerHelper().i(
                        "Payment",
                        " fetchGuestSavedCards API Success  : ${result.response}"
                    )
                    dismissProgressDialog()
                    // The cast requires the response list to be an ArrayList; any other List
                    // implementation throws ClassCastException.
                    paymentViewModel.setOptionsList(result.response.optionsList as ArrayList<PaymentOption>)
                    navigateToLandingPage()
                }
                is ResponseState.Error -> {
                    dismissProgressDialog()
                    if (result.errorType == ErrorType.UNAUTHORIZED) {
                        loginAndContinue(
                            onLoginSuccess = { fetchGuestUserCards() },
                            onLoginFailure = { clearPaymentIntentIdAndNavigateUp() }
                        )
                        return@observe
                    }
                    if (result.httpErrorCode == 404 &&
                        result.errorBody.firstOrNull()?.code == "RESOURCE_NOT_EXISTS"
                    ) {
                        navigateToCart()
                    }
                    if (!checkForMalformedCartError(result.errorBody)) {
                        showErrorWithRetry(
                            context = requireContext(),
                            retryListener = { fetchGuestUserCards() },
                            errorMessage = R.string.error_payment_not_charged_title,
                            cancelListener = { clearPaymentIntentIdAndNavigateUp() },
                            cartId = getCoreUserProfileHelper().getCartId(),
                            timeOfFailure = getCheckoutUtility().getCurrentDateAndTime(
                                requiredFormat = "MMMM dd, yyyy HH:mm:ss"
                            )
                        )
                    }
                    handleErrorViewState(result)
                }
            }
        }
    }

    /**
     * On success, the split options and the order summary price from the response replace the
     * stored ones. The list and bottom sheet are then refreshed, the button is re-evaluated, and
     * the selected type's needsPIMCall is cleared.
     */
    private fun setPaymentIntentMethod(cardId: String, paymentOption: PaymentOption) {
        paymentViewModel.setPaymentIntentMethod(
            cardId,
            headerMapPaymentOptionClick,
            false,
            option = paymentOption
        ).observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResponseState.Loading -> {
                    showProgressDialog()
                }
                is ResponseState.Success -> {
                    getCheckoutLoggerHelper().i(
                        "Payment",
                        "setPaymentIntentMethod : $result"
                    )
                    paymentViewModel.setSplitPaymentOptionsList(result.response.optionsList)

                    val orderSummaryPrice = result.response.cartViewState.cartDetail
                    paymentViewModel.setOrderSummaryPrice(orderSummaryPrice)
                    // isUpdateRequired = false stops setPaymentButtonUponChoosingPaymentMethod
                    // from calling setPaymentIntentMethod again from inside its own success path.
                    setPaymentOptionsList(
                        paymentViewModel.getSplitPaymentOptionsList(),
                        isUpdateRequired = false
                    )
                    fillBottomSheet()
                    dismissProgressDialog()
                    shouldEnablePaymentButton()
                    // needsPIMCall is cleared only after a successful call. A failed call leaves
                    // it set, so a later selection or list refresh issues the call again.
                    when (paymentViewModel.getViewDataHolder().selectedOptionType) {
                        PaymentOptionType.CMR_CREDIT_CARD -> {
                            paymentViewModel.getSelectedCMRDetail().needPIMtoBeCalled.needsPIMCall = false
                        }
                        PaymentOptionType.EXTERNAL_CREDIT_CARD -> {
                            paymentViewModel.getSelectedExternalCCDetail().needPIMtoBeCalled.needsPIMCall = false
                        }
                        else -> {
                            // do nothing
                        }
                    }
                }
                is ResponseState.Error -> {
                    dismissProgressDialog()
                    if (result.errorType == ErrorType.UNAUTHORIZED) {
                        loginAndContinue(
                            onLoginSuccess = { getUpdatedPaymentIntentId() },
                            onLoginFailure = { clearPaymentIntentIdAndNavigateUp() }
                        ); return@observe
                    }
                    if (result.httpErrorCode == 404 &&
                        result.errorBody.firstOrNull()?.code == "RESOURCE_NOT_EXISTS"
                    ) {
                        navigateToCart()
                    }
                    if (paymentViewModel.isCheckoutDisAllowedPaymentErrorExist(
                            result.errorBody
                        )
                    ) {
                        showPaymentRedirectionToCartDialogAndes()
                        return@observe
                    }
                    if (!checkForMalformedCartError(result.errorBody)) {
                        var errorTitle = R.string.error_payment_not_charged_title
                        var errorButtonName = R.string.payment_accept
                        val pspErrorMessage = checkForPSPErrorCodes(
                            result.errorBody,
                            paymentViewModel.getViewDataHolder().selectedOptionType ==
                                    PaymentOptionType.CMR_CREDIT_CARD,
                            requireContext()
                        )
                        // A PSP error replaces both the message and the button label. The title
                        // stays error_we_are_sorry, and the dialog cannot be cancelled or
                        // dismissed.
                        if (pspErrorMessage.message.isNotEmpty()) {
                            errorTitle = pspErrorMessage.messageId
                            errorButtonName = pspErrorMessage.buttonTextId
                        }
                        showErrorWithRetry(
                            context = requireContext(),
                            retryListener = {
                                if (!isUnauthorisedUser(result)) {
                                    setPaymentIntentMethod(cardId, paymentOption)
                                }
                            },
                            posButtonLabel = getString(errorButtonName),
                            errorTitle = R.string.error_we_are_sorry,
                            errorMessage = errorTitle,
                            cancelListener = { clearPaymentIntentIdAndNavigateUp() },
                            isCancelable = false,
                            isDismissible = false,
                            cartId = getCoreUserProfileHelper().getCartId(),
                            timeOfFailure = getCheckoutUtility().getCurrentDateAndTime(
                                requiredFormat = "MMMM dd, yyyy HH:mm:ss"
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * These bundle keys are read by the confirmation destination and must match its argument
     * names. couponId is always empty from this screen.
     */
    private fun navigateToOrderConfirmation(
        viewState: CreateOrderResponseViewState,
        selectedPaymentOptionId: String,
        selectedPaymentMethodId: String,
        couponId: String
    ) {
        val bundle = bundleOf(
            "orderId" to viewState.orderNumber,
            "should_show_preferred_payment" to paymentViewModel.getShouldShowPreferredPaymentSwitch(
                selectedPaymentOptionId,
                selectedPaymentMethodId
            ),
            "coupon_id" to couponId,
            "ARG_ANALYTICS_HASHMAP_PAYMENT" to paymentViewModel.getPaymentAnalyticsData(),
            "faPartialCartId" to viewState.partialCartId,
            "orderResponse" to viewState
        )
        navController.navigate(
            R.id.action_splitPaymentFragment_to_paymentConfirmationFragment,
            bundle
        )
    }

    /**
     * Inventory Shortage takes priority over Capacity Shortage; any other alert list, including an
     * empty one, shows the generic failure dialog. A full out-of-stock is detected when the
     * shortage count equals the cart product count. For example, 3 shortages in a 3-product cart
     * lead back to the cart. 1 shortage in 3 products shows the partial dialog with the formatter
     * filled as (1, 3), followed by the remote message.
     */
    private fun showReservationAlertPopup(
        alerts: List<Alert>,
        reservedDeliveryGroupList: List<ReservedDeliveryGroup> = emptyList(),
        showNormalReservationDialog: Boolean = false
    ) {
        val navigateToShippingcallback = {
            navController.navigate(R.id.action_splitPaymentFragment_to_shipping_candyshop_navigation)
        }
        when {
            alerts.any {
                it.alertCode == "Inventory Shortage"
            } -> {

                val outOfStockCount =
                    alerts.count {
                        it.alertCode == "Inventory Shortage"
                    }

                if (outOfStockCount == paymentViewModel.getCartProductList().size) {
                    val context = requireContext()
                    val title = R.string.products_not_available
                    val captionMessage = getCatalystTitleConfig().paymentInventoryShortageMessage.orEmpty()
                    val buttonText = getCatalystTitleConfig().backToCartButton
                        ?: getString(R.string.back_to_cart)
                    showCompleteOutOfStockForPaymentreservation(
                        context = context,
                        title = title,
                        catalystMessage = captionMessage,
                        buttonText = buttonText,
                        clickListener = { navigateToCart() },
                        catalystTitleConfig = getCatalystTitleConfig(),
                        cartId = getCoreUserProfileHelper().getCartId(),
                        timeOfFailure = getCheckoutUtility().getCurrentDateAndTime(
                            requiredFormat = "MMMM dd, yyyy HH:mm:ss"
                        )
                    )
                } else {
                    val partialOutofStockMessage =
                        getCatalystTitleConfig().paymentInventoryPartialErrorMessage.orEmpty()
                    val partialOutofStockText = String.format(
                        getString(R.string.shipping_partial_products_not_available_description_formatter_payment),
                        outOfStockCount,
                        paymentViewModel.getCartProductList().size
                    ) + " " + partialOutofStockMessage
                    val currentOutOfStockProducts = arrayListOf<Alert>()
                    alerts.forEach {
                        if (it.alertCode == "Inventory Shortage") {
                            currentOutOfStockProducts.add(it)
                        }
                    }
                    val outOfStockProducts =
                        paymentViewModel.getProductsFromAlert(currentOutOfStockProducts)
                    showPartialOutOfStockForPaymentReservation(
                        context = requireContext(),
                        title = R.string.finalize_purchase_error,
                        products = outOfStockProducts,
                        partialOutofStockText = partialOutofStockText,
                        clickListener = { deleteMultipleItems(outOfStockProducts, navigateToShippingcallback) },
                        cancelListener = { navigateToCart() },
                        catalystTitleConfig = getCatalystTitleConfig()

                    )
                }
            }
            alerts.any {
                it.alertCode == "Capacity Shortage"
            } -> {

                // showNormalReservationDialog defaults to false, and no caller here sets it, so
                // capacity shortages use the custom dialog below.
                if (showNormalReservationDialog) {
                    showCompleteOutOfStockForPaymentreservation(
                        context = requireContext(),
                        title = R.string.problem_with_purchase,
                        catalystMessage = getCatalystTitleConfig().paymentCapacityShortageMessage.orEmpty(),
                        buttonText = getString(R.string.change_date),
                        clickListener = { navigateToShippingcallback() },
                        catalystTitleConfig = getCatalystTitleConfig()
                    )
                } else {
                    val buttonText = R.string.choose_another_delivery_date
                    val dialog =
                        ReservationAlertPopUpDialog(requireContext(), buttonText)
                    dialog.setDescription(
                        getCatalystTitleConfig().paymentCapacityShortageMessage.orEmpty(),
                        false
                    )
                    dialog.setIconRes(R.drawable.ic_yellow_alert)
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setCloseClickListener {
                        // The close icon and the change-date button follow the same remote flag:
                        // when it is set they go to the cart, otherwise to shipping.
                        if (paymentViewModel.getNavigateToCartReservationAlertFlagFromRC()) {
                            navigateToCart()
                        } else {
                            navigateToShippingcallback()
                        }
                        dialog.dismiss()
                    }
                    // The title variant switches when more than one delivery group has a capacity
                    // error.
                    dialog.setProductAvailableTitle(paymentViewModel.getReservedDeliveryGroupListCapacityError(reservedDeliveryGroupList).size > 1)
                    dialog.setRecyclerView(
                        deliveryList = paymentViewModel.getReservedDeliveryGroupListCapacityError(
                            reservedDeliveryGroupList
                        ) as ArrayList<ReservedDeliveryGroup>,
                        adapter = ReservationAlertProductDeliveryDetailAdapter(
                            paymentViewModel,
                            getCheckoutUtility()
                        )
                    )
                    dialog.addButtons(
                        getString(R.string.change_date) to View.OnClickListener {
                            if (paymentViewModel.getNavigateToCartReservationAlertFlagFromRC()) {
                                navigateToCart()
                                dialog.dismiss()
                            } else {
                                navigateToShippingcallback()
                                dialog.dismiss()
                            }
                        }
                    )
                    dialog.show()
                }
            }
            else -> {
                showCompleteOutOfStockForPaymentreservation(
                    context = requireContext(),
                    title = R.string.something_not_right,
                    catalystMessage = getCatalystTitleConfig().paymentSystematicFailureMessage.orEmpty(),
                    buttonText = getString(R.string.try_again),
                    clickListener = { navigateToShippingcallback() },
                    catalystTitleConfig = getCatalystTitleConfig(),
                    cartId = getCoreUserProfileHelper().getCartId(),
                    timeOfFailure = getCheckoutUtility().getCurrentDateAndTime(
                        requiredFormat = "MMMM dd, yyyy HH:mm:ss"
                    )
                )
            }
        }
    }

    override fun getBindingVariable(): Int {
        return BR.paymentViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_split_payment_cc
    }

    override fun buildToolbar(): FragmentToolbar {
        return FragmentToolbar.Builder()
            .withType(7)
            .withTitle(R.string.choose_payment_option)
            .build()
    }

    /**
     * Returning true consumes the back press. Navigation happens only after the payment intent
     * methods are deleted, or through the error dialog's cancel.
     */
    override fun onBackPressed(): Boolean {
        deletePaymentIntentMethods()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The soft input mode is set on the activity window, so it applies beyond this fragment
        // and is not restored here.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        enableDocumentListener()

        // These collectors live in the view lifecycle scope. They are cancelled when the view is
        // destroyed and launched again on each view creation.
        viewLifecycleOwner.lifecycleScope.launch {
            paymentViewModel.getOpenInstallmentsBottomSheetEventHandler().events.collect { bottomSheetType ->
                onQuotasClicked(bottomSheetType)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            openFpayValidationEventHandler.events.collect {
                getUpdatedPaymentIntentId()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            paymentViewModel.getOpenActivateCardBottomSheetEventHandler().events.collect {
                getUpdatedPaymentIntentId()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            paymentViewModel.getDeleteCardEvent().collect { bundle ->
                navigateToLandingPageForDeleteCard(bundle)
            }
        }

        // Both values must be present for the split screen. Without them, none of the setup below
        // runs and optionsAdapter stays uninitialised. Any later call that touches the adapter
        // would then throw UninitializedPropertyAccessException.
        if (paymentViewModel.getPaymentIntentId()
                .isNotEmpty() && paymentViewModel.getOptionsList().isNotEmpty()
        ) {
            paymentViewModel.isSplitMode().value = true

            viewDataBinding?.textviewGoBack?.setOnClickListener {
                onBackPressed()
            }
            setGiftCardView()

            // The guest data form is shown only when no user is logged in.
            if (isUserLoggedIn()) {
                viewDataBinding?.formLayout?.visibility = View.GONE
            } else {
                viewDataBinding?.formLayout?.visibility = View.VISIBLE
            }

            viewDataBinding?.recyclerviewSplitPayment?.let {
                it.layoutManager = LinearLayoutManager(
                    it.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                it.setDivider(R.drawable.divider_16dp)
            }

            getCheckoutLoggerHelper().e(
                "Payment",
                "Split Payment Options: ${paymentViewModel.getSplitPaymentOptionsList()}"
            )

            optionsAdapter = SplitPaymentListAdapter(
                this,
                paymentViewModel,
                paymentViewModel.getOpenInstallmentsBottomSheetEventHandler(),
                openFpayValidationEventHandler,
                paymentViewModel.getOpenActivateCardBottomSheetEventHandler()
            )
            viewDataBinding?.recyclerviewSplitPayment?.adapter = optionsAdapter

            // Passing true lets the first display set the payment intent method for a card that is
            // already selected and still needs the call.
            setPaymentOptionsList(paymentViewModel.getSplitPaymentOptionsList(), true)

            // Guests with missing mandatory fields and an unsaved form get the form sheet first.
            // Otherwise the selected type must have a card. A card whose source is "FPAY" is
            // committed before the order is created; any other card creates the order directly.
            // With no card selected, nothing happens.
            viewDataBinding?.splitPaymentBottomSheet?.binding?.buttonProcessPayment?.clickWithDebounce({
                if (paymentViewModel.getMissingMandatoryFields().isNotEmpty() &&
                    !paymentViewModel.getWasGuestUserFormSaved()
                ) {
                    GuestUserFormBottomSheet.newInstance(true)
                        .show(childFragmentManager, SplitPaymentFragment::class.java.simpleName)
                } else if (paymentViewModel.getViewDataHolder().selectedOptionType == PaymentOptionType.EXTERNAL_CREDIT_CARD &&
                    paymentViewModel.getSelectedExternalCCDetail().selectedCardId.isNotEmpty()
                ) {
                    if (paymentViewModel.getViewDataHolder().source == "FPAY") {
                        commitPaymentIntentMethod(paymentViewModel.getSelectedExternalCCDetail().selectedCardId)
                    } else {
                        createOrder(
                            paymentViewModel.getViewDataHolder().selectedOptionId,
                            paymentViewModel.getSelectedExternalCCDetail().selectedCardId
                        )
                    }
                } else if (paymentViewModel.getViewDataHolder().selectedOptionType == PaymentOptionType.CMR_CREDIT_CARD &&
                    paymentViewModel.getSelectedCMRDetail().selectedCardId.isNotEmpty()
                ) {
                    if (paymentViewModel.getViewDataHolder().source == "FPAY") {
                        commitPaymentIntentMethod(paymentViewModel.getSelectedCMRDetail().selectedCardId)
                    } else {
                        createOrder(
                            paymentViewModel.getViewDataHolder().selectedOptionId,
                            paymentViewModel.getSelectedCMRDetail().selectedCardId
                        )
                    }
                }
            })

            keyboardListener()
            validateUserForm()
            setBottomSheetViews()
            callConsentApi()
            getViewModel().observeConsentData()
            getViewModel().getConsentLegalTextLiveData_2()
                .observe(viewLifecycleOwner) { result ->
                    when (result) {
                        is ResponseState.Loading -> showProgressDialog()
                        is ResponseState.Success -> {
                            dismissProgressDialog()
                            // The result is cleared after use. LiveData replays its last value to
                            // new observers, so without this a recreated view would open the same
                            // legal text again.
                            getViewModel().clearConsentLegalTextLiveData()
                            saveLegalText(
                                context,
                                "legal_text",
                                result.response.legalText,
                                { openLegalTextForTnC() },
                                {}
                            )
                        }
                        is ResponseState.Error -> {
                            // The first error body message is shown when present; otherwise the
                            // error type's name.
                            val message = if (result.errorBody.isNotEmpty()) {
                                result.errorBody.first().message
                            } else {
                                result.errorType.name
                            }
                            getViewModel().clearConsentLegalTextLiveData()
                            dismissProgressDialog()
                            c.a.b(requireContext(), message, 1).show()
                        }
                    }
                }

            // All consent fields valid triggers a re-check of the whole form; any invalid field
            // disables the button.
            getViewModel().isAllConsentFieldsValidLiveData().observe(viewLifecycleOwner) {
                if (it) {
                    validateUserForm()
                } else {
                    disablePaymentButton()
                }
            }
        } else {
            paymentViewModel.isSplitMode().value = false
            navController.navigate(R.id.action_splitPaymentFragment_to_paymentLandingPageFragment)
        }
    }

    private fun openLegalTextForTnC() {
        getCheckoutNavigatorHelper().openLegalTextForTnC(
            requireContext(),
            paymentViewModel.getLegalTextTitle()
        )
    }

    /**
     * This also sets the document type back to RUT. Since it runs at the end of every
     * onTextChanged as well as in onViewCreated, each edit ends with the type set to RUT again.
     */
    private fun enableDocumentListener() {
        paymentViewModel.getDocumentType().value =
            SessionRegistrationConstants.Companion.DocumentType.RUT
        viewDataBinding?.etRutNumber?.addTextChangedListener(this)
    }

    private fun disableDocumentListener() {
        viewDataBinding?.etRutNumber?.removeTextChangedListener(this)
    }

    /**
     * Guests are sent to login first; on success this method runs again with the same products and
     * callback.
     */
    private fun moveToSaveLater(cartProducts: List<CartProduct>, callback: () -> Unit = {}) {
        if (isUserLoggedIn()) {
            doOnNetworkConnected {
                cartViewModel.moveToSaveLater(cartProducts)
                callback()
            }
        } else {
            loginAndContinue(
                false,
                onLoginSuccess = { moveToSaveLater(cartProducts, callback) }
            )
        }
    }

    /**
     * This reloads the landing-page data. It stores the options, the intent id and the missing
     * mandatory fields. An AL032 cart alert stops here with the redirect dialog. Otherwise
     * logged-in users go to the landing page, and guests fetch their saved cards first.
     */
    private fun getUpdatedPaymentIntentId() {
        paymentViewModel.getPaymentLandingPageData(
            headerMapPaymentOptionClick
        )
            .observe(viewLifecycleOwner) { result ->
                when (result) {
                    is ResponseState.Loading -> {
                        showProgressDialog()
                    }
                    is ResponseState.Success -> {
                        getCheckoutLoggerHelper().i(
                            "Payment",
                            " PaymentOption API Success with query set to false : ${result.response}"
                        )
                        dismissProgressDialog()
                        paymentViewModel.setOptionsList(result.response.optionsList as ArrayList<PaymentOption>)
                        paymentViewModel.setPaymentIntentId(result.response.paymentIntentId)
                        // The cast requires an ArrayList from the response; any other List
                        // implementation throws ClassCastException.
                        paymentViewModel.setMissingMandatoryFields(result.response.user.userMissingFields as ArrayList)
                        if (showRedirectionToCartUponAlertAL032(result.response.cartViewState.cartDetail.cartAlerts)) return@observe
                        if (isUserLoggedIn()) {
                            navigateToLandingPage()
                        } else {
                            fetchGuestUserCards()
                        }
                    }
                    is ResponseState.Error -> {
                        dismissProgressDialog()
                        if (result.errorType == ErrorType.UNAUTHORIZED) {
                            loginAndContinue(
                                onLoginSuccess = { getUpdatedPaymentIntentId() },
                                onLoginFailure = { clearPaymentIntentIdAndNavigateUp() }
                            )
                            return@observe
                        }
                        if (result.httpErrorCode == 404 &&
                            result.errorBody.firstOrNull()?.code == "RESOURCE_NOT_EXISTS"
                        ) {
                            navigateToCart()
                        }
                        if (!checkForMalformedCartError(result.errorBody)) {
                            showErrorWithRetry(
                                context = requireContext(),
                                retryListener = { getUpdatedPaymentIntentId() },
                                errorMessage = R.string.error_payment_not_charged_title,
                                cancelListener = { clearPaymentIntentIdAndNavigateUp() },
                                cartId = getCoreUserProfileHelper().getCartId(),
                                timeOfFailure = getCheckoutUtility().getCurrentDateAndTime(
                                    requiredFormat = "MMMM dd, yyyy HH:mm:ss"
                                )
                            )
                        }
                        handleErrorViewState(result)
                    }
                }
            }
    }

    /**
     * On success, the add-card sheet opens with the iframe and capture intent id. The price shown
     * is always price1. Errors go through handleCaptureIntentError.
     */
    private fun createCardCaptureIntent(paymentOption: PaymentOption) {
        paymentViewModel.getCardCaptureIntent(
            paymentOptionType = paymentOption.type
        ).observe(viewLifecycleOwner) { result ->
            when (result) {
                ResponseState.Loading -> {
                    showProgressDialog()
                }
                is ResponseState.Success -> {
                    dismissProgressDialog()
                    AddCardBottomSheet.newInstance(
                        iframeUrl = result.response.iframeUrl,
                        captureIntentId = result.response.captureIntentId,
                        successUrl = paymentViewModel.getSuccessUrl(),
                        failureUrl = paymentViewModel.getFailureUrl(),
                        paymentOptionType = paymentOption.type,
                        price = paymentOption.price1,
                        discountedPercentage = paymentOption.amount.discountPercentage,
                        shouldShowRedOpportunityIcon = paymentOption.shouldShowPrice1OpportunityIcon,
                        paymentOptionId = paymentOption.id
                    ).show(childFragmentManager, SplitPaymentFragment::class.java.simpleName)
                }
                is ResponseState.Error -> {
                    dismissProgressDialog()
                    handleCaptureIntentError(result, paymentOption)
                }
            }
        }
    }

    /**
     * The external credit card path sets both the option id and the type. The CMR path sets only
     * the option id. With no saved cards, the add-card flow opens; otherwise the matching card
     * list opens.
     */
    override fun onChangeCreditCardClicked(option: PaymentOption) {
        if (option.type == PaymentOptionType.EXTERNAL_CREDIT_CARD) {
            paymentViewModel.getViewDataHolder().selectedOptionId = option.id
            paymentViewModel.getViewDataHolder().selectedOptionType = PaymentOptionType.EXTERNAL_CREDIT_CARD
            if (option.savedcardList.isEmpty()) {
                createCardCaptureIntent(option)
            } else {
                val bundle = bundleOf(
                    "savedCards" to option.savedcardList,
                    "paymentOption" to option
                )
                navController.navigate(
                    R.id.action_splitPaymentFragment_to_swipeableCardListFragment,
                    bundle
                )
            }
        } else if (option.type == PaymentOptionType.CMR_CREDIT_CARD) {
            paymentViewModel.getViewDataHolder().selectedOptionId = option.id
            if (option.savedcardList.isNotEmpty()) {
                val bundle = bundleOf(
                    "savedCards" to option.savedcardList,
                    "paymentOption" to option
                )
                navController.navigate(
                    R.id.action_splitPaymentFragment_to_cmr_card_list_fragment,
                    bundle
                )
            } else {
                createCardCaptureIntent(option)
            }
        }
    }

    /**
     * isTnCchecked follows the state of the option clicked last, not of all consent options
     * together.
     */
    override fun consentOptionClick(
        consentViewState: CatalystConsentTemplateViewState,
        isChecked: Boolean
    ) {
        getViewModel().consentOptionClick(consentViewState, isChecked)
        isTnCchecked = isChecked
    }

    override fun consentOptionLinkClick(consentViewState: CatalystConsentTemplateViewState) {
        paymentViewModel.setLegalTextTitle(consentViewState.displayText)
        val url = getViewModel().getCatalystBaseUrl() + getViewModel().getCatalystConfigData()?.consentLegalText
        getViewModel().getConsentLegalText(consentViewState.templateId, url)
    }

    override fun afterTextChanged(editable: Editable?) = Unit

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) =
        Unit

    /**
     * The text listener is removed before setText and re-added afterwards. setText fires
     * onTextChanged again, so leaving the listener attached would re-enter this method on every
     * reformat. Validation receives the raw, unformatted text, and only then is the formatted text
     * written back. The cursor is then placed at the end of the formatted text.
     */
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        disableDocumentListener()
        onGuestRUTTextChanged(charSequence?.toString() ?: "")

        val formattedText =
            when (paymentViewModel.getDocumentType().value) {
                SessionRegistrationConstants.Companion.DocumentType.DNI -> {
                    getCheckoutUtility().formatDNINumber(charSequence.toString())
                }
                SessionRegistrationConstants.Companion.DocumentType.CARNET_DE_EXTRANJERIA -> {
                    getCheckoutUtility().formatCENumber(charSequence.toString())
                }
                SessionRegistrationConstants.Companion.DocumentType.RUT -> {
                    getCheckoutUtility().formatRUTChile(charSequence.toString())
                }
                else -> {
                    charSequence.toString()
                }
            }
        paymentViewModel.isRutMalformed().value = false
        viewDataBinding?.etRutNumber?.setText(formattedText)
        viewDataBinding?.etRutNumber?.setSelection(formattedText.length)
        enableDocumentListener()
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        onGuestRUTFocusChanged(view, hasFocus)
    }

    /**
     * Guests need first name, last name, RUT, email, phone and a card of either type. A null guest
     * value changes nothing. Each call adds another observer to the guest data.
     */
    private fun validateUserForm() {
        if (isUserLoggedIn()) {
            shouldEnablePaymentButton()
        } else {
            paymentViewModel.getGuestUserData().observe(viewLifecycleOwner) { data ->
                data?.let { user ->
                    if (
                        user.firstName.isNotEmpty() &&
                        user.lastName.isNotEmpty() &&
                        user.rutNumber.isNotEmpty() &&
                        user.email.isNotEmpty() &&
                        user.phoneNumber.isNotEmpty() &&
                        isCardSelected()
                    ) {
                        shouldEnablePaymentButton(true)
                    } else {
                        disablePaymentButton()
                    }
                }
            }
        }
    }

    /**
     * If any alert has code AL032, the retail seller flow is set and the redirect dialog shown. A
     * true result tells the caller to stop.
     */
    private fun showRedirectionToCartUponAlertAL032(cartAlerts: List<Alert>?): Boolean {
        val alertProductList = cartAlerts?.find { it.alertCode == "AL032" }
        if (alertProductList != null) {
            setSellerExperienceToRetailFlow()
            showPaymentRedirectionToCartDialogAndes()
            return true
        }
        return false
    }

    /**
     * Selecting one card type sets needsPIMCall on the other type's detail. Switching back to that
     * type will then set the payment intent method again for its stored card. If the chosen type
     * already has a card and needs the call, its source and option id are copied to the view data
     * holder and the call is made. If it has no card, the card list or the add-card flow opens. If
     * it has a card that needs no call, only the selection and the adapter row are updated.
     */
    override fun onPaymentOptionClicked(option: PaymentOption, position: Int) {
        paymentViewModel.getViewDataHolder().selectedOptionId = option.id
        paymentViewModel.getViewDataHolder().selectedOptionType = option.type
        paymentViewModel.getViewDataHolder().paymentOption = option
        optionsAdapter.notifyItemChanged(position)
        when (option.type) {
            PaymentOptionType.CMR_CREDIT_CARD -> {
                paymentViewModel.getSelectedExternalCCDetail().needPIMtoBeCalled.needsPIMCall = true
                if (paymentViewModel.getSelectedCMRDetail().selectedCardId.isNotEmpty() &&
                    paymentViewModel.getSelectedCMRDetail().needPIMtoBeCalled.needsPIMCall
                ) {
                    paymentViewModel.getViewDataHolder().source =
                        paymentViewModel.getSelectedCMRDetail().source
                    paymentViewModel.getViewDataHolder().paymentOptionIdForPaymentIntentMethodCreation =
                        paymentViewModel.getSelectedCMRDetail().paymentOptionIdForPaymentIntentMethodCreation
                    setPaymentIntentMethod(
                        paymentViewModel.getSelectedCMRDetail().selectedCardId,
                        paymentOption = option
                    )
                } else if (paymentViewModel.getSelectedCMRDetail().selectedCardId.isEmpty()) {
                    if (option.savedcardList.isEmpty()) {
                        createCardCaptureIntent(option)
                    } else {
                        // This bundle carries only "savedCards". The external credit card path and
                        // onChangeCreditCardClicked also pass "paymentOption".
                        val bundle = bundleOf(
                            "savedCards" to option.savedcardList
                        )
                        navController.navigate(
                            R.id.action_splitPaymentFragment_to_cmr_card_list_fragment,
                            bundle
                        )
                    }
                }
            }
            PaymentOptionType.EXTERNAL_CREDIT_CARD -> {
                paymentViewModel.getSelectedCMRDetail().needPIMtoBeCalled.needsPIMCall = true
                if (paymentViewModel.getSelectedExternalCCDetail().selectedCardId.isNotEmpty() &&
                    paymentViewModel.getSelectedExternalCCDetail().needPIMtoBeCalled.needsPIMCall
                ) {
                    paymentViewModel.getViewDataHolder().source =
                        paymentViewModel.getSelectedExternalCCDetail().source
                    paymentViewModel.getViewDataHolder().paymentOptionIdForPaymentIntentMethodCreation =
                        paymentViewModel.getSelectedExternalCCDetail().paymentOptionIdForPaymentIntentMethodCreation
                    setPaymentIntentMethod(
                        paymentViewModel.getSelectedExternalCCDetail().selectedCardId,
                        paymentOption = option
                    )
                } else if (paymentViewModel.getSelectedExternalCCDetail().selectedCardId.isEmpty()) {
                    if (option.savedcardList.isEmpty()) {
                        createCardCaptureIntent(option)
                    } else {
                        val bundle = bundleOf(
                            "savedCards" to option.savedcardList,
                            "paymentOption" to option
                        )
                        navController.navigate(
                            R.id.action_splitPaymentFragment_to_swipeableCardListFragment,
                            bundle
                        )
                    }
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    override fun onShowToolTipClicked(view: View, toolTipString: String) = Unit

    /**
     * Each click adds a new observer on the installment list. The error dialog can be dismissed,
     * and its retry repeats the same request.
     */
    private fun onQuotasClicked(bottomSheetType: InstallmentsBottomSheetType) {
        when (bottomSheetType) {
            InstallmentsBottomSheetType.CMR -> {
                paymentViewModel.getCMRCardInstallmentList()
                    .observe(viewLifecycleOwner,
                        { result ->
                            when (result) {
                                is ResponseState.Loading -> {
                                    showProgressDialog()
                                }
                                is ResponseState.Success -> {
                                    dismissProgressDialog()
                                    val cmrQuotasBottomSheetFragment =
                                        CmrQuotaBottomSheetFragment.newInstance(
                                            result.response.installments
                                        )
                                    cmrQuotasBottomSheetFragment.show(
                                        childFragmentManager,
                                        "CMR_BOTTOM_SHEET"
                                    )
                                }
                                is ResponseState.Error -> {
                                    dismissProgressDialog()
                                    showErrorWithRetry(
                                        context = requireContext(),
                                        retryListener = { onQuotasClicked(bottomSheetType) },
                                        posButtonLabel = getString(R.string.retry),
                                        errorTitle = R.string.payment_moving_to_cart_title,
                                        errorMessage = R.string.system_error_occurred,
                                        isCancelable = true,
                                        isDismissible = true
                                    )
                                }
                            }
                        })
            }
            InstallmentsBottomSheetType.EXT_CC -> {
                paymentViewModel.getExternalCreditCardInstallmentList()
                    .observe(viewLifecycleOwner) { result ->
                        when (result) {
                            is ResponseState.Loading -> {
                                showProgressDialog()
                            }
                            is ResponseState.Success -> {
                                dismissProgressDialog()
                                val installmentBottomSheetFragment =
                                    ExtCcQuotaBottomSheetFragment.newInstance(
                                        result.response.installments
                                    )
                                installmentBottomSheetFragment.show(
                                    childFragmentManager,
                                    "EXT_CC_QUOTAS_BOTTOM_SHEET"
                                )
                            }
                            is ResponseState.Error -> {
                                dismissProgressDialog()
                                showErrorWithRetry(
                                    context = requireContext(),
                                    retryListener = { onQuotasClicked(bottomSheetType) },
                                    posButtonLabel = getString(R.string.retry),
                                    errorTitle = R.string.payment_moving_to_cart_title,
                                    errorMessage = R.string.system_error_occurred,
                                    isCancelable = true,
                                    isDismissible = true
                                )
                            }
                        }
                    }
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * The progress dialog is shown before observing, so the Loading state adds nothing. Success
     * marks the back-press path, empties the split options, stores the returned options and goes
     * to the landing page.
     */
    private fun deletePaymentIntentMethods() {
        showProgressDialog()
        paymentViewModel.deletePaymentIntentMethods()
            .observe(viewLifecycleOwner) { result ->
                getCheckoutLoggerHelper().i(
                    "Payment", "Calling deletePaymentIntentMethods API call on back press in Split Mode : $result"
                )
                when (result) {
                    is ResponseState.Loading -> {
                        // do nothing
                    }
                    is ResponseState.Success -> {
                        dismissProgressDialog()
                        isFromOnBackPress = true
                        paymentViewModel.setSplitPaymentOptionsList(emptyList())
                        paymentViewModel.setOptionsList(result.response.optionsList as ArrayList<PaymentOption>)
                        navigateToLandingPage()
                    }
                    is ResponseState.Error -> {
                        dismissProgressDialog()
                        if (result.errorType == ErrorType.UNAUTHORIZED) {
                            loginAndContinue(
                                onLoginSuccess = { deletePaymentIntentMethods() },
                                onLoginFailure = { clearPaymentIntentIdAndNavigateUp() }
                            )
                            return@observe
                        }
                        if (result.httpErrorCode == 404 &&
                            result.errorBody.firstOrNull()?.code == "RESOURCE_NOT_EXISTS"
                        ) {
                            navigateToCart()
                        }

                        if (!checkForMalformedCartError(result.errorBody)) {
                            showErrorWithRetry(
                                context = requireContext(),
                                retryListener = { deletePaymentIntentMethods() },
                                errorMessage = R.string.error_payment_not_charged_title,
                                cancelListener = { clearPaymentIntentIdAndNavigateUp() },
                                cartId = getCoreUserProfileHelper().getCartId(),
                                timeOfFailure = getCheckoutUtility().getCurrentDateAndTime(
                                    requiredFormat = "MMMM dd, yyyy HH:mm:ss"
                                )
                            )
                        }
                        handleErrorViewState(result)
                    }
                }
            }
    }

    override fun onTotalCreditCostIconClicked(tooltipView: View) {
        PaymentUtil.showTooltip(
            view = tooltipView,
            stringResId = R.string.cmr_total_credit_cost_tooltip,
            sharedPrefsHelper = getCheckoutSharedPrefsHelper()
        )
    }

    /**
     * Keypad height is the root view height minus the visible frame bottom. For example, with a
     * root of 2000 px and a frame bottom of 1200, the height is 800. That exceeds 15% (300), so
     * the margin becomes 800. A frame bottom of 1900 gives 100, which counts as hidden, and the
     * peek-height margin is restored only while the sheet is collapsed. A new layout listener is
     * added on every call.
     */
    private fun keyboardListener() {
        viewDataBinding?.scrollview?.apply {
            this.viewTreeObserver.addOnGlobalLayoutListener {
                val rect = Rect()
                this.getWindowVisibleDisplayFrame(rect)
                val screenHeight: Int = this.rootView.height

                // rect.bottom is the position above soft keypad or device button.
                // if keypad is shown, the rect.bottom is smaller than that before.
                val keypadHeight: Int = screenHeight - rect.bottom

                if (keypadHeight > screenHeight * 0.15) {
                    // bottom should fit the screen.
                    val params = this.layoutParams as CoordinatorLayout.LayoutParams
                    params.bottomMargin = keypadHeight
                    this.layoutParams = params
                } else {
                    val peekHeight = mBottomSheetBehavior?.peekHeight
                    if (peekHeight != null && mBottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        // keyboard is hidden
                        val params = this.layoutParams as CoordinatorLayout.LayoutParams
                        params.bottomMargin = peekHeight
                        this.layoutParams = params
                    }
                }
            }
        }
    }

    /**
     * Any type other than CMR reads the external credit card detail. isNewCard is true when the
     * selected card id equals the id of the card added last.
     */
    private fun trackSelectedPaymentOption(paymentOption: PaymentOptionType) {
        val isNewlyAddedCard: Boolean =
            if (paymentOption == PaymentOptionType.CMR_CREDIT_CARD) {
                paymentViewModel.getNewlyAddedPaymentCardId() == paymentViewModel.getSelectedCMRDetail().selectedCardId
            } else {
                paymentViewModel.getNewlyAddedPaymentCardId() == paymentViewModel.getSelectedExternalCCDetail().selectedCardId
            }
        val emiNumberSelected = if (paymentOption == PaymentOptionType.CMR_CREDIT_CARD) {
            paymentViewModel.getSelectedCMRDetail().emiNumber
        } else {
            paymentViewModel.getSelectedExternalCCDetail().emiNumber
        }

        val deferredMonthSelected = if (paymentOption == PaymentOptionType.CMR_CREDIT_CARD) {
            paymentViewModel.getSelectedCMRDetail().deferredMonth
        } else {
            paymentViewModel.getSelectedExternalCCDetail().deferredMonth
        }
        val binCardNumber = if (paymentOption == PaymentOptionType.CMR_CREDIT_CARD) {
            paymentViewModel.getSelectedCMRDetail().bin
        } else {
            paymentViewModel.getSelectedExternalCCDetail().bin
        }

        checkoutAnalyticsHelper.onCardClicked(
            paymentViewModel.getOrderSummaryPrice()?.cartAlerts ?: emptyList(),
            paymentViewModel.getCartProductList(),
            paymentViewModel.getOrderSummaryPrice(),
            selectedPaymentmethodType = paymentOption,
            isSelected = true,
            source = (if (paymentOption == PaymentOptionType.CMR_CREDIT_CARD) paymentViewModel.getSelectedCMRDetail() else paymentViewModel.getSelectedExternalCCDetail()).source,
            isPreferredPayment = if (paymentOption == PaymentOptionType.CMR_CREDIT_CARD) paymentViewModel.getPreferredPaymentType() == PaymentOptionType.CMR_CREDIT_CARD else paymentViewModel.getPreferredPaymentType() == PaymentOptionType.EXTERNAL_CREDIT_CARD,
            isNewCard = isNewlyAddedCard,
            emiNumber = emiNumberSelected,
            isEmiDisplayed = true,
            deferredMonth = deferredMonthSelected,
            typeOfUser = paymentViewModel.getTypeOfUser(),
            binNumber = binCardNumber,
            isPaymentAmountAppliedonDialog = true,
            cartId = paymentViewModel.getCartId()
        )
    }

    /**
     * This collapses the sheet only if it is expanded. mBottomSheetBehavior has just been assigned
     * by the caller, so the state is read from the new behaviour.
     */
    private fun resetBottomASheet() {
        if (mBottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}
