/*
 * Drives the split-payment screen, where a selected gift card is shown alongside a list of CMR and
 * external credit-card options, and the rest of the order is paid with one of those cards. Picking
 * an option either opens a saved-card list, opens the add-card sheet from a capture intent, or
 * sends the chosen card to setPaymentIntentMethod, whose response refreshes the option list and
 * the order totals. The pay button then either commits the payment intent method (FPAY source) or
 * creates the order directly, and may reserve the delivery group first. Selections, intent id and
 * option lists live in the activity-scoped PaymentViewModel, so they outlive navigation between
 * payment screens. Guests fill a document and contact form, and back press deletes the intent
 * methods before returning to the landing page.
 */
package com.welderel.checkout.payment.ui.split

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import core.mobile.cart.model.CartProduct
import core.mobile.cart.model.apirequest.postdata.UnsavedPaymentMethod
import core.mobile.cart.model.apiresponse.Alert
import core.mobile.common.ErrorType
import core.mobile.common.ResponseState
import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.CreateOrderResponseViewState
import core.mobile.payment.viewstate.PaymentOption
import core.mobile.payment.viewstate.PaymentOptionViewState
import core.mobile.payment.viewstate.SavedGiftCard
import core.mobile.session.viewstate.CatalystConsentTemplateViewState
import core.mobile.shipping.model.ReservedDeliveryGroup
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The fragment is also the TextWatcher on the guest document field (registered in
 * enableDocumentListener) and the ConsentView listener, and it is passed as the click listener
 * into SplitPaymentListAdapter, so option and card clicks from the list come back to
 * onPaymentOptionClicked and onChangeCreditCardClicked.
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

    /**
     * Assigned only inside the split-mode branch of onViewCreated. setPaymentOptionsList and
     * onPaymentOptionClicked dereference it, so they must not run when onViewCreated took the
     * navigate-away branch, or a lateinit access exception is thrown.
     */
    private lateinit var optionsAdapter: SplitPaymentListAdapter
    /**
     * Set first thing in onViewCreated, before any collector or observer can navigate. Reading it
     * earlier throws the lateinit exception. Some navigation paths call findNavController()
     * directly instead.
     */
    internal lateinit var navController: NavController

    /**
     * Becomes true only when reserveDeliveryGroup succeeds. commitPaymentIntentMethod reads it to
     * skip a second reservation before the commit call.
     */
    internal var isReservationAPICalled = false

    /**
     * Activity-scoped, so card selections, viewDataHolder, the intent id and the option lists are
     * shared with the other payment screens reached through navController. The shipping and cart
     * view models below are scoped to this fragment only.
     */
    internal val paymentViewModel: PaymentViewModel by activityViewModels { viewModelFactory }
    internal val shippingViewModel: ShippingDeliveryOptionsViewModel by viewModels { viewModelFactory }
    internal val cartViewModel: CartViewModel by viewModels { viewModelFactory }

    /**
     * Built once, on first access, from the two feature-flag values at that moment. Later flag
     * changes are not reflected in this map for the life of the fragment.
     */
    internal val headerMapSaveGuest: Map<String, String> by lazy {
        paymentViewModel.getHeaders(
            isForSaveGuestCardFromOrderSummary = true,
            isTrustDefenderRaw = checkoutFeatureFlagHelper.isTrustDefenderRawForAPIHeaderEnabled(),
            isEnabledTrustDefenderHash = checkoutFeatureFlagHelper.isEnableTrustDefenderHashForAPIHeader()
        )
    }

    /**
     * Lazily built like the map above but for option-click calls. It is sent with commit,
     * createOrder, setPaymentIntentMethod, the guest saved-card fetch and the landing-data
     * refresh.
     */
    private val headerMapPaymentOptionClick: Map<String, String> by lazy {
        paymentViewModel.getHeaders(
            isForPaymentOptionClick = true,
            isTrustDefenderRaw = checkoutFeatureFlagHelper.isTrustDefenderRawForAPIHeaderEnabled(),
            isEnabledTrustDefenderHash = checkoutFeatureFlagHelper.isEnableTrustDefenderHashForAPIHeader()
        )
    }
    /**
     * Set by a successful deletePaymentIntentMethods, then read and reset by navigateToLandingPage
     * to choose the back-press path, which also drops the gift card selection.
     */
    private var isFromOnBackPress = false
    /**
     * Gate for every enable path in shouldEnablePaymentButton. It starts false, so the pay button
     * stays disabled until the consent observer or a consent click sets it true.
     */
    private var isTnCchecked = false

    /**
     * Null until setBottomSheetViews runs, and stays null if the bottom sheet layout is missing.
     * keyboardListener and resetBottomASheet use safe calls, so they are no-ops in that case.
     */
    private var mBottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Owned by this fragment and handed to the adapter. Each event collected in onViewCreated
     * triggers getUpdatedPaymentIntentId.
     */
    private val openFpayValidationEventHandler: SignalEventHandler =
        SignalEventHandler()

    /**
     * Returns the activity-scoped instance, so the base class and this fragment work on the same
     * view model.
     */
    override fun getViewModel(): PaymentViewModel {
        return paymentViewModel
    }

    /**
     * Registers the consent-validation observer first, then either fetches the consent templates
     * (when consentData is empty) and renders them on success, or renders the cached consentData
     * at once. A true validation stores it, sets isTnCchecked and re-validates the form; any other
     * value disables the button and clears isTnCchecked.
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

        if (getViewModel().consentData.isEmpty()) {
            getViewModel()
                .getConsentTemplates(getViewModel().catalystBaseUrl + getViewModel().catalystConfigData.consentTemplatePayment)
            getViewModel().getConsentLiveData_2()
                .observe(viewLifecycleOwner) { result ->
                    when (result) {
                        is ResponseState.Loading -> {
                            showProgressDialog()
                        }
                        is ResponseState.Success -> {
                            dismissProgressDialog()
                            // With two or more templates the view model's template id is
                            // overwritten with CONSENT_TEMP_ID; with zero or one it keeps its
                            // current value.
                            if (result.response.size > 1) {
                                getViewModel().consentTemplateId.value = CONSENT_TEMP_ID
                            }
                            // The listener is set before showConsents, so clicks on the rendered
                            // consents reach consentOptionClick and consentOptionLinkClick.
                            viewDataBinding?.splitPaymentBottomSheet?.binding?.bottomsheetConsentView?.setListener(this)
                            viewDataBinding?.splitPaymentBottomSheet?.binding?.bottomsheetConsentView?.showConsents(result.response)
                        }
                        is ResponseState.Error -> {
                            // On failure only the dialog is dismissed. No consents are rendered
                            // and isTnCchecked keeps its value, which is false on first entry, so
                            // the pay button stays disabled.
                            dismissProgressDialog()
                        }
                    }
                }
        } else {
            viewDataBinding?.splitPaymentBottomSheet?.binding?.bottomsheetConsentView?.setListener(this)
            viewDataBinding?.splitPaymentBottomSheet?.binding?.bottomsheetConsentView?.showConsents(getViewModel().consentData)
        }
    }

    /**
     * Order matters. Unauthorised logs in, then reloads the payment intent. A disallowed-payment
     * error shows the redirect dialog and stops. A 404 RESOURCE_NOT_EXISTS navigates to the cart
     * and stops. A malformed-cart error skips the retry
     * dialog. handleErrorViewState runs for every path that did not return.
     */
    private fun handleCaptureIntentError(
        viewState: ResponseState.Error,
        paymentOption: PaymentOption
    ) {
        if (viewState.errorType == ErrorType.UNAUTHORIZED) {
            loginAndContinue(
                onLoggedIn = { getUpdatedPaymentIntentId() },
                onCancel = { clearPaymentIntentIdAndNavigateUp() }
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
            return
        }
        if (!checkForMalformedCartError(viewState.errorBody)) {
            var errorMessage = R.string.error_update_payment_method
            // The PSP check looks at the error body and whether CMR is the selected type. Only a
            // non-empty PSP message replaces the default update-payment-method text with its own
            // message id.
            val pspErrorMessage = checkForPSPErrorCodes(
                viewState.errorBody,
                paymentViewModel.viewDataHolder.selectedOptionType ==
                        PaymentOptionType.CMR_CREDIT_CARD,
                requireContext()
            )
            if (pspErrorMessage.message.isNotEmpty()) {
                errorMessage = pspErrorMessage.messageId
            }
            showErrorWithRetry(
                context = requireContext(),
                retryAction = { createCardCaptureIntent(paymentOption) },
                message = errorMessage,
                cancelAction = { clearPaymentIntentIdAndNavigateUp() }
            )
        }
        handleErrorViewState(viewState)
    }

    /**
     * Pushes the product rows (from mapWarrantyOptionToProduct) and the current orderSummaryPrice
     * into the bottom sheet. It runs on setup and again after each setPaymentIntentMethod success,
     * so totals follow the cart detail the server returned.
     */
    private fun fillBottomSheet() {
        viewDataBinding?.splitPaymentBottomSheet?.let {
            it.setBottomSheetProductData(paymentViewModel.mapWarrantyOptionToProduct())
            it.setBottomSheetPriceData(
                orderSummaryPrice = paymentViewModel.orderSummaryPrice,
                isToShowDiscountUI = true,
                checkoutFeatureFlagHelper = checkoutFeatureFlagHelper,
                checkoutFirebaseHelper = checkoutFirebaseHelper
            )
        }
    }

    /**
     * Logged-in users need T&C plus a card id on the detail that matches the selected type. For
     * example, type EXTERNAL_CREDIT_CARD with an empty external card id disables the button even
     * when a CMR card is set. Guests need T&C, isFormVerified, a card id on either detail and a
     * type other than GIFT_CARD. The logged-in path ignores isFormVerified, which defaults to
     * false.
     */
    private fun shouldEnablePaymentButton(isFormVerified: Boolean = false) {
        if (isTnCchecked) {
            if (isUserLoggedIn()) {
                when (paymentViewModel.viewDataHolder.selectedOptionType) {
                    PaymentOptionType.CMR_CREDIT_CARD -> {
                        if (paymentViewModel.selectedCMRDetail.selectedCardId.isNotEmpty() &&
                            paymentViewModel.viewDataHolder.selectedOptionType != PaymentOptionType.GIFT_CARD
                        )
                            viewDataBinding?.splitPaymentBottomSheet?.enablePaymentButton(
                                isEnable = true,
                                buttonText = getString(R.string.text_pay)
                            )
                        else
                            disablePaymentButton()
                    }
                    PaymentOptionType.EXTERNAL_CREDIT_CARD -> {
                        if (paymentViewModel.selectedExternalCCDetail.selectedCardId.isNotEmpty() &&
                            paymentViewModel.viewDataHolder.selectedOptionType != PaymentOptionType.GIFT_CARD
                        )
                            viewDataBinding?.splitPaymentBottomSheet?.enablePaymentButton(
                                isEnable = true,
                                buttonText = getString(R.string.text_pay)
                            )
                        else
                            disablePaymentButton()
                    }
                    else -> disablePaymentButton()
                }
            } else {
                if (isFormVerified &&
                    (paymentViewModel.selectedCMRDetail.selectedCardId.isNotEmpty() ||
                            paymentViewModel.selectedExternalCCDetail.selectedCardId.isNotEmpty()) &&
                    (paymentViewModel.viewDataHolder.selectedOptionType != PaymentOptionType.GIFT_CARD)
                ) {
                    viewDataBinding?.splitPaymentBottomSheet?.enablePaymentButton(
                        isEnable = true,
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
     * True when either the CMR or the external detail holds a card id. The guest branch of
     * validateUserForm uses it as the last condition.
     */
    private fun isCardSelected(): Boolean {
        return paymentViewModel.selectedCMRDetail.selectedCardId.isNotEmpty() ||
                paymentViewModel.selectedExternalCCDetail.selectedCardId.isNotEmpty()
    }

    /**
     * Saves the card entered in the capture iframe, then selects it. For guests, the pending
     * method is stashed before the call and moved into unsavedPaymentMethodList on success. The
     * header map is always empty here. On success the saved card is found through the selected
     * option id and the response's savedCardId, copied into the detail for the selected type, and
     * sent to setPaymentIntentMethod.
     */
    internal fun callSaveCardAPI(
        captureIntentId: String,
        paymentOptionType: PaymentOptionType,
        paymentOptionId: String
    ) {
        if (!isUserLoggedIn()) {
            paymentViewModel.tempUnsavedPaymentMethod =
                UnsavedPaymentMethod(
                    paymentOptionId = paymentOptionId,
                    captureIntentId = captureIntentId
                )
        }
        paymentViewModel.saveCard(
            captureIntentId = captureIntentId,
            headerMap = emptyMap(),
            type = paymentOptionType
        ).observe(viewLifecycleOwner) { result ->
            when (result) {
                ResponseState.Loading -> {
                    showProgressDialog()
                }
                is ResponseState.Success -> {
                    if (!isUserLoggedIn()) {
                        paymentViewModel.unsavedPaymentMethodList
                            .add(paymentViewModel.tempUnsavedPaymentMethod)
                        // Resetting to an empty paymentOptionId after the add keeps a later
                        // success from appending the same pending method again.
                        paymentViewModel.tempUnsavedPaymentMethod = UnsavedPaymentMethod(paymentOptionId = "")
                    }
                    // Only for country codes "PE" and "CO", and only when the response has alerts;
                    // the dialog shows the paymentOptionName of the first alert alone.
                    if ((coreUserProfileHelper.countryCode() == "PE" ||
                                coreUserProfileHelper.countryCode() == "CO") &&
                        (result.response as PaymentOptionViewState).alerts.isNotEmpty()
                    ) {
                        showCardTypeMismatchAlertMessage(
                            requireContext(),
                            (result.response as PaymentOptionViewState).alerts[0].paymentOptionName
                        )
                    }
                    if ((result.response as PaymentOptionViewState).optionsList.isNotEmpty()) {
                        val selectedOption = (result.response as PaymentOptionViewState).optionsList.find {
                            it.id == paymentViewModel.viewDataHolder.selectedOptionId
                        }
                        // If the selected option or the saved card is not in the response, no
                        // detail changes and setPaymentIntentMethod is not called; the progress
                        // dialog is still dismissed below.
                        if (selectedOption != null) {
                            val savedCard = selectedOption.savedcardList.find {
                                it.id == (result.response as PaymentOptionViewState).savedCardId
                            }
                            if (savedCard != null) {
                                if (paymentViewModel.viewDataHolder
                                        .selectedOptionType == PaymentOptionType.EXTERNAL_CREDIT_CARD
                                ) {
                                    // Marks the new card as chosen, records it as
                                    // newlyAddedPaymentCardId (trackSelectedPaymentOption reports
                                    // it as not saved), resets installments to 1 and the popup
                                    // position to 0, and flags needsPIMCall. Source and payment
                                    // option id go into both the detail and viewDataHolder,
                                    // because viewDataHolder.source picks the FPAY path at the pay
                                    // button.
                                    paymentViewModel.selectedExternalCCDetail.isCardSelected = true
                                    paymentViewModel.newlyAddedPaymentCardId = savedCard.id
                                    paymentViewModel.selectedExternalCCDetail.selectedCardId = savedCard.id
                                    paymentViewModel.selectedExternalCCDetail
                                        .selectedCardLast4Digits = savedCard.lastFourDigits
                                    paymentViewModel.selectedExternalCCDetail.emiNumber = 1
                                    paymentViewModel.selectedExternalCCDetail.selectedEmiPopupPosition = 0
                                    paymentViewModel.selectedExternalCCDetail.needPIMtoBeCalled =
                                        NeedPIMtoBeCalled(
                                            paymentViewModel.selectedExternalCCDetail.selectedCardId,
                                            true
                                        )
                                    paymentViewModel.selectedExternalCCDetail.source = savedCard.source
                                    paymentViewModel.selectedExternalCCDetail
                                        .paymentOptionIdForPaymentIntentMethodCreation =
                                        savedCard.paymentOptionIdForPaymentIntentMethodCreation
                                    paymentViewModel.selectedExternalCCDetail.bin = savedCard.bin
                                    paymentViewModel.viewDataHolder.source = savedCard.source
                                    paymentViewModel.viewDataHolder
                                        .paymentOptionIdForPaymentIntentMethodCreation =
                                        savedCard.paymentOptionIdForPaymentIntentMethodCreation
                                } else if (paymentViewModel.viewDataHolder
                                        .selectedOptionType == PaymentOptionType.CMR_CREDIT_CARD
                                ) {
                                    // price1 is used unless it is empty, in which case price2 is
                                    // taken. The chosen price becomes the installment amount only
                                    // for country code "CL".
                                    var price = selectedOption.price1
                                    if (price.isEmpty()) {
                                        price = selectedOption.price2
                                    }
                                    paymentViewModel.selectedCMRDetail.isCardSelected = true
                                    paymentViewModel.newlyAddedPaymentCardId = savedCard.id
                                    paymentViewModel.selectedCMRDetail.selectedCardId = savedCard.id

                                    paymentViewModel.selectedCMRDetail
                                        .selectedCardLast4Digits = savedCard.lastFourDigits
                                    paymentViewModel.selectedCMRDetail.emiNumber = 1
                                    // Unlike the external branch, the CMR detail also resets the
                                    // deferred month and its popup position to 0.
                                    paymentViewModel.selectedCMRDetail.deferredMonth = 0
                                    if (coreUserProfileHelper.countryCode() == "CL") {
                                        paymentViewModel.selectedCMRDetail.installmentAmount = price
                                    }
                                    paymentViewModel.selectedCMRDetail.selectedEmiPopupPosition = 0
                                    paymentViewModel.selectedCMRDetail
                                        .selectedDeferredMonthsPopupPosition = 0
                                    paymentViewModel.selectedCMRDetail.needPIMtoBeCalled =
                                        NeedPIMtoBeCalled(
                                            paymentViewModel.selectedCMRDetail.selectedCardId,
                                            true
                                        )
                                    paymentViewModel.selectedCMRDetail.source = savedCard.source
                                    paymentViewModel.selectedCMRDetail
                                        .paymentOptionIdForPaymentIntentMethodCreation =
                                        savedCard.paymentOptionIdForPaymentIntentMethodCreation
                                    paymentViewModel.selectedCMRDetail.bin = savedCard.bin
                                    paymentViewModel.viewDataHolder.source = savedCard.source
                                    paymentViewModel.viewDataHolder.paymentOptionIdForPaymentIntentMethodCreation =
                                        savedCard.paymentOptionIdForPaymentIntentMethodCreation
                                }
                                // Success of this call clears needsPIMCall for the selected type
                                // and refreshes the list and totals.
                                setPaymentIntentMethod(savedCard.id, selectedOption)
                            }
                        }
                    } else {
                        checkoutLoggerHelper.e("Payment", "Save Card API returned empty payment options List")
                    }
                    dismissProgressDialog()
                }
                is ResponseState.Error -> {
                    dismissProgressDialog()
                    // An unauthorised save goes through login and then refreshes the payment
                    // intent, instead of retrying the save itself.
                    if (result.errorType == ErrorType.UNAUTHORIZED) {
                        loginAndContinue(
                            onLoggedIn = { getUpdatedPaymentIntentId() },
                            onCancel = { clearPaymentIntentIdAndNavigateUp() }
                        ); return@observe
                    }
                    if (result.httpErrorCode == 404 &&
                        result.errorBody.firstOrNull()?.code == "RESOURCE_NOT_EXISTS"
                    ) {
                        navigateToCart()
                        return@observe
                    }
                    checkoutLoggerHelper.e("Payment", "Save Card Failure")
                    // The duplicate-card text depends on whether the user is linked with FPay; it
                    // is used only for the SAVED_CARD_ALREADY_EXISTS_ERROR code below.
                    val errorMsg: Int =
                        if (coreUserProfileHelper.isUserLinkedWithFPay()) {
                            R.string.error_card_already_added
                        } else {
                            R.string.error_saved_card_already_exists
                        }
                    // A duplicate card gets a dialog that cannot be cancelled, has no close button
                    // and only refreshes the payment intent. It returns before
                    // handleErrorViewState, unlike the generic path below.
                    if (result.errorBody.firstOrNull()?.code == "SAVED_CARD_ALREADY_EXISTS_ERROR") {
                        showErrorWithRetry(
                            requireContext(),
                            retryAction = { getUpdatedPaymentIntentId() },
                            message = errorMsg,
                            buttonText = getString(R.string.payment_accept),
                            cancelAction = { clearPaymentIntentIdAndNavigateUp() },
                            isCancelable = false,
                            showCloseButton = false
                        )
                        return@observe
                    }
                    // For any other error that is not a malformed cart, retry calls this method
                    // again with the same three arguments. handleErrorViewState runs afterwards
                    // with the tag "SaveCardAPI", even when the retry dialog was shown.
                    if (!checkForMalformedCartError(result.errorBody)) {
                        val errorMessageDescription =
                            checkForPSPErrorCodes(
                                result.errorBody,
                                paymentViewModel.viewDataHolder.selectedOptionType ==
                                        PaymentOptionType.CMR_CREDIT_CARD,
                                requireContext()
                            )
                        val errorMessage: Int =
                            if (errorMessageDescription.message.isNotEmpty())
                                errorMessageDescription.messageId
                            else
                                R.string.error_update_payment_method
                        showErrorWithRetry(
                            context = requireContext(),
                            retryAction = {
                                callSaveCardAPI(
                                    captureIntentId,
                                    paymentOptionType,
                                    paymentOptionId
                                )
                            },
                            message = errorMessage,
                            cancelAction = { clearPaymentIntentIdAndNavigateUp() }
                        )
                    }
                    handleErrorViewState(result, "SaveCardAPI")
                }
            }
        }
    }

    /**
     * Does nothing when no gift card is selected. Otherwise it binds the view model and the
     * gift-card row built for split payment, so the layout can show it.
     */
    private fun setGiftCardView() {
        val giftCard =
            paymentViewModel.selectedGiftCardDetail.get() ?: return
        val rowData = paymentViewModel.getGiftCardRowDataForSplitPayment(giftCard)
        viewDataBinding?.paymentViewModel = this.paymentViewModel
        viewDataBinding?.rowDataGiftCard = rowData
    }

    /**
     * Leaves split mode and resets the CMR, external and gift-card intent-method details. On a
     * normal exit the gift-card option is put back into viewDataHolder so the landing page shows
     * it as chosen. On the back-press path the flag is reset, the gift card selection and
     * viewDataHolder are cleared, and the intent id and option list are cleared before navigating.
     */
    internal fun navigateToLandingPage() {
        paymentViewModel.isSplitMode().value = false
        paymentViewModel.splitPaymentOptionsList = emptyList()
        paymentViewModel.selectedCMRDetail = PaymentSelectedData()
        paymentViewModel.selectedExternalCCDetail = PaymentSelectedData()
        paymentViewModel.selectedGiftCardPIMDetail = PaymentSelectedData()
        if (!isFromOnBackPress) {
            val selectedOption =
                paymentViewModel.optionsList
                    .firstOrNull { it.type == PaymentOptionType.GIFT_CARD }
            if (selectedOption != null) {
                paymentViewModel.viewDataHolder =
                    PaymentSelectedData(
                        selectedOptionId = selectedOption.id,
                        selectedOptionType = selectedOption.type,
                        selectedCardId =
                        (paymentViewModel.selectedGiftCardDetail.get() as? SavedGiftCard)?.id.orEmpty(),
                        paymentOption = selectedOption
                    )
            }
            navController.navigate(R.id.action_splitPaymentFragment_to_paymentLandingPageFragment)
        } else {
            isFromOnBackPress = false
            paymentViewModel.selectedGiftCardDetail.set(null)
            paymentViewModel.viewDataHolder = PaymentSelectedData()
            clearSplitPaymentDataAndNavigateUp()
        }
    }

    /**
     * Broader reset than navigateToLandingPage: it also clears the intent id and option list and
     * the debit, Banco Welderel and Servipag details. viewDataHolder is kept except for its
     * selectedOptionId, which is blanked.
     */
    private fun clearSplitScreenData() {
        paymentViewModel.clearPaymentIntentIdAndOptionsList()
        paymentViewModel.isSplitMode().value = false
        paymentViewModel.splitPaymentOptionsList = arrayListOf()
        paymentViewModel.viewDataHolder.selectedOptionId = ""
        paymentViewModel.selectedCMRDetail = PaymentSelectedData()
        paymentViewModel.selectedExternalCCDetail = PaymentSelectedData()
        paymentViewModel.selectedExternalDebitDetail = PaymentSelectedData()
        paymentViewModel.selectedBancoWelderelDetail = PaymentSelectedData()
        paymentViewModel.selectedServipagDetail = PaymentSelectedData()
        paymentViewModel.selectedGiftCardPIMDetail = PaymentSelectedData()
    }

    /**
     * Reached from deleteCardEvent in onViewCreated; the bundle from that event is passed on
     * unchanged to the landing page.
     */
    internal fun navigateToLandingPageForDeleteCard(bundle: Bundle) {
        checkoutLoggerHelper.i(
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
     * Clears only the intent id, the option list and the split flag; card details and
     * viewDataHolder are left to the caller.
     */
    internal fun clearSplitPaymentDataAndNavigateUp() {
        paymentViewModel.clearPaymentIntentIdAndOptionsList()
        paymentViewModel.isSplitMode().value = false
        navController.navigate(R.id.action_splitPaymentFragment_to_paymentLandingPageFragment)
    }

    /**
     * The cancel action of most error dialogs in this class: it resets all split state through
     * clearSplitScreenData before leaving.
     */
    internal fun clearPaymentIntentIdAndNavigateUp() {
        checkoutLoggerHelper.i(
            "Payment",
            " paymentIntentId and optionsList were cleared in clearPaymentIntentIdAndNavigateUp " +
                    "and redirecting to Payment Landing Page"
        )
        clearSplitScreenData()
        findNavController().navigate(R.id.action_splitPaymentFragment_to_paymentLandingPageFragment)
    }

    /**
     * Replaces the adapter's options and redraws every row, then re-evaluates the selected type.
     * The setPaymentIntentMethod success path passes false, so that refresh does not send the
     * intent method again.
     */
    private fun setPaymentOptionsList(
        paymentOptions: List<PaymentOption>,
        isUpdateRequired: Boolean = true
    ) {
        optionsAdapter.updatePaymentOptionsList(paymentOptions)
        optionsAdapter.notifyDataSetChanged()
        setPaymentButtonUponChoosingPaymentMethod(isUpdateRequired)
    }

    /**
     * Runs only under doOnNetworkConnected. The callback is invoked right after
     * deleteMultipleItems is called, in the same block.
     */
    internal fun deleteMultipleItems(cartProducts: List<CartProduct>, callback: () -> Unit = {}) {
        doOnNetworkConnected {
            cartViewModel.deleteMultipleItems(cartProducts)
            callback()
        }
    }

    /**
     * Used at the pay button for FPAY-sourced cards. The commit runs inside a lambda so it can be
     * deferred behind a delivery-group reservation. Its success goes on to createOrder with the
     * selected option id and this card id.
     */
    private fun commitPaymentIntentMethod(cardId: String) {
        val commitPaymentIntentAPI = {
            paymentViewModel.commitPaymentIntentMethod(cardId, headerMapPaymentOptionClick)
                .observe(viewLifecycleOwner) { result ->
                    when (result) {
                        is ResponseState.Loading -> showProgressDialog()
                        is ResponseState.Success -> {
                            dismissProgressDialog()
                            createOrder(paymentViewModel.viewDataHolder.selectedOptionId, cardId)
                        }
                        is ResponseState.Error -> {
                            dismissProgressDialog()
                            // isUnauthorisedUser has already started login when it returns true,
                            // so the generic error handling is skipped.
                            if (isUnauthorisedUser(result)) return@observe
                            handleErrorViewState(result)
                        }
                    }
                }
        }
        // Reserves first only when the reservation flag is on and no reservation has yet succeeded
        // on this fragment.
        if (!isReservationAPICalled && checkoutFirebaseHelper.isPaymentReservation()) {
            reserveDeliveryGroup { commitPaymentIntentAPI() }
        } else {
            commitPaymentIntentAPI()
        }
    }

    /**
     * On success it opens the confirmation screen with an empty coupon id. When the reservation
     * flag is on, the order call runs only from the reservation callback.
     */
    internal fun createOrder(selectedPaymentOptionId: String, selectedPaymentMethodId: String) {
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
        if (checkoutFirebaseHelper.isPaymentReservation()) {
            reserveDeliveryGroup { createOrder() }
        } else {
            createOrder()
        }
    }

    /**
     * A non-empty cart id is required; without it the failure is logged to analytics and the user
     * goes to the cart. The promise id comes from the activity intent extra "promiseId". When that
     * extra is absent nothing happens: no request, no dialog and the callback never runs.
     */
    internal fun reserveDeliveryGroup(createOrderCallback: () -> Unit) {
        if (paymentViewModel.fetchCartId().isNotEmpty()) {
            val promiseId = activity?.intent?.getStringExtra("promiseId")
            if (promiseId != null) {
                doOnNetworkConnected {
                    shippingViewModel.reserveDeliveryGroup(promiseId).observe(viewLifecycleOwner) { result ->
                        when (result) {
                            is ResponseState.Loading -> showProgressDialog()
                            is ResponseState.Success -> {
                                dismissProgressDialog()
                                // Recorded before the callback, so a commit that follows knows the
                                // reservation is already done.
                                isReservationAPICalled = true
                                createOrderCallback()
                            }
                            is ResponseState.Error -> {
                                dismissProgressDialog()
                                // An empty alert list matches neither shortage code in
                                // showReservationAlertPopup, so the systematic-failure dialog is
                                // shown.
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
     * For CMR or external types with a selected card, a true argument and a pending needsPIMCall,
     * the card is sent again with an empty option of that type. Both card types are then tracked
     * and the form re-validated. Other types leave the button untouched.
     */
    private fun setPaymentButtonUponChoosingPaymentMethod(shouldCallPaymentIntentAPI: Boolean) {
        when (paymentViewModel.viewDataHolder.selectedOptionType) {
            PaymentOptionType.CMR_CREDIT_CARD -> {
                if (paymentViewModel.selectedCMRDetail.selectedCardId.isNotEmpty() &&
                    shouldCallPaymentIntentAPI &&
                    paymentViewModel.selectedCMRDetail.needPIMtoBeCalled.needsPIMCall
                ) {
                    setPaymentIntentMethod(
                        paymentViewModel.selectedCMRDetail.selectedCardId,
                        PaymentOption.EMPTY.copy(
                            type = PaymentOptionType.CMR_CREDIT_CARD
                        )
                    )
                }
                trackSelectedPaymentOption(PaymentOptionType.CMR_CREDIT_CARD)
                validateUserForm()
            }
            PaymentOptionType.EXTERNAL_CREDIT_CARD -> {
                if (paymentViewModel.selectedExternalCCDetail.selectedCardId.isNotEmpty() &&
                    paymentViewModel.selectedExternalCCDetail.needPIMtoBeCalled.needsPIMCall &&
                    shouldCallPaymentIntentAPI
                ) {
                    setPaymentIntentMethod(
                        paymentViewModel.selectedExternalCCDetail.selectedCardId,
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
     * Creates the behaviour from the payment layout, collapses it if it was expanded, and wires
     * the bottom sheet view to its controller views, background layout and the scroll view. It
     * then fills the data and pushes the scroll view's bottom margin up by the peek height, so
     * content is not hidden under the collapsed sheet.
     */
    private fun setBottomSheetViews() {
        mBottomSheetBehavior =
            viewDataBinding?.contentBottomSheet?.bottomSheetPaymentLayout?.let { BottomSheetBehavior.from(it) }
        resetBottomASheet()
        viewDataBinding?.splitPaymentBottomSheet?.let {
            it.setBottomSheetLayout(mBottomSheetBehavior)
            it.setCheckoutHelper(cartHelper, coreUserProfileHelper)
            val ivController =
                viewDataBinding?.contentBottomSheet?.ivBottomSheetController
            val tvController =
                viewDataBinding?.contentBottomSheet?.tvOrderQuantity
            val rvController =
                viewDataBinding?.contentBottomSheet?.recyclerviewProducts
            // The content view is wired only when all three controller views exist in the binding.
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
                // Casting to CoordinatorLayout.LayoutParams requires the scroll view's parent to
                // be a CoordinatorLayout; any other parent would throw ClassCastException.
                val params = it.layoutParams as CoordinatorLayout.LayoutParams
                params.bottomMargin = behaviorPeekHeight
                it.layoutParams = params
            }
        }

        // The controller toggles between expanded and collapsed. The subtotal block is shown only
        // while expanded, and any state other than expanded is treated as collapsed.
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

    /**
     * Keeps the same "pay" text, so the disabled and enabled buttons differ only in their enabled
     * state.
     */
    private fun disablePaymentButton() {
        viewDataBinding?.splitPaymentBottomSheet?.let {
            it.enablePaymentButton(
                isEnable = false,
                buttonText = getString(R.string.text_pay)
            )
        }
    }

    /**
     * Returns true only for UNAUTHORIZED, after starting login that refreshes the payment intent
     * or, on cancel, clears split state and leaves.
     */
    private fun isUnauthorisedUser(viewState: ResponseState.Error): Boolean {
        if (viewState.errorType == ErrorType.UNAUTHORIZED) {
            loginAndContinue(
                onLoggedIn = { getUpdatedPaymentIntentId() },
                onCancel = { clearPaymentIntentIdAndNavigateUp() }
            )
            return true
        }
        return false
    }

    /**
     * Validates the whole field only when focus leaves it, with the DNI/CE validator when that
     * document-type flag is on and the RUT validator otherwise. The view is cast to EditText, so
     * it must be one.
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

    /**
     * Runs on every edit with the raw text, before formatting. The feature flag picks the
     * validator the same way as the focus handler.
     */
    private fun onGuestRUTTextChanged(charSequence: CharSequence) {
        if (checkoutFeatureFlagHelper.shouldShowDNIAndCEDocumentType()) {
            val dniOrCe = charSequence.toString().replace(".", "").replace("k", "K")
            paymentViewModel.validateGuestDNIOrCE(charSequence.toString())
        } else {
            paymentViewModel.validateGuestRUT(charSequence.toString())
        }
    }

    /**
     * Guest path after a payment-intent refresh. On success it replaces optionsList with the
     * response and goes to the landing page through navigateToLandingPage. The UNAUTHORIZED retry
     * calls this fetch again, not the intent refresh.
     */
    internal fun fetchGuestUserCards() {
        paymentViewModel.fetchGuestSavedCards(
            headers = headerMapPaymentOptionClick
        ).observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResponseState.Loading -> {
                    showProgressDialog()
                }
                is ResponseState.Success -> {
                    checkoutLoggerHelper.i(
                        "Payment",
                        " fetchGuestSavedCards API Success  : ${result.response}"
                    )
                    dismissProgressDialog()
                    paymentViewModel.optionsList = result.response.optionsList as ArrayList<PaymentOption>
                    navigateToLandingPage()
                }
                is ResponseState.Error -> {
                    dismissProgressDialog()
                    if (result.errorType == ErrorType.UNAUTHORIZED) {
                        loginAndContinue(
                            onLoggedIn = { fetchGuestUserCards() },
                            onCancel = { clearPaymentIntentIdAndNavigateUp() }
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
                            retryAction = { fetchGuestUserCards() },
                            message = R.string.error_payment_not_charged_title,
                            cancelAction = { clearPaymentIntentIdAndNavigateUp() },
                            cartId = coreUserProfileHelper.cartId,
                            updatedDate = checkoutUtility.getCurrentDateAndTime(
                                pattern = "MMMM dd, yyyy HH:mm:ss"
                            )
                        )
                    }
                    handleErrorViewState(result)
                }
            }
        }
    }

    /**
     * Sends the card id and option to the view model with the option-click headers and a false
     * flag. On success the split option list and orderSummaryPrice are taken from the response,
     * the list is redrawn without re-sending, the sheet is refilled and the form re-validated.
     * needsPIMCall is then cleared for the selected type, so the next list refresh does not send
     * the same card again.
     */
    internal fun setPaymentIntentMethod(cardId: String, paymentOption: PaymentOption) {
        paymentViewModel.setPaymentIntentMethod(
            cardId,
            headerMapPaymentOptionClick,
            false,
            paymentOption = paymentOption
        ).observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResponseState.Loading -> {
                    showProgressDialog()
                }
                is ResponseState.Success -> {
                    checkoutLoggerHelper.i(
                        "Payment",
                        "setPaymentIntentMethod : $result"
                    )
                    paymentViewModel.splitPaymentOptionsList = (result.response as PaymentOptionViewState).optionsList

                    val orderSummaryPrice = (result.response as PaymentOptionViewState).cartViewState.cartDetail
                    paymentViewModel.orderSummaryPrice = orderSummaryPrice
                    setPaymentOptionsList(
                        paymentViewModel.splitPaymentOptionsList,
                        isUpdateRequired = false
                    )
                    fillBottomSheet()
                    dismissProgressDialog()
                    validateUserForm()
                    // Only the detail for the selected type is cleared; the other type keeps its
                    // flag.
                    when (paymentViewModel.viewDataHolder.selectedOptionType) {
                        PaymentOptionType.CMR_CREDIT_CARD -> {
                            paymentViewModel.selectedCMRDetail.needPIMtoBeCalled.needsPIMCall = false
                        }
                        PaymentOptionType.EXTERNAL_CREDIT_CARD -> {
                            paymentViewModel.selectedExternalCCDetail.needPIMtoBeCalled.needsPIMCall = false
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
                            onLoggedIn = { getUpdatedPaymentIntentId() },
                            onCancel = { clearPaymentIntentIdAndNavigateUp() }
                        ); return@observe
                    }
                    if (result.httpErrorCode == 404 &&
                        result.errorBody.firstOrNull()?.code == "RESOURCE_NOT_EXISTS"
                    ) {
                        navigateToCart()
                    }
                    // A disallowed-payment error shows the cart redirection dialog and stops, so
                    // no retry dialog follows.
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
                            paymentViewModel.viewDataHolder.selectedOptionType ==
                                    PaymentOptionType.CMR_CREDIT_CARD,
                            requireContext()
                        )
                        // A PSP match replaces both the message and the button text; otherwise the
                        // dialog says not charged and uses the accept label.
                        if (pspErrorMessage.message.isNotEmpty()) {
                            errorTitle = pspErrorMessage.messageId
                            errorButtonName = pspErrorMessage.buttonTextId
                        }
                        // The retry checks for an unauthorised error again before re-sending the
                        // same card and option. The dialog cannot be cancelled and has no close
                        // button.
                        showErrorWithRetry(
                            context = requireContext(),
                            retryAction = {
                                if (!isUnauthorisedUser(result)) {
                                    setPaymentIntentMethod(cardId, paymentOption)
                                }
                            },
                            buttonText = getString(errorButtonName),
                            title = R.string.error_we_are_sorry,
                            message = errorTitle,
                            cancelAction = { clearPaymentIntentIdAndNavigateUp() },
                            isCancelable = false,
                            showCloseButton = false,
                            cartId = coreUserProfileHelper.cartId,
                            updatedDate = checkoutUtility.getCurrentDateAndTime(
                                pattern = "MMMM dd, yyyy HH:mm:ss"
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Packs the order number, the preferred-payment switch (worked out from the option and method
     * ids), the coupon id, the analytics map, the partial cart id and the whole response into the
     * bundle for the confirmation screen.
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
            "ARG_ANALYTICS_HASHMAP_PAYMENT" to paymentViewModel.paymentAnalyticsData,
            "faPartialCartId" to viewState.partialCartId,
            "orderResponse" to viewState
        )
        navController.navigate(
            R.id.action_splitPaymentFragment_to_paymentConfirmationFragment,
            bundle
        )
    }

    /**
     * Chooses one dialog by alert codes, first match wins: any "Inventory Shortage" alert is
     * handled before "Capacity Shortage", and any other list, including an empty one, gets the
     * systematic-failure dialog. Both the shipping and the cart exits go through navController or
     * navigateToCart.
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

                // The shortage alerts are counted against the cart's product count. If every
                // product is short the only way out is back to the cart; otherwise the partial
                // dialog is used.
                if (outOfStockCount == paymentViewModel.cartProductList.size) {
                    val context = requireContext()
                    val title = R.string.products_not_available
                    // orEmpty gives an empty caption when the config has no message, and the
                    // button falls back to the back_to_cart string.
                    val captionMessage = catalystTitleConfig.paymentInventoryShortageMessage.orEmpty()
                    val buttonText = catalystTitleConfig.backToCartButton
                        ?: getString(R.string.back_to_cart)
                    showCompleteOutOfStockForPaymentreservation(
                        context = context,
                        title = title,
                        message = captionMessage,
                        primaryButton = buttonText,
                        callback = { navigateToCart() },
                        catalystConfig = catalystTitleConfig,
                        cartId = coreUserProfileHelper.cartId,
                        updatedDate = checkoutUtility.getCurrentDateAndTime(
                            pattern = "MMMM dd, yyyy HH:mm:ss"
                        )
                    )
                } else {
                    val partialOutofStockMessage =
                        catalystTitleConfig.paymentInventoryPartialErrorMessage.orEmpty()
                    // The formatter receives the shortage count and the cart size, for example 2
                    // and 5, and the config message is appended after a single space, or nothing
                    // when it is missing.
                    val partialOutofStockText = String.format(
                        getString(R.string.shipping_partial_products_not_available_description_formatter_payment),
                        outOfStockCount,
                        paymentViewModel.cartProductList.size
                    ) + " " + partialOutofStockMessage
                    // Only the shortage alerts are collected and mapped to cart products. The
                    // primary action deletes exactly those products, then opens shipping.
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
                        message = partialOutofStockText,
                        primaryCallback = { deleteMultipleItems(outOfStockProducts, navigateToShippingcallback) },
                        secondaryCallback = { navigateToCart() },
                        catalystConfig = catalystTitleConfig

                    )
                }
            }
            alerts.any {
                it.alertCode == "Capacity Shortage"
            } -> {

                // showNormalReservationDialog defaults to false, so callers that do not set it get
                // the custom dialog with the delivery-group list below.
                if (showNormalReservationDialog) {
                    showCompleteOutOfStockForPaymentreservation(
                        context = requireContext(),
                        title = R.string.problem_with_purchase,
                        message = catalystTitleConfig.paymentCapacityShortageMessage.orEmpty(),
                        primaryButton = getString(R.string.change_date),
                        callback = { navigateToShippingcallback() },
                        catalystConfig = catalystTitleConfig
                    )
                } else {
                    val buttonText = R.string.choose_another_delivery_date
                    val dialog =
                        ReservationAlertPopUpDialog(requireContext(), buttonText)
                    dialog.setDescription(
                        catalystTitleConfig.paymentCapacityShortageMessage.orEmpty(),
                        false
                    )
                    dialog.setIconRes(R.drawable.ic_yellow_alert)
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    // Both the close button and "change date" go to the cart when
                    // navigateToCartReservationAlertFlagFromRC is set and to shipping otherwise,
                    // then dismiss the dialog.
                    dialog.setCloseClickListener { ->
                        if (paymentViewModel.navigateToCartReservationAlertFlagFromRC) {
                            navigateToCart()
                        } else {
                            navigateToShippingcallback()
                        }
                        dialog.dismiss()
                    }
                    // The plural title is used when more than one delivery group has a capacity
                    // error. The same filter is applied again for the list, and its result is cast
                    // to ArrayList.
                    dialog.setProductAvailableTitle(paymentViewModel.getReservedDeliveryGroupListCapacityError(reservedDeliveryGroupList).size > 1)
                    dialog.setRecyclerView(
                        deliveryList = paymentViewModel.getReservedDeliveryGroupListCapacityError(
                            reservedDeliveryGroupList
                        ) as ArrayList<ReservedDeliveryGroup>,
                        adapter = ReservationAlertProductDeliveryDetailAdapter(
                            paymentViewModel,
                            checkoutUtility
                        )
                    )
                    dialog.addButtons(
                        getString(R.string.change_date) to View.OnClickListener {
                            if (paymentViewModel.navigateToCartReservationAlertFlagFromRC) {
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
                    message = catalystTitleConfig.paymentSystematicFailureMessage.orEmpty(),
                    primaryButton = getString(R.string.try_again),
                    callback = { navigateToShippingcallback() },
                    catalystConfig = catalystTitleConfig,
                    cartId = coreUserProfileHelper.cartId,
                    updatedDate = checkoutUtility.getCurrentDateAndTime(
                        pattern = "MMMM dd, yyyy HH:mm:ss"
                    )
                )
            }
        }
    }

    /**
     * The layout's paymentViewModel variable receives the view model from getViewModel.
     */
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
     * Returns true to consume the press. Leaving happens later: the success of
     * deletePaymentIntentMethods flags the back-press path and navigates, and its errors use their
     * own dialogs.
     */
    override fun onBackPressed(): Boolean {
        deletePaymentIntentMethods()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pan mode with the keyboard shown is set before super.onViewCreated. keyboardListener
        // below adjusts the margins when the keyboard covers the page.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        enableDocumentListener()

        // Each collector runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and started again with a new view. Installment clicks from the list open the
        // matching quota sheet.
        viewLifecycleOwner.lifecycleScope.launch {
            paymentViewModel.openInstallmentsBottomSheetEventHandler.onClickFlow.collect { bottomSheetType ->
                onQuotasClicked(bottomSheetType)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            openFpayValidationEventHandler.events.collect {
                getUpdatedPaymentIntentId()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            paymentViewModel.openActivateCardBottomSheetEventHandler.eventFlow.collect {
                getUpdatedPaymentIntentId()
            }
        }
        // The collection helpers receive the fragment, and here also the coroutine scope, and run
        // until the view lifecycle ends.
        viewLifecycleOwner.lifecycleScope.launch { ActivateCardCollection(this@SplitPaymentFragment, this).collectActivateCardEvents() }

        viewLifecycleOwner.lifecycleScope.launch {
            paymentViewModel.deleteCardEvent.collect { bundle ->
                navigateToLandingPageForDeleteCard(bundle)
            }
        }

        // The installments chosen in a quota sheet, and a card entered in the add-card sheet.
        viewLifecycleOwner.lifecycleScope.launch { CardIdCollection(this@SplitPaymentFragment).collectCardIds() }
        viewLifecycleOwner.lifecycleScope.launch { SaveCardCollection(this@SplitPaymentFragment).collectSaveCardEvents() }
        // A guest's saved cards, fetched with the document entered in the form, are offered for the rest.
        viewLifecycleOwner.lifecycleScope.launch {
            paymentViewModel.guestSavedCards.eventFlow.collect {
                paymentViewModel.splitPaymentOptionsList = it
                setPaymentOptionsList(it)
            }
        }

        // Split mode needs both a payment intent id and a non-empty option list. Without them the
        // screen leaves split mode at once and goes to the landing page.
        if (paymentViewModel.paymentIntentId
                .isNotEmpty() && paymentViewModel.optionsList.isNotEmpty()
        ) {
            paymentViewModel.isSplitMode().value = true

            viewDataBinding?.textviewGoBack?.setOnClickListener {
                onBackPressed()
            }
            setGiftCardView()

            // The guest form is shown only for guests; logged-in users are validated without it.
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

            checkoutLoggerHelper.e(
                "Payment",
                "Split Payment Options: ${paymentViewModel.splitPaymentOptionsList}"
            )

            // The adapter gets the shared view model and three event handlers, so installment,
            // FPAY-validation and activate-card clicks arrive through the collectors above.
            optionsAdapter = SplitPaymentListAdapter(
                this,
                paymentViewModel,
                paymentViewModel.openInstallmentsBottomSheetEventHandler,
                openFpayValidationEventHandler,
                paymentViewModel.openActivateCardBottomSheetEventHandler
            )
            viewDataBinding?.recyclerviewSplitPayment?.adapter = optionsAdapter

            // Passing true means a card whose needsPIMCall is still pending is sent to
            // setPaymentIntentMethod as soon as the screen opens.
            setPaymentOptionsList(paymentViewModel.splitPaymentOptionsList, true)

            // Checked in order: missing mandatory fields on a guest form that was not saved open
            // the guest form sheet; otherwise an external or a CMR card with a card id pays. An
            // FPAY source commits the intent method first, any other source creates the order
            // directly. Any other state does nothing on click.
            viewDataBinding?.splitPaymentBottomSheet?.binding?.buttonProcessPayment?.clickWithDebounce({
                if (paymentViewModel.missingMandatoryFields.isNotEmpty() &&
                    !paymentViewModel.wasGuestUserFormSaved
                ) {
                    GuestUserFormBottomSheet.newInstance(true)
                        .show(childFragmentManager, SplitPaymentFragment::class.java.simpleName)
                } else if (paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.EXTERNAL_CREDIT_CARD &&
                    paymentViewModel.selectedExternalCCDetail.selectedCardId.isNotEmpty()
                ) {
                    if (paymentViewModel.viewDataHolder.source == "FPAY") {
                        commitPaymentIntentMethod(paymentViewModel.selectedExternalCCDetail.selectedCardId)
                    } else {
                        createOrder(
                            paymentViewModel.viewDataHolder.selectedOptionId,
                            paymentViewModel.selectedExternalCCDetail.selectedCardId
                        )
                    }
                } else if (paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.CMR_CREDIT_CARD &&
                    paymentViewModel.selectedCMRDetail.selectedCardId.isNotEmpty()
                ) {
                    if (paymentViewModel.viewDataHolder.source == "FPAY") {
                        commitPaymentIntentMethod(paymentViewModel.selectedCMRDetail.selectedCardId)
                    } else {
                        createOrder(
                            paymentViewModel.viewDataHolder.selectedOptionId,
                            paymentViewModel.selectedCMRDetail.selectedCardId
                        )
                    }
                }
            })

            // Registered before setBottomSheetViews, but the listener reads mBottomSheetBehavior
            // on each layout pass, so it sees the behaviour once that method has set it.
            keyboardListener()
            validateUserForm()
            setBottomSheetViews()
            callConsentApi()
            getViewModel().observeConsentData()
            getViewModel().getConsentLegalTextLiveData_2()
                .observe(viewLifecycleOwner) { result -> result ?: return@observe
                    when (result) {
                        is ResponseState.Loading -> showProgressDialog()
                        is ResponseState.Success -> {
                            dismissProgressDialog()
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
                            // The toast shows the first error body message, or the error type name
                            // when the body is empty.
                            val message = if (result.errorBody.isNotEmpty()) {
                                result.errorBody.first().message
                            } else {
                                result.errorType.name
                            }
                            getViewModel().clearConsentLegalTextLiveData()
                            dismissProgressDialog()
                            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                        }
                    }
                }

            // All-valid consents only trigger re-validation, which still needs isTnCchecked; any
            // invalid state disables the button at once.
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

    /**
     * The title comes from legalTextTitle, which consentOptionLinkClick sets before it requests
     * the text.
     */
    internal fun openLegalTextForTnC() {
        checkoutNavigatorHelper.openLegalTextForTnC(
            requireContext(),
            paymentViewModel.legalTextTitle
        )
    }

    /**
     * Resets documentType to RUT on every call, including the re-registration at the end of
     * onTextChanged, then adds this fragment as the field's watcher.
     */
    private fun enableDocumentListener() {
        paymentViewModel.documentType.value =
            SessionRegistrationConstants.Companion.DocumentType.RUT
        viewDataBinding?.etRutNumber?.addTextChangedListener(this)
    }

    /**
     * Removing the watcher lets onTextChanged call setText without being called again for its own
     * edit.
     */
    private fun disableDocumentListener() {
        viewDataBinding?.etRutNumber?.removeTextChangedListener(this)
    }

    /**
     * Guests go through login first, and the unauthorised action repeats this call with the same
     * products and callback.
     */
    internal fun moveToSaveLater(cartProducts: List<CartProduct>, callback: () -> Unit = {}) {
        if (isUserLoggedIn()) {
            doOnNetworkConnected {
                cartViewModel.moveToSaveLater(cartProducts)
                callback()
            }
        } else {
            loginAndContinue(
                false,
                unauthorizedUserAction = { moveToSaveLater(cartProducts, callback) }
            )
        }
    }

    /**
     * Refreshes the landing data and overwrites optionsList, paymentIntentId and the missing
     * mandatory fields. It is the continuation after login, FPAY validation, card activation and a
     * duplicate saved card. After an AL032 cart alert it stops at the redirect dialog. Otherwise
     * logged-in users go to the landing page and guests first fetch their saved cards.
     */
    internal fun getUpdatedPaymentIntentId() {
        paymentViewModel.getPaymentLandingPageData(
            headerMapPaymentOptionClick
        )
            .observe(viewLifecycleOwner) { result ->
                when (result) {
                    is ResponseState.Loading -> {
                        showProgressDialog()
                    }
                    is ResponseState.Success -> {
                        checkoutLoggerHelper.i(
                            "Payment",
                            " PaymentOption API Success with query set to false : ${result.response}"
                        )
                        dismissProgressDialog()
                        paymentViewModel.optionsList = (result.response as PaymentOptionViewState).optionsList
                        paymentViewModel.paymentIntentId = (result.response as PaymentOptionViewState).paymentIntentId
                        // clear then addAll replaces the contents of the same list object, so
                        // anyone holding missingMandatoryFields sees the new fields.
                        paymentViewModel.missingMandatoryFields.run { clear(); addAll((result.response as PaymentOptionViewState).user.userMissingFields) }
                        if (showRedirectionToCartUponAlertAL032((result.response as PaymentOptionViewState).cartViewState.cartDetail.cartAlerts)) return@observe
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
                                onLoggedIn = { getUpdatedPaymentIntentId() },
                                onCancel = { clearPaymentIntentIdAndNavigateUp() }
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
                                retryAction = { getUpdatedPaymentIntentId() },
                                message = R.string.error_payment_not_charged_title,
                                cancelAction = { clearPaymentIntentIdAndNavigateUp() },
                                cartId = coreUserProfileHelper.cartId,
                                updatedDate = checkoutUtility.getCurrentDateAndTime(
                                    pattern = "MMMM dd, yyyy HH:mm:ss"
                                )
                            )
                        }
                        handleErrorViewState(result)
                    }
                }
            }
    }

    /**
     * Requests a capture intent for the option's type. On success it opens the add-card sheet with
     * the iframe URL, the capture intent id, the success and failure URLs and the option's price1,
     * discount and icon flag. Failures go to handleCaptureIntentError, which can retry with the
     * same option.
     */
    internal fun createCardCaptureIntent(paymentOption: PaymentOption) {
        paymentViewModel.getCardCaptureIntent(
            pspOptionType = paymentOption.type
        ).observe(viewLifecycleOwner) { result ->
            when (result) {
                ResponseState.Loading -> {
                    showProgressDialog()
                }
                is ResponseState.Success -> {
                    dismissProgressDialog()
                    AddCardBottomSheet.newInstance(
                        url = result.response.iframeUrl,
                        captureIntentId = result.response.captureIntentId,
                        successUrl = paymentViewModel.successUrl,
                        failureUrl = paymentViewModel.failureUrl,
                        paymentOptionType = paymentOption.type,
                        price = paymentOption.price1,
                        discountPercentage = paymentOption.amount.discountPercentage,
                        showOuIcon = paymentOption.shouldShowPrice1OpportunityIcon,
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
     * With no saved cards, the option goes straight to card capture. Otherwise the saved cards and
     * the option open the swipeable list for external cards or the CMR card list. The external
     * branch also sets the selected type, while the CMR branch sets only the option id.
     */
    override fun onChangeCreditCardClicked(option: PaymentOption) {
        if (option.type == PaymentOptionType.EXTERNAL_CREDIT_CARD) {
            paymentViewModel.viewDataHolder.selectedOptionId = option.id
            paymentViewModel.viewDataHolder.selectedOptionType = PaymentOptionType.EXTERNAL_CREDIT_CARD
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
            paymentViewModel.viewDataHolder.selectedOptionId = option.id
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
     * Forwards the click to the view model and mirrors the checked state of the last clicked
     * consent into isTnCchecked.
     */
    override fun consentOptionClick(
        consentViewState: CatalystConsentTemplateViewState,
        isChecked: Boolean
    ) {
        getViewModel().consentOptionClick(consentViewState, isChecked)
        isTnCchecked = isChecked
    }

    /**
     * Stores the consent text as the legal-text title, then requests the legal text for that
     * template. The result arrives through the legal-text observer in onViewCreated.
     */
    override fun consentOptionLinkClick(consentViewState: CatalystConsentTemplateViewState) {
        paymentViewModel.legalTextTitle = consentViewState.displayText
        val url = getViewModel().catalystBaseUrl + getViewModel().catalystConfigData?.consentLegalText
        getViewModel().getConsentLegalText(consentViewState.templateId, url)
    }

    /**
     * Only onTextChanged does any work; the other two watcher callbacks are no-ops.
     */
    override fun afterTextChanged(editable: Editable?) = Unit

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) =
        Unit

    /**
     * Detaches the watcher, validates the raw text, formats it for the current document type,
     * clears the malformed flag, writes the formatted text back and re-attaches the watcher.
     * Without the detach, setText would call this method again for its own change.
     */
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        disableDocumentListener()
        onGuestRUTTextChanged(charSequence?.toString() ?: "")

        val formattedText =
            when (paymentViewModel.documentType.value) {
                SessionRegistrationConstants.Companion.DocumentType.DNI -> {
                    checkoutUtility.formatDNINumber(charSequence.toString())
                }
                SessionRegistrationConstants.Companion.DocumentType.CARNET_DE_EXTRANJERIA -> {
                    checkoutUtility.formatCENumber(charSequence.toString())
                }
                SessionRegistrationConstants.Companion.DocumentType.RUT -> {
                    checkoutUtility.formatRUTChile(charSequence.toString())
                }
                else -> {
                    charSequence.toString()
                }
            }
        paymentViewModel.isRutMalformed().value = false
        viewDataBinding?.etRutNumber?.setText(formattedText)
        // The cursor goes to the end of the formatted text, whose length can differ from what was
        // typed.
        viewDataBinding?.etRutNumber?.setSelection(formattedText.length)
        enableDocumentListener()
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        onGuestRUTFocusChanged(view, hasFocus)
    }

    /**
     * Logged-in users go straight to shouldEnablePaymentButton. For guests, each call adds an
     * observer on guestUserData. Names, RUT, email and phone must all be non-empty and a card must
     * be selected before the form counts as verified. A null value leaves the button as it is.
     */
    private fun validateUserForm() {
        if (isUserLoggedIn()) {
            shouldEnablePaymentButton()
        } else {
            paymentViewModel.guestUserData.observe(viewLifecycleOwner) { data ->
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
     * Returns true and shows the cart redirection dialog when any alert has code "AL032", after
     * switching the seller experience to the retail flow. A null or unmatched list returns false.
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
     * Stores the clicked option in viewDataHolder and redraws its row. Selecting one card type
     * marks the other type's needsPIMCall, so switching back sends its card again. Example: CMR
     * card A was sent (flag false), the user taps external, then taps CMR again; the flag is now
     * true and A is sent again.
     */
    override fun onPaymentOptionClicked(option: PaymentOption, position: Int) {
        paymentViewModel.viewDataHolder.selectedOptionId = option.id
        paymentViewModel.viewDataHolder.selectedOptionType = option.type
        paymentViewModel.viewDataHolder.paymentOption = option
        optionsAdapter.notifyItemChanged(position)
        when (option.type) {
            PaymentOptionType.CMR_CREDIT_CARD -> {
                paymentViewModel.selectedExternalCCDetail.needPIMtoBeCalled.needsPIMCall = true
                // A chosen card with a pending call copies its source and option id into
                // viewDataHolder before sending. A chosen card whose call already went out does
                // nothing more.
                if (paymentViewModel.selectedCMRDetail.selectedCardId.isNotEmpty() &&
                    paymentViewModel.selectedCMRDetail.needPIMtoBeCalled.needsPIMCall
                ) {
                    paymentViewModel.viewDataHolder.source =
                        paymentViewModel.selectedCMRDetail.source
                    paymentViewModel.viewDataHolder.paymentOptionIdForPaymentIntentMethodCreation =
                        paymentViewModel.selectedCMRDetail.paymentOptionIdForPaymentIntentMethodCreation
                    setPaymentIntentMethod(
                        paymentViewModel.selectedCMRDetail.selectedCardId,
                        paymentOption = option
                    )
                } else if (paymentViewModel.selectedCMRDetail.selectedCardId.isEmpty()) {
                    // With no card chosen, an empty saved list goes to capture and a non-empty one
                    // opens the CMR card list.
                    if (option.savedcardList.isEmpty()) {
                        createCardCaptureIntent(option)
                    } else {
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
                paymentViewModel.selectedCMRDetail.needPIMtoBeCalled.needsPIMCall = true
                if (paymentViewModel.selectedExternalCCDetail.selectedCardId.isNotEmpty() &&
                    paymentViewModel.selectedExternalCCDetail.needPIMtoBeCalled.needsPIMCall
                ) {
                    paymentViewModel.viewDataHolder.source =
                        paymentViewModel.selectedExternalCCDetail.source
                    paymentViewModel.viewDataHolder.paymentOptionIdForPaymentIntentMethodCreation =
                        paymentViewModel.selectedExternalCCDetail.paymentOptionIdForPaymentIntentMethodCreation
                    setPaymentIntentMethod(
                        paymentViewModel.selectedExternalCCDetail.selectedCardId,
                        paymentOption = option
                    )
                } else if (paymentViewModel.selectedExternalCCDetail.selectedCardId.isEmpty()) {
                    // As in the CMR branch, but the external saved cards open the swipeable list
                    // with the option included.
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
     * Fetches the installment list for the sheet type and opens the CMR or external quota sheet
     * under its own tag. Errors show a dialog that can be cancelled, and its retry asks for the
     * same type again. Other sheet types are ignored.
     */
    internal fun onQuotasClicked(bottomSheetType: InstallmentsBottomSheetType) {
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
                                        retryAction = { onQuotasClicked(bottomSheetType) },
                                        buttonText = getString(R.string.retry),
                                        title = R.string.payment_moving_to_cart_title,
                                        message = R.string.system_error_occurred,
                                        isCancelable = true,
                                        showCloseButton = true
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
                                    retryAction = { onQuotasClicked(bottomSheetType) },
                                    buttonText = getString(R.string.retry),
                                    title = R.string.payment_moving_to_cart_title,
                                    message = R.string.system_error_occurred,
                                    isCancelable = true,
                                    showCloseButton = true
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
     * The progress dialog is shown before the request because the Loading branch does nothing. On
     * success the split list is emptied, optionsList is replaced and the back-press flag makes
     * navigateToLandingPage clear the intent state and gift card. An unauthorised error retries
     * this delete after login.
     */
    internal fun deletePaymentIntentMethods() {
        showProgressDialog()
        paymentViewModel.deletePaymentIntentMethods()
            .observe(viewLifecycleOwner) { result ->
                checkoutLoggerHelper.i(
                    "Payment", "Calling deletePaymentIntentMethods API call on back press in Split Mode : $result"
                )
                when (result) {
                    is ResponseState.Loading -> {
                        // do nothing
                    }
                    is ResponseState.Success -> {
                        dismissProgressDialog()
                        isFromOnBackPress = true
                        paymentViewModel.splitPaymentOptionsList = emptyList()
                        paymentViewModel.optionsList = result.response.optionsList as ArrayList<PaymentOption>
                        navigateToLandingPage()
                    }
                    is ResponseState.Error -> {
                        dismissProgressDialog()
                        if (result.errorType == ErrorType.UNAUTHORIZED) {
                            loginAndContinue(
                                onLoggedIn = { deletePaymentIntentMethods() },
                                onCancel = { clearPaymentIntentIdAndNavigateUp() }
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
                                retryAction = { deletePaymentIntentMethods() },
                                message = R.string.error_payment_not_charged_title,
                                cancelAction = { clearPaymentIntentIdAndNavigateUp() },
                                cartId = coreUserProfileHelper.cartId,
                                updatedDate = checkoutUtility.getCurrentDateAndTime(
                                    pattern = "MMMM dd, yyyy HH:mm:ss"
                                )
                            )
                        }
                        handleErrorViewState(result)
                    }
                }
            }
    }

    /**
     * Shows the total-credit-cost tooltip on the tapped view; the shared preferences helper is
     * passed to the tooltip.
     */
    override fun onTotalCreditCostIconClicked(tooltipView: View) {
        PaymentUtil.showTooltip(
            view = tooltipView,
            stringResId = R.string.cmr_total_credit_cost_tooltip,
            checkoutSharedPrefsHelper = checkoutSharedPrefsHelper
        )
    }

    /**
     * On every layout pass, the keypad height is the root view height minus the bottom of the
     * visible frame. Example: a 2000 px root and a frame bottom of 1200 give 800, above the 300
     * threshold (15%), so the bottom margin becomes 800. Below the threshold the margin goes back
     * to the sheet's peek height.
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
                    // Set only when it changes: setting the layout params lays the page out again,
                    // which would call this listener again.
                    if (params.bottomMargin != keypadHeight) {
                        params.bottomMargin = keypadHeight
                        this.layoutParams = params
                    }
                } else {
                    // The peek-height margin is restored only while the sheet is collapsed; in any
                    // other state the margin is left as it is.
                    val peekHeight = mBottomSheetBehavior?.peekHeight
                    if (peekHeight != null && mBottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        // keyboard is hidden
                        val params = this.layoutParams as CoordinatorLayout.LayoutParams
                        if (params.bottomMargin != peekHeight) {
                            params.bottomMargin = peekHeight
                            this.layoutParams = params
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the card id, installment count, deferred month, bin and source from the CMR detail for
     * CMR and from the external detail for any other type. isSavedCard is false when the selected
     * card equals newlyAddedPaymentCardId, which callSaveCardAPI sets for a card just added.
     */
    private fun trackSelectedPaymentOption(paymentOption: PaymentOptionType) {
        val isNewlyAddedCard: Boolean =
            if (paymentOption == PaymentOptionType.CMR_CREDIT_CARD) {
                paymentViewModel.newlyAddedPaymentCardId == paymentViewModel.selectedCMRDetail.selectedCardId
            } else {
                paymentViewModel.newlyAddedPaymentCardId == paymentViewModel.selectedExternalCCDetail.selectedCardId
            }
        val emiNumberSelected = if (paymentOption == PaymentOptionType.CMR_CREDIT_CARD) {
            paymentViewModel.selectedCMRDetail.emiNumber
        } else {
            paymentViewModel.selectedExternalCCDetail.emiNumber
        }

        val deferredMonthSelected = if (paymentOption == PaymentOptionType.CMR_CREDIT_CARD) {
            paymentViewModel.selectedCMRDetail.deferredMonth
        } else {
            paymentViewModel.selectedExternalCCDetail.deferredMonth
        }
        val binCardNumber = if (paymentOption == PaymentOptionType.CMR_CREDIT_CARD) {
            paymentViewModel.selectedCMRDetail.bin
        } else {
            paymentViewModel.selectedExternalCCDetail.bin
        }

        checkoutAnalyticsHelper.onCardClicked(
            paymentViewModel.orderSummaryPrice?.cartAlerts ?: emptyList(),
            paymentViewModel.cartProductList,
            paymentViewModel.orderSummaryPrice,
            paymentOptionType = paymentOption,
            isSavedCard = !isNewlyAddedCard,
            source = (if (paymentOption == PaymentOptionType.CMR_CREDIT_CARD) paymentViewModel.selectedCMRDetail else paymentViewModel.selectedExternalCCDetail).source,
            isProvisional = false,
            isSelected = true,
            userType = paymentViewModel.typeOfUser,
            bin = binCardNumber,
            cartId = paymentViewModel.cartId
        )
    }

    /**
     * Collapses the sheet only when it is expanded; every other state is left unchanged.
     */
    private fun resetBottomASheet() {
        if (mBottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}
