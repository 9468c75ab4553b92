/*
 * Shows the user's saved debit cards of one payment option type, either the external debit type or
 * the Banco Welderel type, as swipeable pages. The chosen page becomes the payment intent method
 * before the screen returns. Card choices, the payment intent id and the options list live on the
 * activity-scoped PaymentViewModel, so everything written here outlives this screen, while
 * savedCards and selectedCardPosition hold the local page state. In PE and CO, adding a card goes
 * through a server capture intent and a web form sheet; elsewhere it opens a type-specific sheet.
 * Each network call reports Loading, Success or Error, and errors pass through login,
 * cart-redirect, malformed-cart and PSP-code checks before a retry dialog.
 */
package com.welderel.checkout.payment.ui.externaldebit

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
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
import com.welderel.checkout.cart.CartViewModel
import com.welderel.checkout.cart.util.showCardTypeMismatchAlertMessage
import com.welderel.checkout.cart.util.showErrorWithRetry
import com.welderel.checkout.cart.util.showCompleteOutOfStockForPaymentreservation
import com.welderel.checkout.cart.util.showPartialOutOfStockForPaymentReservation
import com.welderel.checkout.cart.util.showPromiseIDExpiryAlert
import com.welderel.checkout.databinding.FragmentExternalDebitCardListCcBinding
import com.welderel.checkout.payment.models.NeedPIMtoBeCalled
import com.welderel.checkout.payment.ui.ReservationAlertPopUpDialog
import com.welderel.checkout.payment.ui.adapter.ReservationAlertProductDeliveryDetailAdapter
import com.welderel.checkout.payment.ui.bottomsheet.AddCardBottomSheet
import com.welderel.checkout.payment.ui.bottomsheet.AddExternalDebitCardBottomSheet
import com.welderel.checkout.payment.ui.bottomsheet.AddWelderelDebitCardBottomSheet
import com.welderel.checkout.payment.ui.externalcreditcard.SwipeableCardsListAdapter
import com.welderel.checkout.payment.ui.externalcreditcard.ViewClickListener
import com.welderel.checkout.payment.viewmodel.PaymentViewModel
import com.welderel.checkout.shipping.ShippingDeliveryOptionsViewModel
import core.mobile.cart.model.CartProduct
import core.mobile.cart.model.apirequest.postdata.UnsavedPaymentMethod
import core.mobile.cart.model.apiresponse.Alert
import core.mobile.common.ErrorType
import core.mobile.common.ResponseState
import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.CaptureIntentViewState
import core.mobile.payment.viewstate.CardTypeMismatchAlert
import core.mobile.payment.viewstate.CreateOrderResponseViewState
import core.mobile.payment.viewstate.PaymentOption
import core.mobile.payment.viewstate.PaymentOptionViewState
import core.mobile.payment.viewstate.SavedCard
import core.mobile.shipping.model.ReservedDeliveryGroup
import core.mobile.shipping.viewstate.FAReservedDeliverygroupViewState
import core.mobile.shipping.viewstate.ReservationType
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Each request method observes the returned ResponseState stream with viewLifecycleOwner, so its
 * observer is bound to the view's lifecycle. Each call adds a fresh observer, which is why the
 * retry lambdas below simply call the same method again with the same arguments.
 */
class ExternalDebitCardListFragment :
    BaseMvvmFragmentCC<FragmentExternalDebitCardListCcBinding, PaymentViewModel>(), ViewClickListener {

    /**
     * This model is scoped to the activity. The selected detail objects and viewDataHolder written
     * here are therefore shared with the other fragments of the same activity and keep their
     * values after navigateUp.
     */
    internal val paymentViewModel: PaymentViewModel by activityViewModels(factoryProducer = PaymentViewModelFactoryProvider(this))
    /**
     * The shipping and cart models are scoped to this fragment, unlike paymentViewModel. They
     * serve only the delivery-group reservation and the cart item removal flows near the end of
     * the class.
     */
    private val shippingViewModel: ShippingDeliveryOptionsViewModel by viewModels(factoryProducer = ShippingViewModelFactoryProvider(this))
    private val cartViewModel: CartViewModel by viewModels(factoryProducer = CartViewModelFactoryProvider(this))

    /**
     * Set in onViewCreated. Every navigation step below goes through it, so none of them may run
     * before the view has been created.
     */
    internal lateinit var navController: NavController
    /**
     * Read from the "paymentOption" argument. Its type picks the toolbar title, which add-card
     * sheet opens and which branch the select button runs. A null value leaves the title empty and
     * makes both the add tap and the select tap do nothing.
     */
    private var paymentOption: PaymentOption? = null
    /**
     * Replaced from the arguments in onViewCreated and from the delete response. The page callback
     * reads this field each time it fires, so it always indexes the current list rather than the
     * one present at registration.
     */
    internal var savedCards = arrayListOf<SavedCard>()
    /**
     * Index of the page last reported by onPageSelected, and -1 until the pager reports one. It
     * indexes savedCards both for the select button and for the FPay check.
     */
    internal var selectedCardPosition: Int = -1

    /**
     * Injected; used only to request a fingerprint session id after a successful delivery-group
     * reservation.
     */
    @Inject
    lateinit var trustDefenderManager: TrustDefenderManager

    /**
     * Read for the FPay banner decision and for the marketplace checkout check that gates the
     * fingerprint request.
     */
    @Inject
    lateinit var checkoutFeatureFlagHelper: CheckoutFeatureFlagHelper

    private var isSourceFPay = false

    /**
     * Used only to send the delete-card analytics event.
     */
    @Inject
    lateinit var checkoutAnalyticsHelper: CheckoutAnalyticsHelper

    /**
     * The adapter is created on first access, which happens in setViews after paymentOption has
     * been read, so it receives the argument's type. The EXTERNAL_DEBIT_CARD fallback applies only
     * when that argument is missing. The split-mode value is read once here, so a later change to
     * isSplitMode does not reach the adapter.
     */
    internal val adapter: SwipeableCardsListAdapter? by lazy {
        SwipeableCardsListAdapter(this, paymentOption?.type ?: PaymentOptionType.EXTERNAL_DEBIT_CARD, paymentViewModel.isSplitMode().value == true)
    }

    override fun getViewModel(): PaymentViewModel {
        return paymentViewModel
    }

    override fun getBindingVariable(): Int {
        return BR.paymentViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_external_debit_card_list_cc
    }

    /**
     * This map is passed unchanged as the header map to every setPaymentIntentMethod call made
     * from this screen.
     */
    private var headerMapExternalDebitCard: HashMap<String, String> = HashMap()

    /**
     * The order of steps matters. navController and savedCards must be set before setViews
     * registers listeners that use them. paymentOption must be read before setToolbar builds the
     * title and before setViews first touches the lazy adapter. The !! makes a missing
     * "savedCards" argument throw at once. Each launch collects its flow until the view lifecycle
     * ends.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        savedCards = requireArguments().getParcelableArrayList<SavedCard>("savedCards")!!
        viewLifecycleOwner.lifecycleScope.launch {
            // Saves the card captured in the add card bottom sheet
            collectSaveCardEvents()
        }
        viewLifecycleOwner.lifecycleScope.launch { collectWebpayDebitCardEvents() }
        viewLifecycleOwner.lifecycleScope.launch {
            paymentViewModel.fpayLinkUrlFlow.collect { navigateToSeamlessPaymentFragment(it) }
        }
        paymentOption = arguments?.getParcelable("paymentOption")
        setToolbar()
        setViews()
    }

    private var toolbarTitle: String = ""
    /**
     * The sheets' "add a debit card" taps, which open the enrollment (saveExternalCreditFragment).
     */
    internal val addWebpayDebitCardFromBottomSheetHandler get() = paymentViewModel.addWebPayDebitCardFromBottomSheetHandler
    /**
     * Any type other than the two handled here leaves the title empty. The title must be set
     * first, because buildToolbar is evaluated as the argument to show and reads it at that
     * moment.
     */
    private fun setToolbar() {
        if (paymentOption?.type == PaymentOptionType.EXTERNAL_DEBIT_CARD) {
            toolbarTitle = getString(R.string.payment_option_webpay)
        } else if (paymentOption?.type == PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD) {
            toolbarTitle = getString(R.string.banco_welderel)
        }
        show(buildToolbar())
    }

    override fun buildToolbar(): FragmentToolbar {
        return FragmentToolbar.Builder().withType(7).withTitle(toolbarTitle).build()
    }

    /**
     * Wires the add and select taps, fills the pager and preselects the card already chosen in the
     * shared model. Every view access goes through the nullable binding, so each step is skipped
     * silently when the binding is null.
     */
    private fun setViews() {
        // PE and CO users get a server-issued capture intent followed by a web form sheet. Users
        // in other countries get a sheet chosen by option type: the external debit type opens its
        // own sheet, and every other type opens the Banco Welderel sheet.
        viewDataBinding?.textviewAddNewExtDebitCard?.setOnClickListener {
            if (coreUserProfileHelper.countryCode() == "PE" || coreUserProfileHelper.countryCode() == "CO") {
                paymentOption?.let {
                    createCardCaptureIntent(it)
                }
            } else {
                if (paymentOption?.type == PaymentOptionType.EXTERNAL_DEBIT_CARD) {
                    paymentOption?.let {
                        AddExternalDebitCardBottomSheet.newInstance(it)
                            .show(childFragmentManager, javaClass.simpleName)
                    }
                } else {
                    paymentOption?.let {
                        AddWelderelDebitCardBottomSheet.newInstance(it)
                            .show(childFragmentManager, javaClass.simpleName)
                    }
                }
            }
        }

        // The notice about activating online purchases applies only to the capture-intent
        // countries, so it is hidden for every other country code.
        if (coreUserProfileHelper.countryCode() == "PE" || coreUserProfileHelper.countryCode() == "CO") {
            viewDataBinding?.textAlertMessage?.visibility = View.VISIBLE
            viewDataBinding?.textAlertMessage?.text =
                getText(R.string.alert_activate_purchase_online_on_external_cards)
        } else {
            viewDataBinding?.textAlertMessage?.visibility = View.GONE
        }

        // Copies the current page's card into the matching selected detail and into viewDataHolder
        // before calling the server. The shared state therefore already names this card even if
        // attaching it fails. The tap then asks the server to attach the card to the payment
        // intent. For any type other than these two, the tap does nothing.
        viewDataBinding?.buttonSelectCard?.setOnClickListener {
            if (paymentOption?.type == PaymentOptionType.EXTERNAL_DEBIT_CARD) {
                // selectedCardPosition comes from onPageSelected, so this is the card shown on the
                // page the user settled on.
                val selectedCard = savedCards[selectedCardPosition]
                with(paymentViewModel.selectedExternalDebitDetail) {
                    isCardSelected = true
                    selectedCardId = selectedCard.id
                    selectedCardLast4Digits = selectedCard.lastFourDigits
                    cardSelectedFromList = true
                    // cardSelectedFromList is set to true here, which separates a pick from the
                    // list from a just-saved card; callSaveCardAPI sets the same field to false.
                    needPIMtoBeCalled = NeedPIMtoBeCalled(selectedCardId, true)
                    source = selectedCard.source
                    paymentOptionIdForPaymentIntentMethodCreation =
                        selectedCard.paymentOptionIdForPaymentIntentMethodCreation
                    bin = selectedCard.bin
                }
                paymentViewModel.viewDataHolder.source = selectedCard.source
                paymentViewModel.viewDataHolder.paymentOptionIdForPaymentIntentMethodCreation =
                    selectedCard.paymentOptionIdForPaymentIntentMethodCreation
                // The option passed on is built from PaymentOption.EMPTY, with only the card's own
                // option id and the type filled in. setPaymentIntentMethod stores exactly this
                // option in viewDataHolder on success.
                setPaymentIntentMethod(
                    selectedCard.id,
                    PaymentOption.EMPTY.copy(
                        id = selectedCard.paymentOptionIdForPaymentIntentMethodCreation,
                        type = PaymentOptionType.EXTERNAL_DEBIT_CARD
                    )
                )
            } else if (paymentOption?.type == PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD) {
                // Performs the same steps as the external branch, but writes to
                // selectedBancoWelderelDetail and tags the built option with the Banco Welderel
                // type.
                val selectedCard = savedCards[selectedCardPosition]
                with(paymentViewModel.selectedBancoWelderelDetail) {
                    isCardSelected = true
                    selectedCardId = selectedCard.id
                    selectedCardLast4Digits = selectedCard.lastFourDigits
                    cardSelectedFromList = true
                    needPIMtoBeCalled = NeedPIMtoBeCalled(selectedCardId, true)
                    source = selectedCard.source
                    paymentOptionIdForPaymentIntentMethodCreation =
                        selectedCard.paymentOptionIdForPaymentIntentMethodCreation
                    bin = selectedCard.bin
                }
                paymentViewModel.viewDataHolder.source = selectedCard.source
                paymentViewModel.viewDataHolder.paymentOptionIdForPaymentIntentMethodCreation =
                    selectedCard.paymentOptionIdForPaymentIntentMethodCreation
                setPaymentIntentMethod(
                    selectedCard.id,
                    PaymentOption.EMPTY.copy(
                        id = selectedCard.paymentOptionIdForPaymentIntentMethodCreation,
                        type = PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD
                    )
                )
            }
        }

        // Items are added before the adapter is attached, so the pager's first layout already
        // contains every card.
        adapter?.addItems(savedCards)
        viewDataBinding?.viewpagerSwipeableCards?.adapter = adapter
        viewDataBinding?.viewpagerSwipeableCards?.makeViewPager2Swipeable()
        // onPageScrolled only logs. onPageSelected is the only place that updates
        // selectedCardPosition.
        viewDataBinding?.viewpagerSwipeableCards?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                checkoutLoggerHelper.i(
                    "Swipeable",
                    "onPageScrolled position $position positionOffset $positionOffset positionOffsetPixels $positionOffsetPixels"
                )
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                checkoutLoggerHelper.i(
                    "Swipeable",
                    "onPageSelected position $position"
                )
                // The position is stored before checkForFPayCard runs, because that method reads
                // the new position to decide the banner and the button label.
                selectedCardPosition = position
                checkForFPayCard(savedCards)
            }
        })

        // Preselect viewpager item, if any
        val selectedCardId = when (paymentViewModel.viewDataHolder.selectedOptionType) {
            // The type last stored in viewDataHolder decides which detail supplies the preselected
            // id. Any type other than the external debit one reads the Banco Welderel detail.
            PaymentOptionType.EXTERNAL_DEBIT_CARD -> {
                paymentViewModel.selectedExternalDebitDetail.selectedCardId
            }

            else -> {
                paymentViewModel.selectedBancoWelderelDetail.selectedCardId
            }
        }
        // Example: with cards A, B and C and a stored id of B, the index is 1. A stored id that
        // matches no card gives -1, and the pager stays on its first page.
        val selectedCardIndex = savedCards.indexOfFirst { it.id == selectedCardId }
        if (selectedCardIndex >= 0) {
            // Posting defers the jump until after the current main-thread work instead of doing it
            // during setup. The smooth scroll then fires onPageSelected, which sets
            // selectedCardPosition and the FPay UI for the preselected card.
            Handler(Looper.getMainLooper()).post {
                viewDataBinding?.viewpagerSwipeableCards?.setCurrentItem(
                    selectedCardIndex, true
                )
            }
        }
    }

    /**
     * Runs on every page change with the current list. When the selected card's source is "FPAY",
     * its option id is stored in viewDataHolder. The link banner is then shown only when the
     * banner is enabled and the user has an FPay account that is not yet linked. Every other case
     * hides the banner and restores the continue label. Example: a user already linked with FPay
     * who selects an FPAY card still sees the continue label.
     */
    internal fun checkForFPayCard(savedCards: List<SavedCard>) {
        // The position check short-circuits before indexing, so the initial -1 never reaches the
        // list.
        if (selectedCardPosition >= 0 && savedCards[selectedCardPosition].source == "FPAY") {
            isSourceFPay = true
            paymentViewModel.viewDataHolder.paymentOptionIdForPaymentIntentMethodCreation =
                savedCards[selectedCardPosition].paymentOptionIdForPaymentIntentMethodCreation
            if (checkoutUtility.shouldShowFpayBanner(
                    coreUserProfileHelper,
                    checkoutFeatureFlagHelper
                ) && !coreUserProfileHelper.isUserLinkedWithFPay() && coreUserProfileHelper.isUserHasFpayAccount()
            ) {
                setFPayCardUI()
            } else hideVinculationAlertTextAndSetButton()
        } else {
            isSourceFPay = false
            hideVinculationAlertTextAndSetButton()
        }
    }

    /**
     * Shows the banner with HTML-parsed text and relabels the select button. The button's click
     * handler is not changed, so the tap still runs the normal selection.
     */
    private fun setFPayCardUI() {
        viewDataBinding?.fPayCardAlertDialog?.root?.visibility = View.VISIBLE
        viewDataBinding?.fPayCardAlertDialog?.txtVwRegularProduct?.apply {
            this.text = HtmlCompat.fromHtml(
                String.format(getString(R.string.fpay_card_list_frag_text)), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            textSize = resources.getDimension(R.dimen.textsize_6sp)
        }
        viewDataBinding?.buttonSelectCard?.text = getString(R.string.link_and_pay)
    }

    /**
     * Counterpart of setFPayCardUI. It runs for every page that does not show the banner, so the
     * link label never carries over to another card.
     */
    private fun hideVinculationAlertTextAndSetButton() {
        viewDataBinding?.fPayCardAlertDialog?.root?.visibility = View.GONE
        viewDataBinding?.buttonSelectCard?.text = getString(R.string.text_continue)
    }

    private fun navigateToSeamlessPaymentFragment(fpayLinkUrl: String) {

    }

    /**
     * Only the positive button deletes the card. The negative and close callbacks are empty, so
     * they add nothing beyond what the dialog helper itself does on a tap.
     */
    override fun onDeleteCardClicked(cardDetails: SavedCard, type: PaymentOptionType) {
        AlertDialogHelper(
            requireActivity(),
            getString(R.string.delete_card),
            getString(R.string.delete_external_debit_card_info)
        ).apply {
            infoImage(R.drawable.ic_info_yellow)
            positiveButton(R.string.delete_card, {
                deleteCard(cardDetails, type)
            })
            negativeButton(R.string.msg_cancel, {
            })
            closeButton(R.drawable.ic_cross, {
            })
        }.create().show()
    }

    /**
     * Stores a just-captured card on the server. When the response lists that card under the
     * currently selected option, the method makes it the selection and returns to the previous
     * screen. For a guest, the option id and capture intent are parked in tempUnsavedPaymentMethod
     * before the call and appended to unsavedPaymentMethodList only on success, so a failed save
     * leaves that list unchanged.
     */
    internal fun callSaveCardAPI(
        captureIntentId: String,
        paymentOptionType: PaymentOptionType,
        paymentOptionId: String
    ) {
        if (!isUserLoggedIn()) {
            paymentViewModel.tempUnsavedPaymentMethod = UnsavedPaymentMethod(paymentOptionId, captureIntentId)
        }
        paymentViewModel.saveCard(captureIntentId, emptyMap(), paymentOptionType).observe(viewLifecycleOwner) {
            when (it) {
                is ResponseState.Loading -> {
                    showProgressDialog()
                }

                is ResponseState.Success -> {
                    dismissProgressDialog()
                    if (!isUserLoggedIn()) {
                        paymentViewModel.unsavedPaymentMethodList.add(paymentViewModel.tempUnsavedPaymentMethod)
                        paymentViewModel.tempUnsavedPaymentMethod = UnsavedPaymentMethod("")
                    }
                    val response = it.response as PaymentOptionViewState
                    // Only the first alert is used, and it is cast to CardTypeMismatchAlert. The
                    // warning does not stop the flow: the saved card is still looked up and
                    // selected afterwards.
                    if ((coreUserProfileHelper.countryCode() == "PE" || coreUserProfileHelper.countryCode() == "CO") && response.alerts.isNotEmpty()) {
                        showCardTypeMismatchAlertMessage(
                            requireContext(),
                            (response.alerts[0] as CardTypeMismatchAlert).paymentOptionName
                        )
                    }
                    // The option is matched by viewDataHolder.selectedOptionId and the card by the
                    // response's savedCardId. If either is missing, nothing is selected and the
                    // screen stays open.
                    if (response.optionsList.isNotEmpty()) {
                        val option = response.optionsList.firstOrNull { option ->
                            option.id == paymentViewModel.viewDataHolder.selectedOptionId
                        }
                        val card = option?.savedcardList?.firstOrNull { card -> card.id == response.savedCardId }
                        if (card != null) {
                            // A newly saved card gets emiNumber reset to 1 and
                            // cardSelectedFromList set to false. Only this branch records
                            // newlyAddedPaymentCardId, which deleteCard later compares with the
                            // selected external card for analytics.
                            if (paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.EXTERNAL_DEBIT_CARD) {
                                paymentViewModel.selectedExternalDebitDetail.isCardSelected = true
                                paymentViewModel.newlyAddedPaymentCardId = card.id
                                with(paymentViewModel.selectedExternalDebitDetail) {
                                    selectedCardId = card.id
                                    selectedCardLast4Digits = card.lastFourDigits
                                    emiNumber = 1
                                    bin = card.bin
                                    cardSelectedFromList = false
                                    needPIMtoBeCalled = NeedPIMtoBeCalled(selectedCardId, true)
                                    source = card.source
                                    paymentOptionIdForPaymentIntentMethodCreation =
                                        card.paymentOptionIdForPaymentIntentMethodCreation
                                }
                                paymentViewModel.viewDataHolder.source = card.source
                                paymentViewModel.viewDataHolder.paymentOptionIdForPaymentIntentMethodCreation =
                                    card.paymentOptionIdForPaymentIntentMethodCreation
                            } else if (paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD) {
                                // Sets the same selection fields on the Banco Welderel detail,
                                // without touching newlyAddedPaymentCardId.
                                with(paymentViewModel.selectedBancoWelderelDetail) {
                                    isCardSelected = true
                                    selectedCardId = card.id
                                    selectedCardLast4Digits = card.lastFourDigits
                                    emiNumber = 1
                                    cardSelectedFromList = false
                                    bin = card.bin
                                    needPIMtoBeCalled = NeedPIMtoBeCalled(selectedCardId, true)
                                    source = card.source
                                    paymentOptionIdForPaymentIntentMethodCreation =
                                        card.paymentOptionIdForPaymentIntentMethodCreation
                                }
                                paymentViewModel.viewDataHolder.source = card.source
                                paymentViewModel.viewDataHolder.paymentOptionIdForPaymentIntentMethodCreation =
                                    card.paymentOptionIdForPaymentIntentMethodCreation
                            }
                            // Runs only when the saved card was found. navigateUp leaves with the
                            // shared selection already updated.
                            navController.navigateUp()
                        }
                    } else {
                        checkoutLoggerHelper.e("Payment", "Save Card API returned empty payment options List")
                    }
                }

                is ResponseState.Error -> {
                    dismissProgressDialog()
                    // A session error asks the user to log in. After a successful login, the
                    // method starts a new capture intent rather than resending the old one;
                    // cancelling clears the payment intent state and leaves the screen.
                    if (it.errorType == ErrorType.UNAUTHORIZED) {
                        loginAndContinue(
                            unauthorizedUserAction = {
                                paymentOption?.let { option -> createCardCaptureIntent(option) }
                            },
                            cancelUnauthorizedUser = {
                                clearPaymentIntentIdAndNavigateUp()
                            }
                        )
                        return@observe
                    }
                    // A 404 whose first error code is RESOURCE_NOT_EXISTS sends the user to the
                    // cart and skips every later step, including handleErrorViewState.
                    if (it.httpErrorCode == 404 && it.errorBody.firstOrNull()?.code == "RESOURCE_NOT_EXISTS") {
                        navigateToCart()
                        return@observe
                    }
                    checkoutLoggerHelper.e("Payment", "Save Card Failure")
                    // The duplicate-card message depends on whether the user is linked with FPay.
                    // It is chosen before the code check but used only for
                    // SAVED_CARD_ALREADY_EXISTS_ERROR.
                    val messageId = if (coreUserProfileHelper.isUserLinkedWithFPay()) {
                        R.string.error_card_already_added
                    } else {
                        R.string.error_saved_card_already_exists
                    }
                    if (it.errorBody.firstOrNull()?.code == "SAVED_CARD_ALREADY_EXISTS_ERROR") {
                        // Both buttons simply go back. The dialog is not cancelable and has no
                        // close icon, so the user must acknowledge the duplicate through one of
                        // the buttons.
                        showErrorWithRetry(
                            requireContext(),
                            retryAction = { navController.navigateUp() },
                            buttonText = getString(R.string.payment_accept),
                            message = messageId,
                            cancelAction = { navController.navigateUp() },
                            isCancelable = false,
                            showCloseButton = false
                        )
                        return@observe
                    }
                    // Skipped when checkForMalformedCartError returns true. Otherwise the PSP
                    // mapping supplies the message, and an empty mapped message falls back to
                    // error_update_payment_method. Retry repeats the save with the same three
                    // arguments, and cancel goes back.
                    if (!checkForMalformedCartError(it.errorBody)) {
                        val currentOption = paymentViewModel.viewDataHolder.selectedOptionType
                        val errorMessage = checkForPSPErrorCodes(
                            errList = it.errorBody,
                            isExternalDebitCard = (currentOption == PaymentOptionType.CMR_CREDIT_CARD),
                            context = requireContext()
                        )
                        val errorMessageCode = if (errorMessage.message.isNotEmpty()) {
                            errorMessage.messageId
                        } else {
                            R.string.error_update_payment_method
                        }
                        showErrorWithRetry(
                            requireContext(),
                            retryAction = {
                                callSaveCardAPI(captureIntentId, paymentOptionType, paymentOptionId)
                            },
                            message = errorMessageCode,
                            cancelAction = { navController.navigateUp() }
                        )
                    }
                    // Reached by every error that did not return earlier, including the
                    // malformed-cart case.
                    handleErrorViewState(it, "SaveCardAPI")
                }
            }
        }
    }

    /**
     * Resets the payment intent id and the cached options list, then marks the external debit
     * detail as needing the payment intent method call again, and leaves. The needsPIMCall flag is
     * set on the existing NeedPIMtoBeCalled object rather than on a new one.
     */
    internal fun clearPaymentIntentIdAndNavigateUp() {
        paymentViewModel.paymentIntentId = ""
        paymentViewModel.optionsList = ArrayList()
        paymentViewModel.selectedExternalDebitDetail.needPIMtoBeCalled.needsPIMCall = true
        checkoutLoggerHelper.i(
            "Payment",
            " paymentIntentId and optionsList were cleared in clearPaymentIntentIdAndNavigateUp and redirecting to Payment Landing Page"
        )
        navController.navigateUp()
    }

    /**
     * Asks the server to cancel the payment through cancelBancoWelderelPayment. Whether that
     * succeeds or fails, it clears the same state as clearPaymentIntentIdAndNavigateUp and leaves.
     * The progress dialog is shown before observing, so the Loading branch has nothing to do.
     */
    internal fun deletePaymentIntentAndNavigateUp() {
        showProgressDialog()
        paymentViewModel.cancelBancoWelderelPayment().observe(viewLifecycleOwner) {
            when (it) {
                is ResponseState.Loading -> {}
                is ResponseState.Success -> {
                    dismissProgressDialog()
                    paymentViewModel.paymentIntentId = ""
                    paymentViewModel.optionsList = ArrayList()
                    paymentViewModel.selectedExternalDebitDetail.needPIMtoBeCalled.needsPIMCall = true
                    navController.navigateUp()
                }

                is ResponseState.Error -> {
                    dismissProgressDialog()
                    paymentViewModel.paymentIntentId = ""
                    paymentViewModel.optionsList = ArrayList()
                    paymentViewModel.selectedExternalDebitDetail.needPIMtoBeCalled.needsPIMCall = true
                    navController.navigateUp()
                }
            }
        }
    }

    /**
     * Attaches the card to the payment intent. Only on success are the option id, type and option
     * itself stored in viewDataHolder, so a failed call keeps the previous option there, while the
     * card fields the caller already wrote stay as written.
     */
    internal fun setPaymentIntentMethod(cardId: String, paymentOption: PaymentOption) {
        paymentViewModel.setPaymentIntentMethod(
            cardId,
            headerMapExternalDebitCard,
            false,
            paymentOption = paymentOption
        ).observe(viewLifecycleOwner) {
            when (it) {
                is ResponseState.Loading -> {
                    showProgressDialog()
                }

                is ResponseState.Success -> {
                    dismissProgressDialog()
                    paymentViewModel.viewDataHolder.selectedOptionId = paymentOption.id
                    paymentViewModel.viewDataHolder.selectedOptionType = paymentOption.type
                    paymentViewModel.viewDataHolder.paymentOption = paymentOption
                    // shouldGoToHomeOnBackPress acts as a one-shot flag. It is cleared before the
                    // jump to the payment landing page, so only the first success after it is set
                    // takes that route; otherwise the screen pops back.
                    if (paymentViewModel.shouldGoToHomeOnBackPress) {
                        paymentViewModel.shouldGoToHomeOnBackPress = false
                        navController.navigate(R.id.action_externalDebitCardListFragment_to_paymentLandingPageFragment)
                    } else {
                        navController.navigateUp()
                    }
                }
                is ResponseState.Error -> {
                    dismissProgressDialog()
                    // A session error is handed to the login flow, which replays the select tap on
                    // success, and nothing else runs for that error.
                    if (isUnauthorisedUser(it)) return@observe
                    // Errors accepted by checkForMalformedCartError get no retry dialog, but every
                    // non-session error still reaches handleErrorViewState.
                    if (!checkForMalformedCartError(it.errorBody)) {
                        handleErrorForPaymentIntentAPI(it, cardId, paymentOption)
                    }
                    handleErrorViewState(it)
                }
            }
        }
    }

    /**
     * Maps the error body through checkForPSPErrorCodes and shows a retry dialog. The dialog
     * carries the cart id and a timestamp formatted as month name, day, year and 24-hour time.
     * Retry first runs the error's own onRetry hook and then repeats the call with the same card
     * and option; cancel does nothing.
     */
    private fun handleErrorForPaymentIntentAPI(
        viewState: ResponseState.Error,
        cardId: String,
        paymentOption: PaymentOption
    ) {
        var errorMessageCode: Int
        val currentOption = paymentViewModel.viewDataHolder.selectedOptionType
        val errorMessage = checkForPSPErrorCodes(
            errList = viewState.errorBody,
            isExternalDebitCard = (currentOption == PaymentOptionType.CMR_CREDIT_CARD),
            context = requireContext()
        )
        errorMessageCode = if (errorMessage.message.isNotEmpty()) {
            errorMessage.messageId
        } else {
            R.string.error_update_payment_method
        }
        showErrorWithRetry(requireContext(), retryAction = {
            viewState.onRetry.onRetry()
            setPaymentIntentMethod(cardId, paymentOption)
        }, message = errorMessageCode, cancelAction = {}, cartId = coreUserProfileHelper.cartId, updatedDate = checkoutUtility.getCurrentDateAndTime(
            "MMMM dd, yyyy HH:mm:ss"
        ))
    }

    /**
     * Returns true after starting login for a session error. A successful login replays the select
     * tap through performClick, and a cancelled one pops back. The replayed action is always the
     * select tap, including when this is called from the order error path. Callers must stop
     * handling the error when this returns true.
     */
    private fun isUnauthorisedUser(it: ResponseState.Error): Boolean {
        if (it.errorType == ErrorType.UNAUTHORIZED) {
            loginAndContinue(unauthorizedUserAction = { viewDataBinding?.buttonSelectCard?.performClick() })
            {
                navController.navigateUp()
            }
            return true
        }
        return false
    }

    /**
     * Requests a capture intent for the option's type. It then opens AddCardBottomSheet with the
     * returned iframe URL and capture intent id, the model's success and failure URLs, and the
     * option's price, discount, icon flag and id.
     */
    internal fun createCardCaptureIntent(paymentOption: PaymentOption) {
        paymentViewModel.getCardCaptureIntent(paymentOption.type).observe(viewLifecycleOwner) {
            when (it) {
                is ResponseState.Loading -> {
                    showProgressDialog()
                }

                is ResponseState.Success -> {
                    dismissProgressDialog()
                    AddCardBottomSheet.newInstance(
                        url = (it.response as CaptureIntentViewState).iframeUrl,
                        captureIntentId = (it.response as CaptureIntentViewState).captureIntentId,
                        successUrl = paymentViewModel.successUrl,
                        failureUrl = paymentViewModel.failureUrl,
                        paymentOptionType = paymentOption.type,
                        price = paymentOption.price1,
                        discountPercentage = paymentOption.amount.discountPercentage,
                        showOuIcon = paymentOption.shouldShowPrice1OpportunityIcon,
                        paymentOptionId = paymentOption.id
                    )
                        .show(
                            childFragmentManager,
                            ExternalDebitCardListFragment::class.java.simpleName
                        )
                }

                is ResponseState.Error -> {
                    dismissProgressDialog()
                    handleCaptureIntentError(it, paymentOption)
                }
            }
        }
    }

    /**
     * Checks run in this order: session error, checkout-disallowed payment error, 404 with
     * RESOURCE_NOT_EXISTS, malformed cart, and finally the PSP-mapped retry dialog. The first
     * three return early, so handleErrorViewState runs only in the last two cases. The login retry
     * reads the fragment's paymentOption field rather than the parameter, while the dialog retry
     * uses the parameter.
     */
    private fun handleCaptureIntentError(
        it: ResponseState.Error,
        paymentOption: PaymentOption
    ) {
        var errorMessageCode: Int
        if (it.errorType == ErrorType.UNAUTHORIZED) {
            loginAndContinue(
                unauthorizedUserAction = {
                    this.paymentOption?.let { option -> createCardCaptureIntent(option) }
                },
                cancelUnauthorizedUser = {
                    navController.navigateUp()
                }
            )
            return
        } else {
            if (paymentViewModel.isCheckoutDisAllowedPaymentErrorExist(it.errorBody)) {
                showPaymentRedirectionToCartDialogAndes()
                return
            } else if (it.httpErrorCode == 404 && it.errorBody.firstOrNull()?.code == "RESOURCE_NOT_EXISTS") {
                navigateToCart()
                return
            }
            if (!checkForMalformedCartError(it.errorBody)) {
                val currentOption = paymentViewModel.viewDataHolder.selectedOptionType
                val errorMessage = checkForPSPErrorCodes(
                    errList = it.errorBody,
                    isExternalDebitCard = (currentOption == PaymentOptionType.CMR_CREDIT_CARD),
                    context = requireContext()
                )
                errorMessageCode = if (errorMessage.message.isNotEmpty()) {
                    errorMessage.messageId
                } else {
                    R.string.error_update_payment_method
                }
                showErrorWithRetry(requireContext(), retryAction = {
                    createCardCaptureIntent(paymentOption)
                }, message = errorMessageCode, cancelAction = {
                    navController.navigateUp()
                })
            }
        }
        handleErrorViewState(it)
    }

    /**
     * Creates the order, logs the response, and opens the confirmation screen on success. The two
     * ids are passed through only to compute the preferred-payment switch there and to rebuild the
     * same call on retry.
     */
    internal fun createOrder(selectedPaymentOptionId: String, selectedPaymentMethodId: String) {
        paymentViewModel.createOrder("", context = requireContext()).observe(viewLifecycleOwner) {
            when (it) {
                is ResponseState.Loading -> {
                    showProgressDialog()
                }

                is ResponseState.Success -> {
                    checkoutLoggerHelper.i(javaClass.simpleName, "Fpay /return redirection API Success: ${it.response}")
                    dismissProgressDialog()
                    navigateToOrderConfirmationScreen(
                        it.response as CreateOrderResponseViewState,
                        selectedPaymentOptionId,
                        selectedPaymentMethodId,
                        paymentViewModel.couponId
                    )
                }

                is ResponseState.Error -> {
                    dismissProgressDialog()
                    handleCreateOrderErrorScenario(it, selectedPaymentOptionId, selectedPaymentMethodId)
                }
            }
        }
    }

    /**
     * Session and malformed-cart errors stop here; unlike the other handlers, a malformed-cart
     * error also skips handleErrorViewState. Title, message and button label start as a generic
     * retry and are replaced together when the PSP mapping returns a non-empty message. Retry runs
     * onRetry and recreates the order, while cancel goes through deletePaymentIntentAndNavigateUp.
     */
    private fun handleCreateOrderErrorScenario(
        it: ResponseState.Error,
        selectedPaymentOptionId: String,
        selectedPaymentMethodId: String
    ) {
        if (isUnauthorisedUser(it)) return
        if (checkForMalformedCartError(it.errorBody)) return
        var title = R.string.we_are_sorry
        var message = R.string.error_payment_not_charged_title
        var buttonText = R.string.retry
        val currentOption = paymentViewModel.viewDataHolder.selectedOptionType
        val errorMessage = checkForPSPErrorCodes(
            errList = it.errorBody,
            isExternalDebitCard = (currentOption == PaymentOptionType.CMR_CREDIT_CARD),
            context = requireContext()
        )
        if (errorMessage.message.isNotEmpty()) {
            message = errorMessage.messageId
            buttonText = errorMessage.buttonTextId
            title = errorMessage.titleId
        }
        showErrorWithRetry(
            requireContext(),
            {
                it.onRetry.onRetry()
                createOrder(selectedPaymentOptionId, selectedPaymentMethodId)
            },
            getString(buttonText),
            title,
            message,
            { deletePaymentIntentAndNavigateUp() },
            false,
            false,
            cartId = coreUserProfileHelper.cartId,
            updatedDate = checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss"),
            isHtmlMessage = false
        )
        handleErrorViewState(it)
    }

    /**
     * Packs the order number, the partial cart id and the full response, together with the model's
     * preferred address, analytics map and coupon id, into the confirmation destination's
     * arguments. should_show_preferred_payment is computed at this point from the selected option
     * and card ids.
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
            "faPartialCartId" to successResponse.partialCartId,
            "orderResponse" to successResponse
        )
        navController.navigate(R.id.action_externalDebitCardListFragment_to_paymentConfirmationFragment, bundle)
    }

    /**
     * Deletes the card by id and source, clears any selection that pointed to it, and rebuilds the
     * page list from the options returned by the server.
     */
    internal fun deleteCard(cardDetails: SavedCard, type: PaymentOptionType) {
        paymentViewModel.deleteCard(cardDetails.id, cardDetails.source, type)
            .observe(viewLifecycleOwner) {
                run {
                    when (it) {
                        is ResponseState.Loading -> {
                            showProgressDialog()
                        }

                        is ResponseState.Success -> {
                            // Both flags are computed before the selection is cleared below, so
                            // the analytics event still treats the deleted card as selected if it
                            // was.
                            val isPreferredCard =
                                paymentViewModel.preferredPaymentType == PaymentOptionType.EXTERNAL_DEBIT_CARD
                            val shouldShowPreferredPayment =
                                paymentViewModel.newlyAddedPaymentCardId == paymentViewModel.selectedExternalDebitDetail.selectedCardId
                            checkoutAnalyticsHelper.onDeleteCard(
                                paymentViewModel.orderSummaryPrice?.cartAlerts
                                    ?: emptyList(),
                                paymentViewModel.cartProductList,
                                paymentViewModel.orderSummaryPrice,
                                PaymentOptionType.EXTERNAL_DEBIT_CARD,
                                true,
                                paymentViewModel.selectedExternalDebitDetail.source,
                                isPreferredCard,
                                shouldShowPreferredPayment,
                                paymentViewModel.selectedExternalDebitDetail.emiNumber,
                                true,
                                paymentViewModel.selectedExternalDebitDetail.deferredMonth,
                                paymentViewModel.typeOfUser,
                                cardDetails.bin,
                                paymentViewModel.cartId
                            )
                            checkoutLoggerHelper.e(
                                "Payment",
                                "Delete ${paymentViewModel.viewDataHolder.selectedOptionType} Success : ${it.response}"
                            )
                            // The response replaces the model's cached options list. The option
                            // whose cards are read is chosen by viewDataHolder's type, and any
                            // type other than the external debit one means Banco Welderel.
                            paymentViewModel.optionsList =
                                (it.response as PaymentOptionViewState).optionsList as ArrayList<PaymentOption>
                            val option: PaymentOption?
                            option = if (paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.EXTERNAL_DEBIT_CARD) {
                                paymentViewModel.optionsList.firstOrNull { it.type == PaymentOptionType.EXTERNAL_DEBIT_CARD }
                            } else {
                                paymentViewModel.optionsList.firstOrNull { it.type == PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD }
                            }
                            checkoutLoggerHelper.i(
                                "Payment",
                                "Clearing selected card after its delete operation"
                            )
                            // Only the detail whose selected id equals the deleted card's id is
                            // cleared. If the id matches neither detail, both selections stay as
                            // they were.
                            if (cardDetails.id == paymentViewModel.selectedExternalDebitDetail.selectedCardId) {
                                clearSelectedWebpayCardUponDelete()
                            } else if (cardDetails.id == paymentViewModel.selectedBancoWelderelDetail.selectedCardId) {
                                clearSelectedBancoCardUponDelete()
                            }
                            dismissProgressDialog()
                            // Example: with three cards, deleting one and receiving a response
                            // that lists two gives a two-page list. When no cards remain, the
                            // screen pops back; a missing option counts as having no cards.
                            savedCards = ArrayList(option?.savedcardList ?: emptyList())
                            if (savedCards.isEmpty()) {
                                checkoutLoggerHelper.i(
                                    "Payment",
                                    "Returning to landing page as all the saved cards are deleted"
                                )
                                navController.navigateUp()
                            }
                            adapter?.addItems(savedCards)
                        }

                        is ResponseState.Error -> {
                            dismissProgressDialog()
                            // After a successful login, the current list is re-added to the
                            // adapter, but the delete itself is not resent.
                            if (it.errorType == ErrorType.UNAUTHORIZED) {
                                loginAndContinue(
                                    unauthorizedUserAction = {
                                        adapter?.addItems(savedCards)
                                    },
                                    cancelUnauthorizedUser = {
                                        navController.navigateUp()
                                    }
                                )
                                return@observe
                            } else if (it.httpErrorCode == 404 && it.errorBody.firstOrNull()?.code == "RESOURCE_NOT_EXISTS") {
                                navigateToCart()
                            }
                            handleErrorViewState(it, "DeleteExtDebit")
                            if (checkForMalformedCartError(it.errorBody)) {
                                return@observe
                            }
                            // Retry resends the same delete with the same card and type; cancel
                            // does nothing.
                            showErrorWithRetry(requireContext(), retryAction = {
                                deleteCard(cardDetails, type)
                            }, message = R.string.error_update_payment_method, cancelAction = {}, cartId = coreUserProfileHelper.cartId, updatedDate = checkoutUtility.getCurrentDateAndTime(
                                "MMMM dd, yyyy HH:mm:ss"
                            ))
                        }
                    }
                }
            }
    }

    /**
     * Blanks the external debit selection and stores a NeedPIMtoBeCalled holding false, so the
     * detail no longer refers to the deleted card. Other fields, such as source and bin, are left
     * as they were.
     */
    private fun clearSelectedWebpayCardUponDelete() {
        with(paymentViewModel.selectedExternalDebitDetail) {
            isCardSelected = false
            selectedCardId = ""
            selectedCardLast4Digits = ""
            needPIMtoBeCalled = NeedPIMtoBeCalled("", false)
        }
    }

    /**
     * Performs the same reset on the Banco Welderel detail.
     */
    private fun clearSelectedBancoCardUponDelete() {
        with(paymentViewModel.selectedBancoWelderelDetail) {
            isCardSelected = false
            selectedCardId = ""
            selectedCardLast4Digits = ""
            needPIMtoBeCalled = NeedPIMtoBeCalled("", false)
        }
    }

    /**
     * Returns whatever the base class decides, after the flag has been set.
     */
    override fun onBackPressed(): Boolean {
        // The flag is set unless both the external and Banco Welderel details have a card
        // selected.
        if (!paymentViewModel.selectedExternalDebitDetail.isCardSelected || !paymentViewModel.selectedBancoWelderelDetail.isCardSelected) {
            paymentViewModel.backPressedWithoutSelectingCard = true
        }
        return super.onBackPressed()
    }

    /**
     * Removes the given products from the cart once the connection check passes, then runs
     * onUpdateCallback. On error, both login and retry repeat the whole call with the same
     * products and callback; the login cancel lambda is empty.
     */
    internal fun deleteMultipleItems(products: List<CartProduct>, onUpdateCallback: () -> Unit = {}) {
        doOnNetworkConnected(
            connected = {
                cartViewModel.deleteMultipleItems(products).observe(viewLifecycleOwner) {
                    run {
                        when (it) {
                            is ResponseState.Loading -> {
                                // The blurred progress dialog is skipped while cartViewModel
                                // reports that a move to save-later is in progress.
                                if (cartViewModel.isProductBeingMovedToSaveLater.not()) {
                                    showProgressDialogWithBlurBackground(viewDataBinding?.root)
                                }
                            }
                            is ResponseState.Success -> {

                                onUpdateCallback.invoke()
                            }
                            is ResponseState.Error -> {
                                checkoutLoggerHelper.i("CheckoutLoadingDialog", "called by ${this.javaClass.simpleName} deleteMultipleItems")
                                dismissProgressDialog()

                                if (it.errorType == ErrorType.UNAUTHORIZED) {
                                    loginAndContinue(unauthorizedUserAction = { deleteMultipleItems(products, onUpdateCallback) }) {
                                    }
                                } else
                                    showErrorWithRetry(
                                        requireActivity(),
                                        retryAction = { deleteMultipleItems(products, onUpdateCallback) },
                                        cartId = coreUserProfileHelper.cartId,
                                        updatedDate = checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss")
                                    )
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Guests are sent to login first, with false as the first argument, and the same call is
     * repeated afterwards. Logged-in users go through the connection check and get the same error
     * handling as deleteMultipleItems.
     */
    internal fun moveToSaveLater(products: List<CartProduct>, onUpdateCallback: () -> Unit = {}) {
        if (isUserLoggedIn()) {
            doOnNetworkConnected(
                connected = {
                    cartViewModel.moveToSaveLater(products).observe(viewLifecycleOwner) {
                        run {
                            when (it) {
                                is ResponseState.Loading -> {
                                    showProgressDialogWithBlurBackground(viewDataBinding?.root)
                                }
                                is ResponseState.Success -> {
                                    onUpdateCallback.invoke()
                                }
                                is ResponseState.Error -> {
                                    checkoutLoggerHelper.i("CartSavedLater", "called by ${this.javaClass.simpleName} moveToSaveLater")
                                    dismissProgressDialog()
                                    if (it.errorType == ErrorType.UNAUTHORIZED) {
                                        loginAndContinue(unauthorizedUserAction = { moveToSaveLater(products, onUpdateCallback) }) {
                                        }
                                    } else
                                        showErrorWithRetry(
                                            requireActivity(),
                                            retryAction = { moveToSaveLater(products, onUpdateCallback) },
                                            cartId = coreUserProfileHelper.cartId,
                                            updatedDate = checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss")
                                        )
                                }
                            }
                        }
                    }
                }
            )
        } else {
            loginAndContinue(false, unauthorizedUserAction = {
                moveToSaveLater(products, onUpdateCallback)
            })
        }
    }

    private fun commitPaymentIntentMethod() {
        val commitPaymentIntentAPI = {
            createOrder(
                paymentViewModel.viewDataHolder.selectedOptionId,
                paymentViewModel.selectedExternalDebitDetail.selectedCardId
            )
        }
        if (checkoutFirebaseHelper.isPaymentReservation()) {
            reserveDeliveryGroup { commitPaymentIntentAPI.invoke() }
        } else commitPaymentIntentAPI.invoke()
    }



    /**
     * Reserves the delivery group named by the activity intent's "promiseId" extra and hands the
     * result, together with onSuccess, to the success or error handler. An empty cart id sends the
     * user to the cart instead. When the extra is missing, nothing happens.
     */
    private fun reserveDeliveryGroup(onSuccess: () -> Unit) {
        if (paymentViewModel.fetchCartId().isNotEmpty()) {
            activity?.intent?.getStringExtra("promiseId")?.let { promiseId ->
                doOnNetworkConnected(connected = {
                    shippingViewModel.reserveDeliveryGroup(promiseId).observe(viewLifecycleOwner) { state ->
                        when (state) {
                            is ResponseState.Loading -> {
                                showProgressDialog()
                            }
                            is ResponseState.Success -> {
                                dismissProgressDialog()
                                handleReservedDeliveryGroupSuccessScenario(state, onSuccess)
                            }
                            is ResponseState.Error -> {
                                dismissProgressDialog()
                                handleReservedDeliveryGroupErrorScenario(state, onSuccess)
                            }
                        }
                    }
                })
            }
        } else {
            navigateToCart()
        }
    }

    /**
     * Checks run in this order: a malformed cart returns at once; a session error starts login and
     * then retries the reservation; a 404 with RESOURCE_NOT_EXISTS goes to the cart; four codes
     * are treated as an expired promise, whose alert pops back. Anything else is logged and
     * offered a retry of the same reservation.
     */
    private fun handleReservedDeliveryGroupErrorScenario(
        it: ResponseState.Error,
        onSuccess: () -> Unit
    ) {
        val errorCode = it.errorBody.firstOrNull()?.code
        if (checkForMalformedCartError(it.errorBody)) {
            return
        } else if (it.errorType == ErrorType.UNAUTHORIZED) {
            loginAndContinue(unauthorizedUserAction = {
                reserveDeliveryGroup(onSuccess)
            }, cancelUnauthorizedUser = {
                navController.navigateUp()
            })
            return
        } else if (it.httpErrorCode == 404 && errorCode == "RESOURCE_NOT_EXISTS") {
            navigateToCart()
            return
        } else if (errorCode == "RESOURCE_CONFLICT" || errorCode == "SHIPPING_AGGREGATOR_PROMISE_NOT_FOUND" || errorCode == "SHIPPING_AGGREGATOR_SLOT_VALIDATION_ERROR" || errorCode == "CHECKOUT_PROMISE_ID_MISMATCH") {
            // Promise expires case
            showPromiseIDExpiryAlert(requireContext(),
                cartId = coreUserProfileHelper.cartId,
                updatedDate = checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss"),
                callback = {
                    findNavController().navigateUp()
                })
        } else {
            checkoutLoggerHelper.e(this::class.java.simpleName, it.errorType.name)
            showErrorWithRetry(
                context,
                retryAction = {
                    reserveDeliveryGroup(onSuccess)
                },
                cartId = coreUserProfileHelper.cartId,
                updatedDate = checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss")
            )
        }
    }

    /**
     * Alerts take priority over the status. With any alert, the popup is shown and onSuccess is
     * not called. Without alerts, onSuccess runs only for STATUS_RESERVED, and any other status
     * shows an unknown-error toast.
     */
    private fun handleReservedDeliveryGroupSuccessScenario(
        it: ResponseState.Success<FAReservedDeliverygroupViewState>,
        onSuccess: () -> Unit
    ) {
        // The fingerprint session id is requested, keyed by the reservation number, only when
        // marketplace checkout is off and a reservation number came back.
        if (checkoutFeatureFlagHelper.isMarketPlaceCheckoutEnabled().not()) {
            if (it.response.reservationNumber.isNotEmpty()) {
                trustDefenderManager.getFingerPrintSessionId(it.response.reservationNumber, checkoutFirebaseHelper.cyberSourceConfig())
            }
        }

        if (it.response.alertList.isNotEmpty()) { // showing alert dialog
            showReservationAlertPopup(it.response.alertList, it.response.reservedDeliveryGroup)
        } else if (it.response.reservationStatus == ReservationType.STATUS_RESERVED.status) {
            onSuccess.invoke()
        } else showToast(R.string.unknown_error)
    }

    /**
     * Picks one dialog from the alert codes. Any "Inventory Shortage" alert takes priority over
     * "Capacity Shortage", and a list with neither code gets the systematic-failure dialog.
     * Messages come from catalystTitleConfig, with separate texts when the selected type is gift
     * card or Banco Welderel debit.
     */
    private fun showReservationAlertPopup(
        alertList: List<Alert>,
        reservedDeliveryGroup: List<ReservedDeliveryGroup>
    ) {
        // Built once and shared by the partial-stock, capacity and failure dialogs as their route
        // back to shipping.
        val navigateToShippingcallback = {
            findNavController().navigate(R.id.action_externalDebitCardListFragment_to_checkoutShipping)
        }
        if (alertList.any { it.alertCode == "Inventory Shortage" }) {
            // The shortage count is compared with the cart's product count. Example: 5 products
            // with 5 shortage alerts gives the complete dialog, which offers only the cart; 2
            // alerts gives the partial dialog.
            val errorCount = alertList.count { it.alertCode == "Inventory Shortage" }
            if (errorCount == paymentViewModel.cartProductList.size) {
                // Gift card and Banco Welderel debit share the same inventory messages. A null
                // config falls back to an empty message.
                val paymentMessage = if (paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.GIFT_CARD || paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD)
                    catalystTitleConfig.bancoWelderelInventoryShortageMessage ?: ""
                else catalystTitleConfig.paymentInventoryShortageMessage ?: ""
                // The button label falls back to the local back-to-cart string when the config has
                // none.
                showCompleteOutOfStockForPaymentreservation(
                    context = requireContext(),
                    title = R.string.products_not_available,
                    message = paymentMessage,
                    primaryButton = catalystTitleConfig.backToCartButton ?: getString(R.string.back_to_cart),
                    callback = {
                        navigateToCart()
                    },
                    catalystConfig = catalystTitleConfig,
                    cartId = coreUserProfileHelper.cartId,
                    updatedDate = checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss")
                )
            } else {
                var message = ""
                val paymentMessage2 = if (paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.GIFT_CARD || paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD)
                    catalystTitleConfig.bancoWelderelInventoryPartialErrorMessage
                else catalystTitleConfig.paymentInventoryPartialErrorMessage
                // Gift card and Banco Welderel debit use the configured partial message alone.
                // Other types prefix it with the formatted counts: 2 missing of 5 fills the
                // formatter with 2 and 5, followed by a space and the configured text.
                message = if (paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.GIFT_CARD || paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD) {
                    paymentMessage2 ?: ""
                } else
                    String.format(
                        getString(R.string.shipping_partial_products_not_available_description_formatter_payment),
                        errorCount,
                        paymentViewModel.cartProductList.size
                    ) + " " + paymentMessage2
                // The unavailable products come only from the shortage alerts. The first action
                // deletes them and then goes to shipping; the second goes to the cart.
                val productsNotAvailable = paymentViewModel.getProductsFromAlert(alertList.filter { it.alertCode == "Inventory Shortage" })

                showPartialOutOfStockForPaymentReservation(
                    requireContext(),
                    R.string.finalize_purchase_error,
                    productsNotAvailable,
                    message,
                    {
                        deleteMultipleItems(productsNotAvailable, navigateToShippingcallback)
                    },
                    {
                        navigateToCart()
                    },
                    catalystTitleConfig,
                    coreUserProfileHelper.cartId,
                    checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss")
                )
            }
        } else if (alertList.any { it.alertCode == "Capacity Shortage" }) {
            val paymentMessage = if (paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.GIFT_CARD || paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD)
                catalystTitleConfig.paymentCapacityShortageMessageBancoWelderel
            else catalystTitleConfig.paymentCapacityShortageMessage
            // The dialog cannot be cancelled by back or by an outside touch, so the close icon and
            // the change-date button are the only exits. Both go to the cart when
            // navigateToCartReservationAlertFlagFromRC is set and to shipping otherwise, then
            // dismiss.
            ReservationAlertPopUpDialog(requireContext(), R.string.choose_another_delivery_date).apply {
                setDescription(paymentMessage ?: "", false)
                setIconRes(R.drawable.ic_yellow_alert)
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setCloseClickListener { view: View, dialog: ReservationAlertPopUpDialog ->
                    if (paymentViewModel.navigateToCartReservationAlertFlagFromRC) {
                        navigateToCart()
                        dialog.dismiss()
                    } else {
                        navigateToShippingcallback.invoke()
                        dialog.dismiss()
                    }

                }

                // The plural title is used when more than one delivery group has a capacity error.
                // The same filtered list, cast to ArrayList, fills the product list.
                setProductAvailableTitle(paymentViewModel.getReservedDeliveryGroupListCapacityError(reservedDeliveryGroup).size > 1)
                setRecyclerView(paymentViewModel.getReservedDeliveryGroupListCapacityError(reservedDeliveryGroup) as ArrayList, ReservationAlertProductDeliveryDetailAdapter(paymentViewModel, checkoutUtility))
                addButtons(
                    Pair(getString(R.string.change_date), View.OnClickListener {
                        if (paymentViewModel.navigateToCartReservationAlertFlagFromRC) {
                            navigateToCart()
                            dismiss()
                        } else {
                            navigateToShippingcallback.invoke()
                            dismiss()
                        }
                    }
                    )
                )
                show()
            }
        } else {
            // Gift card and Banco Welderel debit get their own failure text and title. The retry
            // button goes back to shipping rather than repeating the reservation.
            val paymentMessage = if (paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.GIFT_CARD || paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD)
                catalystTitleConfig.paymentSystematicFailureMessageBancoWelderel
            else catalystTitleConfig.paymentSystematicFailureMessage
            val title = if (paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.GIFT_CARD || paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD)
                R.string.problem_with_purchase
            else R.string.something_not_right
            showCompleteOutOfStockForPaymentreservation(
                context = requireContext(),
                title = title,
                message = paymentMessage ?: "",
                primaryButton = getString(R.string.try_again_payment),
                callback = {
                    navigateToShippingcallback.invoke()
                },
                catalystConfig = catalystTitleConfig,
                cartId = coreUserProfileHelper.cartId,
                updatedDate = checkoutUtility.getCurrentDateAndTime("MMMM dd, yyyy HH:mm:ss")
            )
        }
    }


}
