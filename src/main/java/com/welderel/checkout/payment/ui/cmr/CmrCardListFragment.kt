/*
 * Shows the user's saved cards of the CMR credit card option in a swipeable pager and lets the
 * user pick one, delete one or add a new one. Every outcome is written into the activity-scoped
 * PaymentViewModel that the payment screens share. Arguments are read in onViewCreated before
 * setViews fills the pager, and the local savedCards list must stay aligned with the adapter
 * because selectedCardPosition indexes into it. Each server call returns a LiveData of
 * ResponseState observed on the view lifecycle. Loading shows the progress dialog, Success updates
 * selectedCMRDetail, viewDataHolder or option lists and usually navigates up, and Error runs a
 * shared ladder of login, cart redirect and retry dialogs.
 */
package com.welderel.checkout.payment.ui.cmr

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.welderel.checkout.BR
import com.welderel.checkout.R
import com.welderel.checkout.base.BaseMvvmFragmentCC
import com.welderel.checkout.base.helper.CheckoutAnalyticsHelper
import com.welderel.checkout.base.helper.CheckoutFeatureFlagHelper
import com.welderel.checkout.base.utils.AlertDialogHelper
import com.welderel.checkout.base.utils.makeViewPager2Swipeable
import com.welderel.checkout.base.utils.TrustDefenderManager
import com.welderel.checkout.base.views.toolbar.FragmentToolbar
import com.welderel.checkout.cart.util.showCardTypeMismatchAlertMessage
import com.welderel.checkout.cart.util.showErrorWithRetry
import com.welderel.checkout.databinding.FragmentSwipeableCmrCardListCcBinding
import com.welderel.checkout.payment.helper.CheckoutPaymentAnalyticsHelper
import com.welderel.checkout.payment.models.NeedPIMtoBeCalled
import com.welderel.checkout.payment.models.PaymentSelectedData
import com.welderel.checkout.payment.models.RawPrice
import com.welderel.checkout.payment.ui.bottomsheet.AddCardBottomSheet
import com.welderel.checkout.payment.ui.externalcreditcard.SwipeableCardsListAdapter
import com.welderel.checkout.payment.ui.externalcreditcard.ViewClickListener
import com.welderel.checkout.payment.util.PaymentUtil
import com.welderel.checkout.payment.viewmodel.PaymentViewModel
import core.mobile.cart.model.apirequest.postdata.UnsavedPaymentMethod
import core.mobile.common.ErrorType
import core.mobile.common.ResponseState
import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.CardTypeMismatchAlert
import core.mobile.payment.viewstate.PaymentOption
import core.mobile.payment.viewstate.PaymentOptionViewState
import core.mobile.payment.viewstate.SavedCard
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hosts the card pager and overrides onDeleteCardClicked from ViewClickListener; the adapter
 * factory and page callback are both handed this fragment.
 */
class CmrCardListFragment : BaseMvvmFragmentCC<FragmentSwipeableCmrCardListCcBinding, PaymentViewModel>(),
    ViewClickListener {

    @Inject
    lateinit var trustDefenderManager: TrustDefenderManager

    @Inject
    lateinit var checkoutFeatureFlagHelper: CheckoutFeatureFlagHelper

    @Inject
    lateinit var checkoutAnalyticsHelper: CheckoutAnalyticsHelper

    /**
     * Scoped to the activity, so the selections and option lists written here are still there for
     * the screen reached by navigateUp.
     */
    internal val paymentViewModel: PaymentViewModel by activityViewModels(factoryProducer = PaymentViewModelFactoryProvider(this))

    override fun getViewModel(): PaymentViewModel = paymentViewModel

    /**
     * Taken from the fromPaymentLanding argument; onBackPressed raises its flag only while this is
     * false.
     */
    private var fromPaymentLanding: Boolean = false

    /**
     * Local copy of the cards shown in the pager; the select button, setSelectedCMRCard and
     * setSourceForCMRCard all index into it with selectedCardPosition, so it is refilled in place
     * after a delete.
     */
    private var savedCards = ArrayList<SavedCard>()

    /**
     * Pager index of the focused card, -1 until set; the select button ignores any negative value,
     * and the two setters that read savedCards assume it is in range.
     */
    internal var selectedCardPosition: Int = -1

    /**
     * Optional paymentOption argument; while it is null the add-card link does nothing.
     */
    private var paymentOption : PaymentOption? = null

    /**
     * Built once, on first use by setPaymentIntentMethod, and reused for every later call. If
     * getEncryptedCreditCard or getBinAndSeal returns null, the chain ends in orEmpty and the
     * request goes out with an empty header map.
     */
    private val headerMapCMRValidation: Map<String, String> by lazy {
        paymentViewModel.getEncryptedCreditCard(null, null, null)?.let { encryptedCreditCard ->
            paymentViewModel.getBinAndSeal(encryptedCreditCard)
        }?.let { binAndSeal ->
            val (bin, compressedSeal) = binAndSeal
            // The compressed seal goes under the CID key and the bin under BIN_DATA.
            mapOf(Constants.Payments.CID to compressedSeal, Constants.Payments.BIN_DATA to
                    bin)
        }.orEmpty()
    }

    /**
     * Called from setViews. It fills the adapter, attaches it, makes the pager swipeable,
     * registers a page callback that receives this fragment, and then moves to the card that is
     * already selected.
     */
    private fun setSwipeableViewPager(cardsList: List<SavedCard>) {
        // setViews passes savedCards, which is an ArrayList, so this cast succeeds for that
        // caller.
        adapter.addItems(cardsList as ArrayList<SavedCard>)
        viewDataBinding?.viewpagerSwipeableCards?.let {
            it.adapter = adapter
        }

        viewDataBinding?.viewpagerSwipeableCards?.makeViewPager2Swipeable()

        viewDataBinding?.viewpagerSwipeableCards?.registerOnPageChangeCallback(SwipeablePageListener(this))

        /* keep the selected card in focus on swipeable cards ViewPager */
        val index = cardsList.indexOfFirst { card ->
            card.id == paymentViewModel.selectedCMRDetail.selectedCardId
        }
        // indexOfFirst gives -1 when no card id equals selectedCardId, and the pager then stays on
        // the page it opened on.
        if (index >= 0)
            viewDataBinding?.viewpagerSwipeableCards?.setCurrentItem(index, true)
    }

    /**
     * Created lazily by CmrCardListAdapterFactory with this fragment, on first access from
     * setSwipeableViewPager or deleteCard.
     */
    internal val adapter by lazy(CmrCardListAdapterFactory(this))

    /**
     * Assigned in onViewCreated; any earlier access throws UninitializedPropertyAccessException.
     */
    internal lateinit var navController: NavController

    override fun getLayoutId(): Int = R.layout.fragment_swipeable_cmr_card_list_cc

    override fun getBindingVariable(): Int = BR.paymentViewModel

    override fun buildToolbar(): FragmentToolbar {
        return FragmentToolbar.Builder()
            .withType(7)
            .withTitle(R.string.cmr_welderel)
            .build()
    }

    /**
     * Order matters: navController and the arguments are read before setViews, because setViews
     * needs savedCards and paymentOption, and its click handlers need navController.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        show(buildToolbar())

        navController = findNavController()
        // requireArguments throws IllegalStateException when the fragment has no arguments, so
        // savedCards is required here while paymentOption may be absent.
        savedCards = requireArguments().getParcelableArrayList<SavedCard>("savedCards") as ArrayList<SavedCard>
        fromPaymentLanding = requireArguments().getBoolean("fromPaymentLanding")
        // Read through the nullable arguments, so a missing entry leaves paymentOption null
        // instead of throwing.
        paymentOption = arguments?.getParcelable("paymentOption")


        setViews()

        /* a card captured in the add card sheet gets saved here */
        viewLifecycleOwner.lifecycleScope.launch {
            // Launched in viewLifecycleOwner's scope, so the coroutine is cancelled when the view
            // is destroyed.
            SaveCardFlowObserver(this@CmrCardListFragment).observe()
        }
    }

    /**
     * Puts selectedCMRDetail back in its no-card state: not selected, empty id and last digits,
     * emiNumber 1, deferredMonth 0, both popup positions 0, an empty RawPrice, and a
     * NeedPIMtoBeCalled with an empty id and true.
     */
    private fun clearSelectedCardUponDelete() {
        paymentViewModel.selectedCMRDetail.run {
            isCardSelected = false
            selectedCardId = ""
            selectedCardLast4Digits = ""
            emiNumber = 1
            deferredMonth = 0
            installmentAmount = ""
            selectedEmiPopupPosition = 0
            selectedDeferredMonthsPopupPosition = 0
            needPIMtoBeCalled = NeedPIMtoBeCalled("", true)
            rawPrice = RawPrice()
        }
    }

    /**
     * Error branch for getCardCaptureIntent. UNAUTHORIZED goes to loginAndContinue with navigateUp
     * and navigateToCart as its two lambdas. Otherwise the checks run in order: a
     * checkout-disallowed payment error shows the redirection dialog and stops, and a 404 whose
     * first error code is RESOURCE_NOT_EXISTS goes to the cart and stops. Anything else may show a
     * retry dialog, and then handleErrorViewState runs.
     */
    private fun handleCaptureIntentError(
        it: ResponseState.Error,
        paymentOption: PaymentOption
    ) {
            if (it.errorType == ErrorType.UNAUTHORIZED) {
                loginAndContinue(false, false, {
                    navController.navigateUp()
                }, {
                    navigateToCart()
                })
            } else {

            if(paymentViewModel.isCheckoutDisAllowedPaymentErrorExist(it.errorBody)){
                showPaymentRedirectionToCartDialogAndes()
                return
            }

                if (it.httpErrorCode == 404) {
                    if (it.errorBody.firstOrNull()?.code == "RESOURCE_NOT_EXISTS") {
                        navigateToCart()
                        return
                    }
                }

                // A malformed-cart error skips the retry dialog but still reaches
                // handleErrorViewState.
                if (!checkForMalformedCartError(it.errorBody)) {
                    // checkForPSPErrorCodes is told whether the selected option type is
                    // CMR_CREDIT_CARD; when its result has an empty message, the dialog falls back
                    // to error_update_payment_method instead of its messageId.
                    val errorMsg =
                        checkForPSPErrorCodes(
                            it.errorBody,
                            paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.CMR_CREDIT_CARD,
                            requireContext()
                        )
                    showErrorWithRetry(
                        requireContext(),
                        {
                            // Retry requests a fresh capture intent for the same option, and
                            // cancel navigates up.
                            createCardCaptureIntent(paymentOption)
                        },
                        message = if (errorMsg.message.isNotEmpty()) errorMsg.messageId else R.string.error_update_payment_method,
                        cancelAction = { navController.navigateUp() }
                    )

                }

                handleErrorViewState(it)
            }
    }

    /**
     * Wires the add and select buttons, sets the alert and promotion texts, and fills the pager;
     * onViewCreated calls it once per view.
     */
    private fun setViews() {

        viewDataBinding?.textviewAddNewCreditCard?.setOnClickListener {
            // A tap does nothing when no paymentOption argument was given.
            paymentOption?.let { paymentOption ->
                createCardCaptureIntent(paymentOption)
            }
        }

        // setSelectedCMRCard and setSourceForCMRCard write the chosen card into the view model
        // before the server call. Both read savedCards at selectedCardPosition, so a negative
        // position skips all three calls.
        viewDataBinding?.buttonSelectCard?.setOnClickListener {
            /* Set Installments and Deferred months Popup positions */
            selectedCardPosition.let { position ->
                if (position >= 0) {
                    setSelectedCMRCard()
                    setSourceForCMRCard()
                    // The option sent is PaymentOption.EMPTY with only id and type filled: the
                    // card's paymentOptionIdForPaymentIntentMethodCreation and CMR_CREDIT_CARD.
                    setPaymentIntentMethod(
                        cardId = savedCards[position].id,
                        paymentOption = PaymentOption.EMPTY.copy(
                            id = savedCards[position].paymentOptionIdForPaymentIntentMethodCreation,
                            type = PaymentOptionType.CMR_CREDIT_CARD
                        )
                    )
                }
            }
        }

        // The check-balance alert is shown only for country code PE or CO and is hidden for every
        // other code.
        if (coreUserProfileHelper.countryCode() == "PE" || coreUserProfileHelper.countryCode() == "CO" ) {
            viewDataBinding?.txtAlertMessage?.visibility = View.VISIBLE
            viewDataBinding?.txtAlertMessage?.text =  getText(R.string.alert_check_balance_and_activate_purchase_online_on_cmr_cards)
        } else {
            viewDataBinding?.txtAlertMessage?.visibility = View.GONE
        }

        // Promotion text is set and shown only when there are CMR promotions and the heavy user
        // flow flag is on; otherwise this code leaves the view untouched.
        if(paymentViewModel.cmrCreditCardPromotions.isNotEmpty() &&
            checkoutFeatureFlagHelper.isHeavyUserFlowEnabled()){
            // The installments_without_interest string is used as a format, and the text that
            // PaymentUtil builds from the promotions fills its placeholder.
            viewDataBinding?.installmentsWithoutInterestText?.text =
                String.format(
                    getText(R.string.installments_without_interest).toString(),
                    PaymentUtil.buildInstallmentsNumberWithoutInterestText(
                        paymentViewModel.cmrCreditCardPromotions
                    )
                )
            viewDataBinding?.installmentsWithoutInterestText?.visibility = View.VISIBLE
        }

            // Runs after the listeners and texts are set, filling the pager from the savedCards
            // argument each time the view is created.
            setSwipeableViewPager(savedCards)

        }

    /**
     * Asks for confirmation before deleting. The remove button carries a DeleteCardConfirmAction
     * built with this fragment, the card and its type, and no action is given to the cancel
     * button.
     */
    override fun onDeleteCardClicked(cardDetails: SavedCard, type: PaymentOptionType) {
        val title = getString(R.string.delete_card)
        val subtitle = getString(R.string.delete_cmr_card_info)
        AlertDialogHelper(requireActivity(), title, subtitle).run {
            infoImage(R.drawable.ic_info_yellow)
            positiveButton(R.string.remove, DeleteCardConfirmAction(this@CmrCardListFragment, cardDetails, type))
            negativeButton(R.string.msg_cancel)
            closeButton(R.drawable.ic_cross)
            // run returns what create() returns, and show() is called on that value.
            create()
        }.show()
    }

    /**
     * Deletes the card by its id and source, then refreshes the options list, the selection and
     * the pager from the server's response. The retry dialog calls it again with the same
     * arguments.
     */
    internal fun deleteCard(
        cardDetails: SavedCard,
        paymentOptionType: PaymentOptionType
    ) {
        paymentViewModel.deleteCard(cardDetails.id, cardDetails.source, paymentOptionType).observe(
            viewLifecycleOwner
        ) {
            when (it) {
                is ResponseState.Loading -> {
                    showProgressDialog()
                }
                is ResponseState.Success -> {
                    // This flag and sameCardSelected are only passed to the analytics call.
                    val isPreferredCard = paymentViewModel.preferredPaymentType == PaymentOptionType.CMR_CREDIT_CARD
                    // True when the card added most recently in this flow is also the selected
                    // one; the if/else yields the same Boolean as the comparison.
                    val sameCardSelected =
                        if (paymentViewModel.newlyAddedPaymentCardId == paymentViewModel.selectedCMRDetail.selectedCardId) true else false

                    val analyticHelper: CheckoutPaymentAnalyticsHelper = checkoutAnalyticsHelper
                    // When orderSummaryPrice is null, the analytics call gets an empty alert list.
                    analyticHelper.onDeleteCard(paymentViewModel.orderSummaryPrice?.cartAlerts ?: emptyList(), paymentViewModel.cartProductList,
                        paymentViewModel.orderSummaryPrice, PaymentOptionType.CMR_CREDIT_CARD, true,
                        paymentViewModel.selectedCMRDetail.source, isPreferredCard, sameCardSelected, paymentViewModel.selectedCMRDetail.emiNumber,
                        true,
                        paymentViewModel.selectedCMRDetail.deferredMonth, paymentViewModel.typeOfUser, cardDetails.bin, paymentViewModel.cartId)

                    checkoutLoggerHelper.e("DeleteCMRCard"," Success : " + it.response)
                    dismissProgressDialog()
                    // The whole options list in the view model is replaced by the response's list,
                    // and the first CMR_CREDIT_CARD option in it supplies the remaining cards.
                    paymentViewModel.optionsList = (it.response as PaymentOptionViewState).optionsList as ArrayList<PaymentOption>
                    val option = paymentViewModel.optionsList.firstOrNull {
                        it.type == PaymentOptionType.CMR_CREDIT_CARD
                    }

                    checkoutLoggerHelper.i("Payment", "Clearing selected card after its delete operation")
                    // Selection is cleared only when the deleted card was the selected one;
                    // deleting any other card keeps the current choice.
                    if(cardDetails.id == paymentViewModel.selectedCMRDetail.selectedCardId){
                        clearSelectedCardUponDelete()
                    }

                    // A response without a CMR option counts as having no saved cards.
                    var savedCardsList : List<SavedCard> = option?.savedcardList ?: listOf()

                    /*
                        Nothing is saved for CMR any more, so go back to the previous screen.
                     */
                    if(savedCardsList.isEmpty()){
                        checkoutLoggerHelper.i("Payment", "Returning to landing page as all the saved cards are deleted")
                        // Execution goes on after navigateUp, so the local list and the adapter
                        // are still set to the empty list.
                        navController.navigateUp()
                    }

                    // savedCards is refilled in place so pager positions keep matching it, while
                    // the adapter gets its own new ArrayList.
                    savedCards.clear()
                    savedCards.addAll(savedCardsList)
                    adapter.addItems(ArrayList(savedCardsList))
                }
                is ResponseState.Error -> {
                    dismissProgressDialog()

                    // Same ladder as for capture intents, minus the checkout-disallowed check.
                    // Here handleErrorViewState, tagged DeleteCMRCard, runs before the retry
                    // dialog and runs even for malformed-cart errors.
                    if (it.errorType == ErrorType.UNAUTHORIZED) {
                        loginAndContinue(false, false, {
                            navController.navigateUp()
                        }, {
                            navigateToCart()
                        })
                    } else {

                        if (it.httpErrorCode == 404) {
                            if (it.errorBody.firstOrNull()?.code == "RESOURCE_NOT_EXISTS") {
                                navigateToCart()
                                return@observe
                            }
                        }

                        handleErrorViewState(it, "DeleteCMRCard")
                        if (!checkForMalformedCartError(it.errorBody)) {
                            // Retry repeats the delete for the same card and type, and cancel does
                            // nothing. The dialog also gets the cart id and the current time
                            // formatted as MMMM dd, yyyy HH:mm:ss.
                            showErrorWithRetry(
                                requireContext(),
                                {
                                    deleteCard(cardDetails, paymentOptionType)
                                },
                                message = R.string.error_update_payment_method,
                                cancelAction = { },
                                cartId = coreUserProfileHelper.getCartId(),
                                updatedDate = checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss")
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Registers the chosen card as the payment method, sending the lazily built header map and
     * false. On success it stores the order summary and the chosen option's id, type and object,
     * files the returned options list, then navigates up.
     */
    private fun setPaymentIntentMethod(cardId: String, paymentOption: PaymentOption) {
        paymentViewModel.setPaymentIntentMethod(cardId, headerMapCMRValidation, false, paymentOption = paymentOption)
            .observe(viewLifecycleOwner) {
                when (it) {
                    is ResponseState.Loading -> {
                        showProgressDialog()
                    }
                    is ResponseState.Success -> {
                        checkoutLoggerHelper.i("Payment", "setPaymentIntentMethod : $it")
                        dismissProgressDialog()
                        (it.response as PaymentOptionViewState).run {
                            paymentViewModel.orderSummaryPrice = this.cartViewState.cartDetail
                            paymentViewModel.viewDataHolder.selectedOptionId = paymentOption.id
                            paymentViewModel.viewDataHolder.selectedOptionType = paymentOption.type
                            paymentViewModel.viewDataHolder.paymentOption = paymentOption
                            // The returned list goes to one of three places: the split list in
                            // split mode, the CMR Puntos split list in that mode (which also sets
                            // cardAddedInPuntosSplitScreen), or the main options list; a null
                            // LiveData value counts as not in that mode.
                            if (paymentViewModel.isSplitMode().value == true) {
                                paymentViewModel.splitPaymentOptionsList = this.optionsList
                            } else if (paymentViewModel.isCmrPuntosSplitMode.value == true) {
                                paymentViewModel.cmrPuntosSplitPaymentOptionsList =
                                    this.optionsList as ArrayList<PaymentOption>
                                paymentViewModel.cardAddedInPuntosSplitScreen = true
                            } else {
                                paymentViewModel.optionsList =
                                    this.optionsList as ArrayList<PaymentOption>
                            }
                            navController.navigateUp()
                        }
                    }
                    is ResponseState.Error -> {
                        dismissProgressDialog()
                        if (it.errorType == ErrorType.UNAUTHORIZED) {
                            loginAndContinue(false, false, {
                                navController.navigateUp()
                            }, {
                                navigateToCart()
                            })
                        } else {

                            // The 404 RESOURCE_NOT_EXISTS redirect is checked before the
                            // checkout-disallowed check here, and the dialog falls back to
                            // error_payment_not_charged_title when the PSP check gives no message.
                            if (it.httpErrorCode == 404) {
                                if (it.errorBody.firstOrNull()?.code == "RESOURCE_NOT_EXISTS") {
                                    navigateToCart()
                                    return@observe
                                }
                            }

                            if(paymentViewModel.isCheckoutDisAllowedPaymentErrorExist(it.errorBody)){
                                showPaymentRedirectionToCartDialogAndes()
                                return@observe
                            }

                            if (!checkForMalformedCartError(it.errorBody)) {
                                val errorMsg =
                                    checkForPSPErrorCodes(
                                        it.errorBody,
                                        paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.CMR_CREDIT_CARD,
                                        requireContext()
                                    )
                                showErrorWithRetry(
                                    requireContext(),
                                    {
                                        checkoutLoggerHelper.e("Payment", "setPaymentIntentMethod retry : $it")
                                    },
                                    message = if (errorMsg.message.isNotEmpty()) errorMsg.messageId else R.string.error_payment_not_charged_title,
                                    cancelAction = { },
                                    cartId = coreUserProfileHelper.getCartId(),
                                    updatedDate = checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss")
                                )
                            }

                            handleErrorViewState(it)
                        }
                    }
                }
            }
    }

    /**
     * Copies the id, last four digits and bin of the card at selectedCardPosition into
     * selectedCMRDetail. It resets the installment choices to emiNumber 1, deferredMonth 1, both
     * popup positions 0, an empty installmentAmount and RawPrice(0.0, 0.0). NeedPIMtoBeCalled gets
     * the card id and false, and an index out of range throws IndexOutOfBoundsException.
     */
    private fun setSelectedCMRCard() {
        paymentViewModel.selectedCMRDetail.run {
            this.installmentsWithoutInterest = false
            isCardSelected = true
            selectedCardId = savedCards[selectedCardPosition].id
            selectedCardLast4Digits = savedCards[selectedCardPosition].lastFourDigits
            emiNumber = 1
            deferredMonth = 1
            selectedEmiPopupPosition = 0
            selectedDeferredMonthsPopupPosition = 0
            installmentAmount = ""
            needPIMtoBeCalled = NeedPIMtoBeCalled(selectedCardId, false)
            bin = savedCards[selectedCardPosition].bin
            rawPrice = RawPrice(0.0,0.0)
        }
    }

    /**
     * Copies source and paymentOptionIdForPaymentIntentMethodCreation of the card at
     * selectedCardPosition into both viewDataHolder and selectedCMRDetail, so the two agree; the
     * bin is written again after setSelectedCMRCard set it.
     */
    private fun setSourceForCMRCard() {
        paymentViewModel.viewDataHolder.source = savedCards[selectedCardPosition].source
        paymentViewModel.selectedCMRDetail.source = savedCards[selectedCardPosition].source
        paymentViewModel.selectedCMRDetail.bin = savedCards[selectedCardPosition].bin
        paymentViewModel.selectedCMRDetail.paymentOptionIdForPaymentIntentMethodCreation = savedCards[selectedCardPosition].paymentOptionIdForPaymentIntentMethodCreation
        paymentViewModel.viewDataHolder.paymentOptionIdForPaymentIntentMethodCreation  = savedCards[selectedCardPosition].paymentOptionIdForPaymentIntentMethodCreation
    }
    /**
     * backPressedFromCmrCardListScreen is set only when the screen was not opened from payment
     * landing and no card id is selected; it is never cleared here, and the base class decides the
     * return value.
     */
    override fun onBackPressed(): Boolean {
        if(!fromPaymentLanding && paymentViewModel.selectedCMRDetail.selectedCardId.isEmpty()){
            paymentViewModel.backPressedFromCmrCardListScreen = true
        }
        return super.onBackPressed()
    }

    /**
     * Requests a capture intent for the option's type. On success it opens AddCardBottomSheet as a
     * child fragment with the returned iframe URL and capture intent id, the view model's success
     * and failure URLs, and the option's type, price1, discount, icon flag and id.
     */
    internal fun createCardCaptureIntent(paymentOption : PaymentOption ){
        paymentViewModel.getCardCaptureIntent(pspOptionType = paymentOption.type)
            .observe(viewLifecycleOwner) {
                when (it) {
                    is ResponseState.Loading -> {
                        showProgressDialog()
                    }
                    is ResponseState.Success -> {
                        dismissProgressDialog()
                        it.response.run {
                            AddCardBottomSheet.newInstance(
                                url = iframeUrl,
                                captureIntentId = captureIntentId,
                                successUrl = paymentViewModel.successUrl,
                                failureUrl = paymentViewModel.failureUrl,
                                paymentOptionType = paymentOption.type,
                                price = paymentOption.price1,
                                discountPercentage = paymentOption.amount.discountPercentage,
                                showOuIcon = paymentOption.shouldShowPrice1OpportunityIcon,
                                paymentOptionId = paymentOption.id
                            ).show(
                                childFragmentManager,
                                CmrCardListFragment::class.java.simpleName
                            )
                        }
                    }
                    is ResponseState.Error -> {
                        dismissProgressDialog()
                        handleCaptureIntentError(it, paymentOption)
                    }
                }
            }
    }

    /**
     * Saves the card behind captureIntentId, always with an empty header map. For a guest, an
     * UnsavedPaymentMethod for the option and capture intent is held in tempUnsavedPaymentMethod
     * before the call. On success it is moved into unsavedPaymentMethodList and replaced by an
     * empty one.
     */
    internal fun callSaveCardAPI(
        captureIntentId: String,
        pspOptionType: PaymentOptionType,
        paymentOptionId: String
    ) {
        // The if guards only the assignment; saveCard is called for every user.
        if (!isUserLoggedIn())
            paymentViewModel.tempUnsavedPaymentMethod =
                UnsavedPaymentMethod(paymentOptionId, captureIntentId)
        paymentViewModel.saveCard(captureIntentId, headerMap = mapOf(), pspOptionType)
            .observe(viewLifecycleOwner) {
                when (it) {
                    is ResponseState.Loading -> {
                        showProgressDialog()
                    }
                    is ResponseState.Success -> {
                        dismissProgressDialog()
                        if (!isUserLoggedIn()) {
                            paymentViewModel.unsavedPaymentMethodList.add(
                                paymentViewModel.tempUnsavedPaymentMethod
                            )
                            paymentViewModel.tempUnsavedPaymentMethod =
                                UnsavedPaymentMethod("")
                        }
                        (it.response as PaymentOptionViewState).run {
                            // For PE or CO, a non-empty alerts list shows the mismatch message
                            // built from the first alert, which is cast to CardTypeMismatchAlert.
                            if ((coreUserProfileHelper.countryCode() == "PE" || coreUserProfileHelper.countryCode() == "CO") && alerts.isNotEmpty()) {
                                showCardTypeMismatchAlertMessage(
                                    requireContext(), (alerts[0] as CardTypeMismatchAlert).paymentOptionName
                                )
                            }
                            // Finds the option whose id equals viewDataHolder.selectedOptionId
                            // and, inside it, the card whose id equals the response's savedCardId.
                            // When both exist, that card becomes the selected one, its ids, source
                            // and bin are copied into both holders, and the screen navigates up.
                            if (optionsList.isNotEmpty()) {
                                optionsList.firstOrNull {
                                    it.id == paymentViewModel.viewDataHolder.selectedOptionId
                                }?.let { paymentOption ->

                                    paymentOption.savedcardList.firstOrNull { card ->
                                        card.id == savedCardId
                                    }?.let { cardDetails ->
                                        val price = paymentOption.price1.ifEmpty {
                                            paymentOption.price2
                                        }

                                        paymentViewModel.selectedCMRDetail.isCardSelected = true
                                        paymentViewModel.newlyAddedPaymentCardId = cardDetails.id
                                        paymentViewModel.selectedCMRDetail.selectedCardId = cardDetails.id
                                        paymentViewModel.selectedCMRDetail.selectedCardLast4Digits =
                                            cardDetails.lastFourDigits
                                        paymentViewModel.selectedCMRDetail.emiNumber = 1
                                        paymentViewModel.selectedCMRDetail.deferredMonth = 0
                                        // Only CL stores an installmentAmount: price1, or price2
                                        // when price1 is empty.
                                        if (coreUserProfileHelper.countryCode() == "CL") {
                                            paymentViewModel.selectedCMRDetail.installmentAmount = price
                                        }
                                        paymentViewModel.selectedCMRDetail.selectedEmiPopupPosition = 0
                                        paymentViewModel.selectedCMRDetail.selectedDeferredMonthsPopupPosition =
                                            0
                                        // Uses true here, where picking an existing card with the
                                        // select button stores false.
                                        paymentViewModel.selectedCMRDetail.needPIMtoBeCalled =
                                            NeedPIMtoBeCalled(
                                                paymentViewModel.selectedCMRDetail.selectedCardId,
                                                true
                                            )
                                        paymentViewModel.selectedCMRDetail.source =
                                            cardDetails.source
                                        paymentViewModel.selectedCMRDetail.paymentOptionIdForPaymentIntentMethodCreation =
                                            cardDetails.paymentOptionIdForPaymentIntentMethodCreation
                                        paymentViewModel.selectedCMRDetail.bin = cardDetails.bin
                                        paymentViewModel.viewDataHolder.source = cardDetails.source
                                        paymentViewModel.viewDataHolder.paymentOptionIdForPaymentIntentMethodCreation = cardDetails.paymentOptionIdForPaymentIntentMethodCreation

                                        navController.navigateUp()
                                    }
                                } ?: run {
                                    // Reached when no option matches selectedOptionId, or when
                                    // that option has no card with savedCardId, since the inner
                                    // let then yields null. In CMR Puntos split mode with a
                                    // CATALYST saved method it shows an error whose action resets
                                    // everything. Otherwise it navigates to the Puntos split
                                    // screen or to payment landing.
                                    if(paymentViewModel.isCmrPuntosSplitMode.value == true && savedPaymentMethod.source == "CATALYST") {
                                        showErrorWithRetry(
                                            requireContext(),
                                            {
                                                clearPaymentIntentIdAndOptionsListAndGoToPaymentLandingScreen()
                                            },
                                            getString(R.string.acept),
                                            message = R.string.system_error_message,
                                            cancelAction = { navController.navigateUp() },
                                            cartId = coreUserProfileHelper.getCartId(),
                                            updatedDate = checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss")
                                        )
                                    } else {
                                        if (paymentViewModel.isCmrPuntosSplitMode.value == true) {
                                            findNavController().navigate(
                                                R.id.action_cmr_card_list_fragment_to_cmr_puntos_split,
                                            )
                                        } else {
                                            findNavController().navigate(R.id.action_cmr_card_list_fragment_to_paymentLandingFragment)
                                        }
                                    }

                                }
                            } else {
                                // An empty options list is only logged, and the screen stays as it
                                // is.
                                checkoutLoggerHelper.e(
                                    "Payment",
                                    "Save Card API returned empty payment options List"
                                )
                            }
                        }
                    }
                    is ResponseState.Error -> {
                        dismissProgressDialog()
                        if (it.errorType == ErrorType.UNAUTHORIZED) {
                            loginAndContinue(false, false, {
                                navController.navigateUp()
                            }, {
                                navigateToCart()
                            })
                        } else {

                            if (it.httpErrorCode == 404) {
                                if (it.errorBody.firstOrNull()?.code == "RESOURCE_NOT_EXISTS") {
                                    navigateToCart()
                                    return@observe
                                }
                            }

                            checkoutLoggerHelper.e("Payment", "Save Card Failure")

                            // The already-exists text depends on whether the user is linked with
                            // FPay.
                            val errorString = if (coreUserProfileHelper.isUserLinkedWithFPay()) R.string.error_card_already_added else R.string.error_saved_card_already_exists

                            // When the first error code is SAVED_CARD_ALREADY_EXISTS_ERROR, the
                            // dialog's retry action is empty and its cancel action resets state
                            // and opens payment landing. Returning here skips
                            // handleErrorViewState.
                            if(it.errorBody.firstOrNull()?.code == "SAVED_CARD_ALREADY_EXISTS_ERROR"){
                                showErrorWithRetry(
                                    requireContext(),
                                    { },
                                    getString(R.string.payment_accept),
                                    message = errorString,
                                    cancelAction = {
                                        clearPaymentIntentIdAndOptionsListAndGoToPaymentLandingScreen()
                                    },
                                )
                                return@observe
                            }

                            if (!checkForMalformedCartError(it.errorBody)) {
                                val errorMsg =
                                    checkForPSPErrorCodes(
                                        it.errorBody,
                                        paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.CMR_CREDIT_CARD,
                                        requireContext()
                                    )
                                // Retry repeats the save with the same capture intent id, type and
                                // option id, and cancel navigates up.
                                showErrorWithRetry(
                                    requireContext(),
                                    {
                                        callSaveCardAPI(captureIntentId, pspOptionType, paymentOptionId)
                                    },
                                    message = if (errorMsg.message.isNotEmpty()) errorMsg.messageId else R.string.error_update_payment_method,
                                    cancelAction = { navController.navigateUp() }
                                )

                            }

                            // Runs for every remaining error, malformed-cart ones included, tagged
                            // SaveCardAPI.
                            handleErrorViewState(it, "SaveCardAPI")
                        }
                    }
                }
            }
    }

    /**
     * Resets the whole flow: clears the payment intent id and options list and turns off the three
     * Puntos LiveData flags. It replaces both selection holders with fresh PaymentSelectedData,
     * then navigates to payment landing.
     */
    internal fun clearPaymentIntentIdAndOptionsListAndGoToPaymentLandingScreen(){
        paymentViewModel.clearPaymentIntentIdAndOptionsList()
        paymentViewModel.isCmrPuntosSplitMode.value = false
        paymentViewModel.isCMRPuntosSwitchEnabled.value = false
        paymentViewModel.isFromPuntosSplitScreen.value = false
        paymentViewModel.selectedCMRDetail = PaymentSelectedData()
        paymentViewModel.viewDataHolder = PaymentSelectedData()
        findNavController().navigate(R.id.action_cmr_card_list_fragment_to_paymentLandingFragment)
    }

}
