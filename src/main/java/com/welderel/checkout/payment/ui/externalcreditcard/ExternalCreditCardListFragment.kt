/*
 * Shows the user's saved external credit cards in a swipeable pager and lets them pick, add or
 * delete a card, writing the result into the activity-scoped PaymentViewModel that the previous
 * screen also reads. onViewCreated takes the card list and payment option from the fragment
 * arguments, wires the buttons and pager, and starts collecting the view model's save-card flow.
 * Picking a card fills selectedExternalCCDetail and viewDataHolder and then calls
 * setPaymentIntentMethod. Adding a card requests a capture intent and opens AddCardBottomSheet;
 * each save-card event then calls the save-card API and selects the new card. Every network call
 * returns a LiveData of ResponseState, observed on the view lifecycle, that shows a progress
 * dialog while loading and sends errors to login, the cart or a retry dialog.
 */
package com.welderel.checkout.payment.ui.externalcreditcard

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welderel.checkout.BR
import com.welderel.checkout.R
import com.welderel.checkout.base.BaseMvvmFragmentCC
import com.welderel.checkout.base.helper.CheckoutFeatureFlagHelper
import com.welderel.checkout.base.utils.AlertDialogHelper
import com.welderel.checkout.base.utils.TrustDefenderManager
import com.welderel.checkout.base.utils.makeViewPager2Swipeable
import com.welderel.checkout.base.views.toolbar.FragmentToolbar
import com.welderel.checkout.cart.util.showCardTypeMismatchAlertMessage
import com.welderel.checkout.cart.util.showErrorWithRetry
import com.welderel.checkout.databinding.FragmentSwipeableCardListCcBinding
import com.welderel.checkout.payment.helper.CheckoutPaymentAnalyticsHelper
import com.welderel.checkout.payment.models.NeedPIMtoBeCalled
import com.welderel.checkout.payment.models.PaymentSelectedData
import com.welderel.checkout.payment.ui.bottomsheet.AddCardBottomSheet
import com.welderel.checkout.payment.util.PaymentUtil
import com.welderel.checkout.payment.viewmodel.PaymentViewModel
import com.welderel.checkout.shipping.helper.CheckoutShippingAnalyticsHelper
import core.mobile.cart.model.apirequest.postdata.UnsavedPaymentMethod
import core.mobile.common.ErrorType
import core.mobile.common.ResponseState
import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.CaptureIntentViewState
import core.mobile.payment.viewstate.CardTypeMismatchAlert
import core.mobile.payment.viewstate.PaymentOption
import core.mobile.payment.viewstate.PaymentOptionViewState
import core.mobile.payment.viewstate.SavedCard
import javax.inject.Inject
import kotlinx.coroutines.launch

internal const val ONE_VALUE: Int = 1
/**
 * Same value as RecyclerView.NO_POSITION (-1), which selectedCardPosition holds until a pager page
 * is selected.
 */
internal const val SELECTED_CARD_POSITION_DEFAULT: Int = -1

/**
 * This fragment is passed to SwipeableCardsListAdapter as its ViewClickListener, and
 * onDeleteCardClicked is the callback it implements.
 */
class ExternalCreditCardListFragment : BaseMvvmFragmentCC<FragmentSwipeableCardListCcBinding, PaymentViewModel>(), ViewClickListener {

    @Inject
    lateinit var checkoutAnalyticsHelper: CheckoutPaymentAnalyticsHelper

    @Inject
    lateinit var checkoutFeatureFlagHelper: CheckoutFeatureFlagHelper

    @Inject
    lateinit var checkoutShippingAnalyticsHelper: CheckoutShippingAnalyticsHelper

    @Inject
    lateinit var trustDefenderManager: TrustDefenderManager
    /**
     * Set in onViewCreated; being lateinit, any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController
    /**
     * activityViewModels shares one instance across the activity's fragments, so the selection
     * written here is still there after navigateUp returns to the caller.
     */
    private val paymentViewModel: PaymentViewModel by activityViewModels()

    /**
     * Index into savedCards of the page currently shown; while it stays below zero, the select
     * button does nothing.
     */
    private var selectedCardPosition: Int = RecyclerView.NO_POSITION
    /**
     * Sent as the header map to setPaymentIntentMethod; no code in this class adds entries to it.
     */
    private var headerMapExternalCC = HashMap<String, String>()
    /**
     * Filled first from the "savedCards" argument and then replaced by each successful delete
     * response; page positions index straight into it, so it must stay in step with the adapter's
     * items.
     */
    private var savedCards: ArrayList<SavedCard> = ArrayList()
    private var paymentOption: PaymentOption? = null
    /**
     * Built on first access, which is setSwipeableViewPager; the split-mode value is cast to
     * Boolean, so that LiveData must already hold a non-null value by then or the cast throws.
     */
    internal val adapter by lazy { SwipeableCardsListAdapter(this, PaymentOptionType.EXTERNAL_CREDIT_CARD, (paymentViewModel.isSplitMode().value) as Boolean) }

    override fun getBindingVariable(): Int = BR.paymentViewModel

    override fun getLayoutId(): Int = R.layout.fragment_swipeable_card_list_cc

    override fun getViewModel(): PaymentViewModel = paymentViewModel

    override fun buildToolbar(): FragmentToolbar {
        val builder = FragmentToolbar.Builder()
            .withType(7)
            .withTitle(R.string.credit_card_header_text)
        return builder.build()
    }

    /**
     * Asks for confirmation first: only the Remove button runs deleteCard, while Cancel and the
     * close icon just log.
     */
    override fun onDeleteCardClicked(cardDetails: SavedCard, type: PaymentOptionType) {
        AlertDialogHelper(
            requireActivity(),
            getString(R.string.delete_card),
            getString(R.string.delete_external_credit_card_info)
        ).apply {
            infoImage(R.drawable.ic_info_yellow)
            positiveButton(R.string.remove) {
                deleteCard(cardDetails, type)
            }
            negativeButton(R.string.msg_cancel) {
                checkoutLoggerHelper.e("ExternalCCList", "Delete External Credit Card Cancelled")
            }
            closeButton(R.drawable.ic_cross) {
                checkoutLoggerHelper.e("ExternalCCList", "Delete External Credit Card Cancelled")
            }
            create().show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        show(buildToolbar())
        // Must run before any network result arrives, because every success and retry path
        // navigates through navController.
        navController = findNavController()
        // The "savedCards" argument is required: if it is missing, the !! throws
        // NullPointerException before any view is set up.
        savedCards =
            arguments?.getParcelableArrayList("savedCards")!!
        // May be null; in that case tapping "add new card" does nothing, because setViews only
        // calls createCardCaptureIntent when this is present.
        paymentOption = arguments?.getParcelable("paymentOption")
        // Runs after savedCards is assigned, because setSwipeableViewPager loads these cards into
        // the adapter.
        setViews()
        // Scoped to the view lifecycle, so collection stops when the view is destroyed; each
        // emission starts a new save-card call with the emitted IDs.
        viewLifecycleOwner.lifecycleScope.launch {
            paymentViewModel.saveCardResponseHandler.saveCardFlow.collect {
                callSaveCardAPI(it.captureIntentId, it.paymentOptionType, it.paymentOptionId)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Flags a back press only when no card has been chosen, so the caller can tell a cancel
        // apart from a completed selection.
        if(!paymentViewModel.selectedExternalCCDetail.isCardSelected)
            paymentViewModel.setBackPressedWithoutSelectingCard(true)
        return super.onBackPressed()
    }

    /**
     * Saves the card behind a capture intent and, on success, selects it using the same fields as
     * the select button before navigating up. On error it checks, in order: unauthorized, then 404
     * RESOURCE_NOT_EXISTS, then an already-saved card, then a generic retry dialog that calls this
     * method again.
     */
    private fun callSaveCardAPI(
        captureIntentId: String,
        paymentOptionType: PaymentOptionType,
        paymentOptionId : String
    ) {
        // For a user who is not logged in, the pending method is stored before the call and added
        // to unsavedPaymentMethodList only on success.
        if(!isUserLoggedIn()){
            paymentViewModel.tempUnsavedPaymentMethod = UnsavedPaymentMethod(paymentOptionId,captureIntentId)
        }
        paymentViewModel.saveCard(captureIntentId, emptyMap(), paymentOptionType).observe(
            viewLifecycleOwner
        ) { viewState ->
            when (viewState) {
                ResponseState.Loading -> {
                    showProgressDialog()
                }
                is ResponseState.Success -> {
                    dismissProgressDialog()
                    if(!isUserLoggedIn()){
                        paymentViewModel.unsavedPaymentMethodList.add(paymentViewModel.tempUnsavedPaymentMethod)
                        // Resets the holder so the same method cannot be added twice by a later
                        // success.
                        paymentViewModel.tempUnsavedPaymentMethod = UnsavedPaymentMethod("")
                    }
                    // Only for country codes PE and CO, and only the first alert is shown; it is
                    // cast to CardTypeMismatchAlert, so any other alert type there throws.
                    if ((coreUserProfileHelper.countryCode() == "PE" || coreUserProfileHelper.countryCode() == "CO") &&
                        (viewState.response as PaymentOptionViewState).alerts.isNotEmpty()) {
                        showCardTypeMismatchAlertMessage(requireContext(), ((viewState.response as PaymentOptionViewState).alerts[0] as CardTypeMismatchAlert).paymentOptionName)
                    }
                    if ((viewState.response as PaymentOptionViewState).optionsList.isNotEmpty()) {
                        // Finds the option the user was adding to, then the card whose id matches
                        // savedCardId. For example, selectedOptionId "opt1" and savedCardId "c9"
                        // select card c9 of opt1; if either match is missing, nothing is selected
                        // and the screen stays open.
                        val cardOption = (viewState.response as PaymentOptionViewState).optionsList.firstOrNull { it.id == paymentViewModel.viewDataHolder.selectedOptionId }
                        cardOption?.let { paymentOption ->
                            paymentOption.savedcardList.firstOrNull { it.id == (viewState.response as PaymentOptionViewState).savedCardId }?.let { savedCard ->
                                paymentViewModel.selectedExternalCCDetail.isCardSelected = true
                                paymentViewModel.newlyAddedPaymentCardId = savedCard.id
                                paymentViewModel.selectedExternalCCDetail.selectedCardId = savedCard.id
                                paymentViewModel.selectedExternalCCDetail.selectedCardLast4Digits = savedCard.lastFourDigits
                                // Installments reset to 1 and the popup position to 0, as for any
                                // newly chosen card.
                                paymentViewModel.selectedExternalCCDetail.emiNumber = 1
                                paymentViewModel.selectedExternalCCDetail.selectedEmiPopupPosition = 0
                                // Marks that the payment intent method must be created for this
                                // card id.
                                paymentViewModel.selectedExternalCCDetail.needPIMtoBeCalled = NeedPIMtoBeCalled(
                                    paymentViewModel.selectedExternalCCDetail.selectedCardId,
                                    true
                                )
                                paymentViewModel.selectedExternalCCDetail.source = savedCard.source
                                paymentViewModel.selectedExternalCCDetail.paymentOptionIdForPaymentIntentMethodCreation = savedCard.paymentOptionIdForPaymentIntentMethodCreation
                                paymentViewModel.selectedExternalCCDetail.bin = savedCard.bin
                                paymentViewModel.viewDataHolder.source = savedCard.source
                                paymentViewModel.viewDataHolder.paymentOptionIdForPaymentIntentMethodCreation = savedCard.paymentOptionIdForPaymentIntentMethodCreation
                                // Leaves only once the new card is fully recorded as selected.
                                navController.navigateUp()
                            }
                        }
                    } else {
                        checkoutLoggerHelper.e("Payment", "Save Card API returned empty payment options List")
                    }
                }
                is ResponseState.Error -> {
                    dismissProgressDialog()

                    // A session error starts login: success continues to the cart, failure goes
                    // home, and no other error handling runs.
                    if (viewState.errorType == ErrorType.UNAUTHORIZED) {
                        loginAndContinue(false, false, {
                            navigateToCart()
                        }, {
                            navigateToHome()
                        })
                        return@observe
                    }
                    // A 404 whose first error code is RESOURCE_NOT_EXISTS sends the user to the
                    // cart.
                    if (viewState.httpErrorCode == 404 && viewState.errorBody.firstOrNull()?.code == "RESOURCE_NOT_EXISTS") {
                        navigateToCart()
                        return@observe
                    }
                    checkoutLoggerHelper.e("Payment", "Save Card Failure")
                    // Chooses the message for a duplicate card by whether the user is linked with
                    // FPay.
                    var customError = if (coreUserProfileHelper.isUserLinkedWithFPay()) R.string.error_card_already_added else R.string.error_saved_card_already_exists
                    if (viewState.errorBody.firstOrNull()?.code == "SAVED_CARD_ALREADY_EXISTS_ERROR") {
                        showErrorWithRetry(requireContext(), { findNavController().navigateUp() }, getString(R.string.payment_accept), messageId = customError, onPrimaryButtonClicked = {
                            findNavController().navigateUp()
                        })
                        return@observe
                    } else if (!checkForMalformedCartError(viewState.errorBody)) {
                        // The message id comes from checkForPSPErrorCodes when it returns a
                        // non-empty message, otherwise the generic update-payment error; retrying
                        // reruns this whole save call.
                        showErrorWithRetry(
                            requireContext(), { callSaveCardAPI(captureIntentId, paymentOptionType, paymentOptionId) },
                            messageId = checkForPSPErrorCodes(
                                viewState.errorBody,
                                paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.CMR_CREDIT_CARD,
                                requireContext()
                            ).run { if (message.isNotEmpty()) messageId else R.string.error_update_payment_method }, onButtonClicked = { findNavController().navigateUp() })
                    }
                    // Reached by every error that was not returned from above, including the
                    // malformed-cart case.
                    handleErrorViewState(viewState, "SaveCardAPI")
                }
            }
        }
    }

    private fun checkForFPayCard() {
        // Sets the select button's label to the continue text each time a page is selected.
        hideVinculationAlertTextAndSetButton()
    }

    /**
     * Undoes the fields the select button writes, returning installments to 1, clearing the card
     * id and digits and turning off the PIM request.
     */
    private fun clearSelectedCardUponDelete() {
        paymentViewModel.selectedExternalCCDetail.isCardSelected = false
        paymentViewModel.selectedExternalCCDetail.selectedCardId = ""
        paymentViewModel.selectedExternalCCDetail.selectedCardLast4Digits = ""
        paymentViewModel.selectedExternalCCDetail.emiNumber = 1
        paymentViewModel.selectedExternalCCDetail.selectedEmiPopupPosition = 0
        paymentViewModel.selectedExternalCCDetail.installmentsWithoutInterest = false
        paymentViewModel.selectedExternalCCDetail.needPIMtoBeCalled = NeedPIMtoBeCalled("",false)
    }

    private fun createCardCaptureIntent(paymentOption: PaymentOption) {
        // On success, opens AddCardBottomSheet as a child fragment with the capture intent's
        // iframe URL and ID, the view model's success and failure URLs, and the option's price and
        // discount data.
        paymentViewModel.getCardCaptureIntent(paymentOption.type).observe(viewLifecycleOwner) {
            when (it) {
                ResponseState.Loading -> {
                    showProgressDialog()
                }
                is ResponseState.Success -> {
                    dismissProgressDialog()
                    AddCardBottomSheet.newInstance(
                        (it.response as CaptureIntentViewState).iframeUrl,
                        (it.response as CaptureIntentViewState).captureIntentId,
                        paymentViewModel.successUrl,
                        paymentViewModel.failureUrl,
                        paymentOption.type,
                        paymentOption.price1,
                        paymentOption.amount.discountPercentage,
                        showOuIcon = paymentOption.shouldShowPrice1OpportunityIcon,
                        paymentOptionId = paymentOption.id
                    ).show(
                        childFragmentManager,
                        ExternalCreditCardListFragment::class.java.simpleName
                    )
                }

                is ResponseState.Error -> {
                    dismissProgressDialog()
                    // Shared error routing, so its retry button can call createCardCaptureIntent
                    // again with the same option.
                    handleCaptureIntentError(it, paymentOption)
                }
            }
        }
    }

    /**
     * Deletes one card, then reloads the list from the returned payment options. If the deleted
     * card was the selected one, the selection is cleared; if no cards remain, the fragment
     * navigates up.
     */
    private fun deleteCard(cardDetails: SavedCard, type: PaymentOptionType) {
        paymentViewModel.deleteCard(cardDetails.id, cardDetails.source,type)
            .observe(viewLifecycleOwner, Observer {
                when (it) {
                    is ResponseState.Success -> {
                        // These two flags are computed before the selection is cleared below, so
                        // analytics still see the state before the delete.
                        val isSingleCardSelected = paymentViewModel.preferredPaymentType == PaymentOptionType.EXTERNAL_CREDIT_CARD
                        val singleCardAlreadySelected = paymentViewModel.newlyAddedPaymentCardId == paymentViewModel.selectedExternalCCDetail.selectedCardId
                        checkoutAnalyticsHelper.onDeleteCard(
                            paymentViewModel.orderSummaryPrice?.cartAlerts ?: emptyList(),
                            paymentViewModel.cartProductList,
                            paymentViewModel.orderSummaryPrice,
                            PaymentOptionType.EXTERNAL_CREDIT_CARD,
                            true,
                            paymentViewModel.selectedExternalCCDetail.source,
                            isSingleCardSelected,
                            singleCardAlreadySelected,
                            paymentViewModel.selectedExternalCCDetail.emiNumber,
                            true,
                            paymentViewModel.selectedExternalCCDetail.deferredMonth,
                            typeOfUser = paymentViewModel.typeOfUser,
                            bin = cardDetails.bin,
                            cartId = paymentViewModel.cartId
                        )
                        checkoutLoggerHelper.i("Payment", "Delete External Card Success : ${it.response}")
                        dismissProgressDialog()
                        // Replaces the view model's option list with the response; the cast needs
                        // the response list to be an ArrayList at runtime.
                        paymentViewModel.optionsList = (it.response as PaymentOptionViewState).optionsList as ArrayList<PaymentOption>
                        val optionCC = paymentViewModel.optionsList.firstOrNull { it.type == PaymentOptionType.EXTERNAL_CREDIT_CARD }
                        checkoutLoggerHelper.i("Payment", "Clearing selected card after its delete operation")
                        //Reset only if the deleted card is same as the selected card
                        if(cardDetails.id==paymentViewModel.selectedExternalCCDetail.selectedCardId){
                            clearSelectedCardUponDelete()
                        }
                        // Copies the external credit card option's saved cards; if that option is
                        // missing, the list becomes empty.
                        savedCards = ArrayList(optionCC?.savedcardList ?: emptyList())
                        if (savedCards.isEmpty()) {
                            checkoutLoggerHelper.i("Payment", "Returning to landing page as all the saved cards are deleted")
                            navController.navigateUp()
                        }
                        // The adapter is still refreshed after navigateUp is requested in the
                        // empty case.
                        adapter.addItems(savedCards)
                    }
                    is ResponseState.Loading -> {
                        showProgressDialog()
                    }

                    is ResponseState.Error -> {
                        dismissProgressDialog()
                        if (it.errorType == ErrorType.UNAUTHORIZED) {
                            loginAndContinue(false, false, {
                                navigateToCart()
                            }, {
                                navigateToHome()
                            })
                            return@Observer
                        }
                        // This 404 case navigates to the cart but still falls through to the
                        // generic handling below.
                        if (it.httpErrorCode == 404 && it.errorBody.firstOrNull()?.code == "RESOURCE_NOT_EXISTS")
                            navigateToCart()
                        handleErrorViewState(it, "DeleteExtCC")
                        if (!checkForMalformedCartError(it.errorBody)) {
                            // Retry calls deleteCard again with the same card and type; the dialog
                            // also shows the cart id and the current time.
                            showErrorWithRetry(
                                requireContext(), { deleteCard(cardDetails, type) }, messageId = R.string.error_update_payment_method, onButtonClicked = {},
                                cartId = coreUserProfileHelper.cartId, timestamp = checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss"))
                        }
                    }
                }
            })
    }

    /**
     * Checks are ordered and each returns early: unauthorized, then checkout-disallowed payment
     * errors (cart redirection dialog), then 404 RESOURCE_NOT_EXISTS. Only after those does the
     * retry dialog appear and handleErrorViewState run.
     */
    private fun handleCaptureIntentError(errorState: ResponseState.Error, paymentOption: PaymentOption) {
        if (errorState.errorType == ErrorType.UNAUTHORIZED) {
            loginAndContinue(false, false, {
                navigateToCart()
            }, {
                navigateToHome()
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
            showErrorWithRetry(requireContext(), { createCardCaptureIntent(paymentOption) }, messageId = checkForPSPErrorCodes(errorState.errorBody, paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.CMR_CREDIT_CARD, requireContext()).run { if (message.isNotEmpty()) messageId else R.string.error_update_payment_method }, onButtonClicked = { findNavController().navigateUp() })
        }
        handleErrorViewState(errorState)
    }

    /**
     * The dialog's retry action resets the payment intent id, the option list and the CMR
     * selection and navigates up, but only when the error body has entries; with an empty body it
     * does nothing.
     */
    private fun handleErrorForPaymentIntentAPI(viewState: ResponseState.Error, cardId: String) {
        showErrorWithRetry(
            requireContext(),
            {
                if (viewState.errorBody.isNotEmpty()) {
                    paymentViewModel.paymentIntentId = ""
                    paymentViewModel.optionsList = ArrayList()
                    paymentViewModel.selectedCMRDetail = PaymentSelectedData()
                    navController.navigateUp()
                }

            },
            messageId = checkForPSPErrorCodes(viewState.errorBody, (paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.CMR_CREDIT_CARD), requireContext())
                .run {
                    // Uses the PSP-specific message id only when its message is not null or empty,
                    // otherwise the generic update-payment error.
                    if (!message.isNullOrEmpty()) messageId
                    else R.string.error_update_payment_method
                }, onButtonClicked = {}
            , cartId = coreUserProfileHelper.cartId, timestamp = checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss")
        )
    }

    private fun hideVinculationAlertTextAndSetButton() {
        viewDataBinding?.buttonSelectCard?.text = getString(R.string.text_continue)
    }

    /**
     * Returns true after starting the login flow, so the caller stops its own error handling; both
     * login outcomes go to the cart.
     */
    private fun isUnauthorisedUser(errorViewState: ResponseState.Error): Boolean {
        return if (errorViewState.errorType == ErrorType.UNAUTHORIZED) {
            this.loginAndContinue(false, false, {
                this.navigateToCart()
            }, {
                this.navigateToCart()
            })
            true
        } else {
            false
        }
    }

    /**
     * Sends the chosen card to the payment-intent-method API. On success it stores the points view
     * state and the chosen option in viewDataHolder, then returns to the caller.
     */
    private fun setPaymentIntentMethod(cardId: String, paymentOption: PaymentOption) {
        paymentViewModel.setPaymentIntentMethod(cardId, headerMapExternalCC, false, paymentOption = paymentOption).observe(viewLifecycleOwner, Observer {
            when (it) {
                is ResponseState.Loading -> {
                    showProgressDialog()
                }
                is ResponseState.Success -> {
                    dismissProgressDialog()
                    paymentViewModel.cmrPuntosViewState = (it.response as PaymentOptionViewState).cmrPuntosViewState
                    paymentViewModel.viewDataHolder.selectedOptionId = paymentOption.id
                    paymentViewModel.viewDataHolder.selectedOptionType = paymentOption.type
                    paymentViewModel.viewDataHolder.paymentOption = paymentOption
                    navController.navigateUp()
                }
                is ResponseState.Error -> {
                    dismissProgressDialog()
                    // An unauthorized error is fully handled by the login flow, so the retry
                    // dialog and handleErrorViewState are skipped.
                    if (isUnauthorisedUser(it)) return@Observer
                    if (!checkForMalformedCartError(it.errorBody)) {
                        handleErrorForPaymentIntentAPI(it, cardId)
                    }
                    handleErrorViewState(it)
                }
            }
        })
    }

    private fun setSwipeableViewPager() {
        // The adapter must hold the cards before it is attached to the pager.
        adapter.addItems(savedCards)
        viewDataBinding?.viewpagerSwipeableCards?.adapter = adapter
        viewDataBinding?.viewpagerSwipeableCards?.makeViewPager2Swipeable()
        // Keeps selectedCardPosition in step with the visible page, which is what the select
        // button reads.
        viewDataBinding?.viewpagerSwipeableCards?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectedCardPosition = position
                if (savedCards.isNotEmpty()) {
                    checkForFPayCard()
                }
            }
        })
        // Restores an earlier selection: with ids [a, b, c] and selected id b the pager moves to
        // page 1; an id not in the list gives -1 and the pager stays where it is.
        val selectedCardIndex = savedCards.indexOfFirst{ it.id == paymentViewModel.selectedExternalCCDetail.selectedCardId  }
        if(selectedCardIndex >= 0)
            viewDataBinding?.viewpagerSwipeableCards?.setCurrentItem(selectedCardIndex, true)
    }

    private fun setViews() {

        viewDataBinding?.textviewAddNewCreditCard?.setOnClickListener {
                paymentOption?.let { createCardCaptureIntent(it)  }
        }

        viewDataBinding?.buttonSelectCard?.setOnClickListener {
            // Copies the visible card into the shared selection fields before the API call, so
            // they are already set when setPaymentIntentMethod navigates up.
            if (selectedCardPosition >= 0) {
                paymentViewModel.selectedExternalCCDetail.isCardSelected = true
                paymentViewModel.selectedExternalCCDetail.selectedCardId = savedCards[selectedCardPosition].id
                paymentViewModel.selectedExternalCCDetail.selectedCardLast4Digits = savedCards[selectedCardPosition].lastFourDigits
                paymentViewModel.selectedExternalCCDetail.emiNumber = 1
                paymentViewModel.selectedExternalCCDetail.selectedEmiPopupPosition = 0
                paymentViewModel.selectedExternalCCDetail.needPIMtoBeCalled = NeedPIMtoBeCalled(paymentViewModel.selectedExternalCCDetail.selectedCardId,
                    true
                )
                paymentViewModel.selectedExternalCCDetail.source = savedCards[selectedCardPosition].source
                paymentViewModel.selectedExternalCCDetail.paymentOptionIdForPaymentIntentMethodCreation = savedCards[selectedCardPosition].paymentOptionIdForPaymentIntentMethodCreation
                paymentViewModel.selectedExternalCCDetail.bin = savedCards[selectedCardPosition].bin
                paymentViewModel.viewDataHolder.source = savedCards[selectedCardPosition].source
                paymentViewModel.viewDataHolder.paymentOptionIdForPaymentIntentMethodCreation = savedCards[selectedCardPosition].paymentOptionIdForPaymentIntentMethodCreation
                // Builds a minimal option from PaymentOption.EMPTY, holding only the card's option
                // id for intent creation and the external credit card type.
                setPaymentIntentMethod(
                    savedCards[selectedCardPosition].id,
                    PaymentOption.EMPTY.copy(
                        id = savedCards[selectedCardPosition].paymentOptionIdForPaymentIntentMethodCreation,
                        type = PaymentOptionType.EXTERNAL_CREDIT_CARD
                    )
                )
            }
        }
        // The alert text is visible only for country codes PE and CO.
        if (coreUserProfileHelper.countryCode() == "PE" || coreUserProfileHelper.countryCode() == "CO") {
            viewDataBinding?.txtAlertMessage?.visibility = View.VISIBLE
        } else {
            viewDataBinding?.txtAlertMessage?.visibility = View.GONE
        }
        setSwipeableViewPager()
        // The installments-without-interest text appears only when there are promotions and the
        // heavy-user flow flag is on; otherwise it keeps its layout visibility.
        if (paymentViewModel.externalCreditCardPromotions.isNotEmpty() &&
            checkoutFeatureFlagHelper.isHeavyUserFlowEnabled()) {
            viewDataBinding?.installmentsWithoutInterestText?.text = String.format(
                getText(R.string.installments_without_interest).toString(),
                PaymentUtil.buildInstallmentsNumberWithoutInterestText(paymentViewModel.externalCreditCardPromotions)
            )
            viewDataBinding?.installmentsWithoutInterestText?.visibility = View.VISIBLE
        }
    }
}
