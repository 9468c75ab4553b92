/*
 * Shows a swipeable pager of saved gift cards during checkout and runs the network steps around
 * them: checking the swiped card's balance, adding a card, deleting one, opening card capture, and
 * creating the payment intent that leads to the split-payment screen. All state lives in the
 * activity-scoped PaymentViewModel. In onViewCreated the fragment registers two callbacks on the
 * view model's pagerSwipedItem field, and it must remove them in onDestroyView or onBackPressed
 * before clearSwipedItem replaces that field. Each network method observes a ResponseState
 * LiveData on the view lifecycle: it shows progress on Loading and acts on Success. On Error most
 * follow one chain: log in again and retry on UNAUTHORIZED, go to the cart on a 404
 * RESOURCE_NOT_EXISTS, then show a dialog unless checkForMalformedCartError claims the error.
 */
package com.welderel.checkout.payment.ui.giftcard

import android.os.Bundle
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.welderel.checkout.BR
import com.welderel.checkout.R
import com.welderel.checkout.base.BaseMvvmFragmentCC
import com.welderel.checkout.base.helper.CheckoutAnalyticsHelper
import com.welderel.checkout.base.helper.CheckoutFeatureFlagHelper
import com.welderel.checkout.base.utils.AlertDialogHelper
import com.welderel.checkout.base.utils.makeViewPager2Swipeable
import com.welderel.checkout.base.views.toolbar.FragmentToolbar
import com.welderel.checkout.cart.util.showErrorWithRetry
import com.welderel.checkout.databinding.FragmentSwipeableGiftCardListCcBinding
import com.welderel.checkout.payment.models.NeedPIMtoBeCalled
import com.welderel.checkout.payment.models.PaymentSelectedData
import com.welderel.checkout.payment.ui.bottomsheet.AddCardBottomSheet
import com.welderel.checkout.payment.ui.bottomsheet.AddGiftCardBottomSheet
import com.welderel.checkout.payment.util.PaymentUtil
import com.welderel.checkout.payment.viewmodel.PaymentViewModel
import core.mobile.cart.model.apirequest.postdata.UnsavedPaymentMethod
import core.mobile.common.ErrorType
import core.mobile.common.ResponseState
import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.PaymentOption
import core.mobile.payment.viewstate.PaymentOptionViewState
import core.mobile.payment.viewstate.SavedGiftCard
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The network methods are internal, so other code in the module can call them. Inside this class,
 * addGiftCard chains into the three-argument validation, and that validation can chain into
 * setInsufficientBalanceGiftCardPaymentIntentMethod.
 */
class GiftCardListFragment :
    BaseMvvmFragmentCC<FragmentSwipeableGiftCardListCcBinding, PaymentViewModel>() {

    /**
     * Scoped to the activity, so the gift-card list, the swiped item and the selection written
     * here stay readable by other fragments that take the same activity-scoped view model.
     */
    val paymentViewModel: PaymentViewModel by activityViewModels { viewModelFactory }

    /**
     * Assigned only in initGiftCardAdapter. initObserver and deleteGiftCard read it, so
     * onViewCreated must call initGiftCardAdapter first, or the lateinit read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var giftAdapter: GiftCardsListAdapter

    lateinit var checkoutFeatureFlagHelper: CheckoutFeatureFlagHelper

    /**
     * Read from the "paymentOption" argument in onViewCreated. Only the add-new-gift-card click in
     * the "PE" country branch uses it, and when it is null that click does nothing.
     */
    private var paymentOption: PaymentOption? = null

    /**
     * Not assigned within this class. deleteGiftCard and addGiftCard read it on Success, so it
     * must be set by then or the lateinit read throws.
     */
    lateinit var checkoutAnalyticsHelper: CheckoutAnalyticsHelper

    /** Validates the swiped-to card (its balance against the total); registered before selectedGiftCardCallback. */
    private val validateGiftCardCallback = SelectedGiftCardCallback(this)

    /**
     * Registered second on pagerSwipedItem. A property change on that field re-enables the select
     * button, including after the one-argument validation disabled it on an error. ObservableField
     * notifies only when set receives a value different from the current one, so setting the same
     * card again leaves the button unchanged.
     */
    private val selectedGiftCardCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            viewDataBinding?.buttonSelectGiftcard?.isEnabled = true
        }
    }

    /**
     * Returns the activity-scoped instance, so the base class and the layout's paymentViewModel
     * binding variable work on the same object this fragment changes.
     */
    override fun getViewModel(): PaymentViewModel = paymentViewModel

    override fun getLayoutId() = R.layout.fragment_swipeable_gift_card_list_cc

    override fun getBindingVariable() = BR.paymentViewModel

    override fun buildToolbar(): FragmentToolbar {
        return FragmentToolbar.Builder()
            .withType(9)
            .withTitle(R.string.gift_card_title)
            .build()
    }

    /**
     * The callbacks are removed while pagerSwipedItem still refers to the field they were added
     * to. clearSwipedItem then replaces that field. In the reverse order both callbacks would stay
     * attached to the discarded field, and validateGiftCardCallback would keep its reference to
     * this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        paymentViewModel.pagerSwipedItem.removeOnPropertyChangedCallback(validateGiftCardCallback)
        paymentViewModel.pagerSwipedItem.removeOnPropertyChangedCallback(selectedGiftCardCallback)
        clearSwipedItem()
    }

    /**
     * Runs the same cleanup as onDestroyView, earlier, when back is pressed, and returns false
     * without navigating itself. When onDestroyView later repeats the removal, it targets the
     * fresh field created here.
     */
    override fun onBackPressed(): Boolean {
        paymentViewModel.pagerSwipedItem.removeOnPropertyChangedCallback(validateGiftCardCallback)
        paymentViewModel.pagerSwipedItem.removeOnPropertyChangedCallback(selectedGiftCardCallback)
        clearSwipedItem()
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both callbacks are added before the first card is set further down, so that first set
        // already triggers validation and enables the select button.
        paymentViewModel.pagerSwipedItem.addOnPropertyChangedCallback(validateGiftCardCallback)
        paymentViewModel.pagerSwipedItem.addOnPropertyChangedCallback(selectedGiftCardCallback)
        // A missing "savedGiftCards" argument gives an empty list, which leaves the pager empty
        // with no card swiped.
        val savedGiftCards =
            arguments?.getParcelableArrayList<SavedGiftCard>("savedGiftCards") ?: arrayListOf()
        // Copied into a new ObservableArrayList stored on the view model. deleteGiftCard later
        // clears and refills this same instance rather than replacing it.
        val giftCards = ObservableArrayList<SavedGiftCard>()
        giftCards.addAll(savedGiftCards)
        paymentViewModel.giftCardList = giftCards
        // The adapter is created first because initObserver reads giftAdapter.
        initGiftCardAdapter()
        initObserver()
        this.paymentOption = arguments?.get("paymentOption") as? PaymentOption

        // Starts card capture when the country code is "PE" and paymentOption was supplied.
        // Otherwise it opens AddGiftCardBottomSheet, tagged with this class's simple name.
        viewDataBinding?.tvAddNewGiftCard?.setOnClickListener {
            if (coreUserProfileHelper.countryCode() == "PE") {
                paymentOption?.let {
                    createCardCaptureIntent(it)
                }
            } else {
                // show add giftcard bottom sheet
                AddGiftCardBottomSheet.newInstance().show(
                    childFragmentManager,
                    GiftCardListFragment::class.java.simpleName
                )
            }
        }

        viewDataBinding?.buttonSelectGiftcard?.setOnClickListener {
            // continue forward with selected giftcard
            // make a call to payment intent first
            val card = paymentViewModel.pagerSwipedItem.get()
            // Marks the selection source as CATALYST_SOURCE, the same value addGiftCard reports to
            // analytics.
            paymentViewModel.viewDataHolder.source = CATALYST_SOURCE
            paymentViewModel.selectedGiftCardDetail.set(card)
            paymentViewModel.selectedGiftCardPIMDetail.needPIMtoBeCalled =
                NeedPIMtoBeCalled(card?.id ?: "", true)
            // Uses the id of the first GIFT_CARD option in optionsList. If there is none, the let
            // body is skipped and the click ends after updating the selection, with no progress,
            // request or navigation. The intent goes out with an empty capture intent id and an
            // otherwise empty PaymentOption that carries only that id and the GIFT_CARD type.
            paymentViewModel.optionsList.firstOrNull { it.type == PaymentOptionType.GIFT_CARD }?.id?.let { paymentOptionId ->
                setPaymentIntentMethod(
                    "",
                    card,
                    PaymentOption.EMPTY.copy(
                        id = paymentOptionId,
                        type = PaymentOptionType.GIFT_CARD,
                    ),
                )
            }
        }

        // Setting the first card fires both callbacks registered above. For example, with three
        // saved cards the first becomes the swiped item and is validated at once. With none,
        // nothing is set and the callbacks leave the select button alone.
        if (savedGiftCards.isNotEmpty()) {
            paymentViewModel.pagerSwipedItem.set(savedGiftCards.first())
        }
        // Gift cards entered in AddGiftCardBottomSheet are added while the view lives.
        viewLifecycleOwner.lifecycleScope.launch { collectGiftCardFlow(this@GiftCardListFragment) }
        // Null values are skipped, true clears the swiped item and the cart, and false is ignored.
        // The collector runs on the view lifecycle scope and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            paymentViewModel.deleteAccountCacheValue.filterNotNull().collect {
                if (it) {
                    checkoutLoggerHelper.i(
                        "Payment",
                        "Handling user deletion from Account details page from GiftCard screen, finishing all payment page."
                    )
                    clearSwipedItem()
                    paymentViewModel.clearCart()
                }
            }
        }
    }

    /**
     * Replaces the field with a fresh empty ObservableField instead of setting null. No callback
     * fires, and a listener still attached to the old field never hears of the change. The next
     * onViewCreated registers on the new field.
     */
    private fun clearSwipedItem() {
        paymentViewModel.run {
            pagerSwipedItem = ObservableField<SavedGiftCard>()
        }
    }

    /**
     * Fills the adapter from the view model list before attaching it to the pager. After each
     * successful delete that leaves cards, deleteGiftCard calls addItems again with the refilled
     * list.
     */
    private fun initGiftCardAdapter() {
        giftAdapter = GiftCardsListAdapter()
        giftAdapter.addItems(paymentViewModel.giftCardList)
        viewDataBinding?.viewpagerSwipeableCards?.run {
            makeViewPager2Swipeable()
            adapter = giftAdapter
        }
    }

    /**
     * Each emission of deleteGiftCardLiveData carries the card whose deletion was requested in the
     * pager, and each one opens a confirmation dialog. Observing on viewLifecycleOwner ties the
     * observer to the view.
     */
    private fun initObserver() {
        giftAdapter.deleteGiftCardLiveData.observe(viewLifecycleOwner) { giftcard ->
            showDeleteAlertDialog(giftcard)
        }
    }

    /**
     * Nothing is deleted until the positive button is pressed. The negative button's action is
     * empty.
     */
    private fun showDeleteAlertDialog(giftcard: SavedGiftCard) {

        val builder =
            AlertDialogHelper(
                requireActivity(),
                getString(R.string.delete_gift_card_or_boyfriend_card),
                getString(R.string.are_you_sure_you_want_to_delete_this_gift_card)
            )
        builder.infoImage(R.drawable.ic_info_yellow)
        builder.positiveButton(R.string.remove) {
            deleteGiftCard(giftcard, PaymentOptionType.GIFT_CARD)
        }
        builder.negativeButton(R.string.cancel) { }
        builder.closeButton(R.drawable.ic_cross)
        builder.create().show()
    }

    /**
     * Deletes a card on the server and rebuilds local state from the returned options list.
     * paymentOptionType goes to the request and to the retry calls, while the analytics event
     * always reports GIFT_CARD.
     */
    internal fun deleteGiftCard(giftcard: SavedGiftCard, paymentOptionType: PaymentOptionType) {
        paymentViewModel.deleteCard(giftcard.id, paymentOptionType = paymentOptionType)
            .observe(viewLifecycleOwner) { response ->
                val checkoutLoggerHelper = checkoutLoggerHelper
                when (response) {
                    is ResponseState.Loading -> {
                        showProgressDialog()
                    }

                    is ResponseState.Success -> {
                        checkoutLoggerHelper.e("DeleteGiftCard", " Success : " + response.response)
                        // Both analytics flags are computed before the selection is cleared
                        // further down. isNewlyAddedCard compares newlyAddedPaymentCardId with the
                        // id of the current selection, not with the id of the deleted card.
                        val isPreferredPaymentOption =
                            paymentViewModel.preferredPaymentType == PaymentOptionType.GIFT_CARD
                        val isNewlyAddedCard =
                            paymentViewModel.newlyAddedPaymentCardId == (paymentViewModel.selectedGiftCardDetail.get() as SavedGiftCard?)?.id
                        checkoutAnalyticsHelper.onDeleteGiftCard(
                            paymentViewModel.orderSummaryPrice?.cartAlerts ?: emptyList(),
                            paymentViewModel.cartProductList,
                            paymentViewModel.orderSummaryPrice,
                            PaymentOptionType.GIFT_CARD,
                            true,
                            isPreferredPaymentOption = isPreferredPaymentOption,
                            isNewlyAddedCard = isNewlyAddedCard,
                            cartId = paymentViewModel.cartId,
                            userType = paymentViewModel.typeOfUser
                        )
                        // Declared without a value and assigned inside let, which Kotlin accepts
                        // because let's contract runs its block exactly once.
                        val allGiftCards: List<SavedGiftCard>?
                        response.response.optionsList.let {
                            paymentViewModel.optionsList = it as ArrayList<PaymentOption>
                            // Null when the response has no GIFT_CARD option. orEmpty then treats
                            // that as no cards left.
                            allGiftCards = it.firstOrNull { option -> option.type == PaymentOptionType.GIFT_CARD }?.savedGiftCardList
                            ObservableArrayList<SavedGiftCard>().also { observableGiftCards ->
                                observableGiftCards.addAll(allGiftCards.orEmpty())
                                // The existing list instance is cleared and refilled, so anything
                                // holding the reference taken in onViewCreated sees the new
                                // contents. Example: three cards, one deleted, and the server
                                // returns two, so the list goes from three entries to zero to two.
                                paymentViewModel.giftCardList.clear()
                                paymentViewModel.giftCardList.addAll(observableGiftCards)
                            }
                        }

                        checkoutLoggerHelper.i(
                            "Payment",
                            "Clearing selected card after its delete operation"
                        )
                        // The PIM request is withdrawn and the selection emptied only when the
                        // deleted card is the selected one. Deleting any other card keeps the
                        // selection.
                        if (giftcard.id == (paymentViewModel.selectedGiftCardDetail.get() as SavedGiftCard?)?.id) {
                            paymentViewModel.selectedGiftCardPIMDetail.needPIMtoBeCalled =
                                NeedPIMtoBeCalled("", false)
                            paymentViewModel.selectedGiftCardDetail.set(null)
                        }
                        dismissProgressDialog()

                        // Go back to the landing page when all saved cards are deleted.
                        if (allGiftCards.orEmpty().isEmpty()) {
                            checkoutLoggerHelper.i(
                                "Payment",
                                "Returning to landing page as all the saved gifts cards are deleted"
                            )
                            paymentViewModel.selectedGiftCardDetail.set(null)
                            paymentViewModel.onBackPressed.postValue(true)
                            return@observe
                        }

                        // Reached only when cards remain, and hands the refilled list to the
                        // adapter.
                        giftAdapter.addItems(paymentViewModel.giftCardList)
                    }

                    is ResponseState.Error -> {
                        dismissProgressDialog()
                        // After login the onLoggedIn action retries the same delete, and
                        // cancelling login pops the back stack. The return skips every later error
                        // branch.
                        if (response.errorType == ErrorType.UNAUTHORIZED) {
                            loginAndContinue(
                                onLoggedIn = {
                                    deleteGiftCard(
                                        giftcard,
                                        paymentOptionType
                                    )
                                },
                                onCancel = { findNavController().popBackStack() }
                            )
                            return@observe
                        }
                        // Going to the cart does not end the handler. handleErrorViewState and the
                        // retry dialog below still run for this response.
                        if (response.httpErrorCode == 404 && response.errorBody.firstOrNull()?.code == "RESOURCE_NOT_EXISTS") {
                            navigateToCart()
                        }
                        handleErrorViewState(response, "DeleteGiftCard")
                        // The retry dialog is skipped when checkForMalformedCartError returns
                        // true. Retry repeats the same delete, and cancel does nothing.
                        if (!checkForMalformedCartError(response.errorBody)) {
                            showErrorWithRetry(
                                requireContext(),
                                { this.deleteGiftCard(giftcard, paymentOptionType) },
                                messageTextId = R.string.error_entering_gift_card_please_try_again,
                                onCancel = { }
                            )
                        }
                    }
                }
            }
    }

    /**
     * Validates a newly saved card with its PIN. It builds the SavedGiftCard kept as the selection
     * from the server's type, expiry, balance, sufficiency and status, plus the caller's id,
     * number and PIN. addGiftCard calls it with the savedCardId from its own response.
     */
    internal fun validateSelectedGiftCardNumber(
        cardId: String,
        giftCardNumber: String,
        giftCardPin: String
    ) {
        paymentViewModel.validateSelectedGiftCardNumber(giftCardNumber, giftCardPin)
            .observe(viewLifecycleOwner) { response ->
                when (response) {
                    is ResponseState.Loading -> {
                        showProgressDialog()
                    }

                    is ResponseState.Success -> {
                        dismissProgressDialog()
                        val giftCardType = response.response.type
                        val giftCardExpiry = response.response.expiry
                        val giftCardBalance = response.response.balance
                        val balanceSufficient = response.response.isBalanceSufficient
                        val status = response.response.status
                        // giftCardBalance is passed positionally between named arguments. Kotlin
                        // accepts that only while the argument sits in its own parameter position,
                        // here the fourth.
                        val card =
                            SavedGiftCard(
                                id = cardId,
                                cardNumber = giftCardNumber,
                                expiry = giftCardExpiry,
                                giftCardBalance,
                                securityCode = giftCardPin,
                                isBalanceSufficient = balanceSufficient,
                                status = status,
                                type = giftCardType
                            )

                        // Both branches store the card on the view model as a new ObservableField.
                        // An insufficient balance goes on to create a split-payment intent with
                        // this card. A sufficient one marks the PIM call as needed and returns to
                        // the previous destination with navigateUp.
                        if (!card.isBalanceSufficient) {
                            paymentViewModel.selectedGiftCardDetail = ObservableField(card)
                            setInsufficientBalanceGiftCardPaymentIntentMethod(card)
                        } else {
                            paymentViewModel.selectedGiftCardDetail = ObservableField(card)
                            paymentViewModel.selectedGiftCardPIMDetail.needPIMtoBeCalled =
                                NeedPIMtoBeCalled(card.id, true)
                            findNavController().navigateUp()
                        }
                    }

                    is ResponseState.Error -> {
                        dismissProgressDialog()
                        if (response.errorType == ErrorType.UNAUTHORIZED) {
                            loginAndContinue(
                                onLoggedIn = {
                                    validateSelectedGiftCardNumber(cardId, giftCardNumber, giftCardPin)
                                },
                                onCancel = { findNavController().popBackStack() }
                            )
                            return@observe
                        }
                        // getOrNull(0) gives null on an empty error body. Unless the
                        // malformed-cart check claims the error, that routes to the else branch
                        // below and its retrying dialog.
                        val errorCode = response.errorBody.getOrNull(0)
                        // A 404 RESOURCE_NOT_EXISTS sends the user to the cart but still continues
                        // into handleErrorViewState and the dialogs below.
                        if (response.httpErrorCode == 404) {
                            when (errorCode?.code) {
                                "RESOURCE_NOT_EXISTS" -> {
                                    navigateToCart()
                                }
                            }
                        }
                        handleErrorViewState(response, "validateGiftCard")
                        if (!checkForMalformedCartError(response.errorBody)) {
                            // Only the fallback branch retries validation. The inactive,
                            // category-mismatch, insufficient-balance and invalid-data dialogs
                            // have empty retry actions. The corporate case shows a dialog with the
                            // cart id and the current time formatted with
                            // CORPORATE_TRANSACTION_DISMISS_DATE_PATTERN.
                            when (errorCode?.code) {
                                "CHECKOUT_PAYMENT_NOT_ALLOWED_FOR_INACTIVE_GIFT_CARD" -> {
                                    showGiftCardBalanceErrorDialog(R.string.inactive_giftcard)
                                }

                                "CHECKOUT_GIFT_CARD_PAYMENT_WITH_CORP_DISALLOWED_WITH_FACTURA_INVOICE" -> {
                                    PaymentUtil.showGiftCardCorpDisabledDialog(
                                        requireContext = requireContext(),
                                        coreUserProfileHelper.getCartId(),
                                        checkoutUtility.getCurrentDateAndTime(CORPORATE_TRANSACTION_DISMISS_DATE_PATTERN)
                                    )
                                }

                                "CHECKOUT_GIFT_CARD_CATEGORY_MISMATCH" -> {
                                    showErrorWithRetry(
                                        requireContext(),
                                        { },
                                        getString(R.string.payment_accept),
                                        R.string.error_we_are_sorry,
                                        R.string.giftcard_mismatch,
                                        { }
                                    )
                                }

                                "CHECKOUT_GIFT_CARD_INSUFFICIENT_BALANCE" -> {
                                    showGiftCardBalanceErrorDialog(R.string.insufficient_gc_balance_try_another_payment)
                                }

                                "PAYMENTS_GIFT_CARD_INVALID_DATA" -> {
                                    showErrorWithRetry(
                                        requireContext(),
                                        { },
                                        getString(R.string.payment_accept),
                                        R.string.error_we_are_sorry,
                                        R.string.gift_card_invalid_data_error,
                                        { }
                                    )
                                }

                                else -> {
                                    showErrorWithRetry(
                                        requireContext(),
                                        {
                                            validateSelectedGiftCardNumber(
                                                cardId,
                                                giftCardNumber,
                                                giftCardPin
                                            )
                                        },
                                        messageTextId = R.string.error_update_payment_method,
                                        onCancel = { }
                                    )
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * Checks the balance of the swiped saved card, sent with an empty PIN. Unlike the
     * three-argument overload it never navigates on success. It only sets isBalanceSufficient on
     * the swiped card object, the warning text and the select button.
     */
    internal fun validateSelectedGiftCardNumber(
        savedGiftCardNumber: String,
    ) {
        paymentViewModel.validateSelectedGiftCardNumber(
            giftCardNumber = savedGiftCardNumber,
            pin = ""
        ).observe(viewLifecycleOwner) { savedGiftCardResponse ->

            when (savedGiftCardResponse) {
                is ResponseState.Loading -> {
                    showProgressDialog()
                }

                is ResponseState.Success -> {
                    dismissProgressDialog()
                    // Either way the select button ends up enabled, so a card with an insufficient
                    // balance can still be chosen. The select click then continues to split
                    // payment through setPaymentIntentMethod.
                    if (savedGiftCardResponse.response.isBalanceSufficient) {
                        paymentViewModel.pagerSwipedItem.get()?.isBalanceSufficient = true
                        viewDataBinding?.textviewGiftcardInsuffientAmount?.visibility = View.GONE
                    } else {
                        paymentViewModel.pagerSwipedItem.get()?.isBalanceSufficient = false
                        viewDataBinding?.textviewGiftcardInsuffientAmount?.visibility = View.VISIBLE
                        viewDataBinding?.textviewGiftcardInsuffientAmount?.run {
                            visibility = View.VISIBLE
                            text =
                                requireContext().getString(R.string.insufficient_balance_chose_another_gc_or_split)
                        }
                    }
                    viewDataBinding?.buttonSelectGiftcard?.isEnabled = true
                }

                is ResponseState.Error -> {
                    dismissProgressDialog()
                    // After login the onLoggedIn action repeats this check, and cancel pops the
                    // back stack.
                    if (savedGiftCardResponse.errorType == ErrorType.UNAUTHORIZED) {
                        loginAndContinue(
                            onLoggedIn = {
                                validateSelectedGiftCardNumber(savedGiftCardNumber)
                            },
                            onCancel = { findNavController().popBackStack() }
                        )
                        return@observe
                    }
                    if (savedGiftCardResponse.httpErrorCode == 404) {
                        when (savedGiftCardResponse.errorBody.firstOrNull()?.code) {
                            "RESOURCE_NOT_EXISTS" -> {
                                navigateToCart()
                            }
                        }
                    }
                    // Disabled for every non-UNAUTHORIZED error before the code-specific handling.
                    // The next value change of pagerSwipedItem re-enables it through
                    // selectedGiftCardCallback.
                    viewDataBinding?.buttonSelectGiftcard?.isEnabled = false
                    // The cart-modified, malformed-cart and empty-cart codes all show the
                    // redirect-to-cart dialog. Category mismatch and insufficient balance return
                    // early and skip handleErrorViewState, while every other code reaches it after
                    // its branch. An empty error body lands in else, which offers to retry this
                    // validation.
                    when (savedGiftCardResponse.errorBody.firstOrNull()?.code) {
                        "CHECKOUT_CART_IS_MODIFIED" -> {
                            showPaymentRedirectionToCartDialog()
                        }

                        "CHECKOUT_MALFORMED_CART" -> {
                            showPaymentRedirectionToCartDialog()
                        }

                        "CHECKOUT_GIFT_CARD_PAYMENT_WITH_CORP_DISALLOWED_WITH_FACTURA_INVOICE" -> {
                            PaymentUtil.showGiftCardCorpDisabledDialog(
                                requireContext = requireContext(),
                                coreUserProfileHelper.getCartId(),
                                checkoutUtility.getCurrentDateAndTime(CORPORATE_TRANSACTION_DISMISS_DATE_PATTERN)
                            )
                        }

                        "CHECKOUT_GIFT_CARD_CATEGORY_MISMATCH" -> {
                            showErrorWithRetry(
                                requireContext(),
                                { validateSelectedGiftCardNumber(savedGiftCardNumber) },
                                messageTextId = R.string.giftcard_mismatch,
                                onCancel = { }
                            )
                            return@observe
                        }

                        "CHECKOUT_GIFT_CARD_INSUFFICIENT_BALANCE" -> {
                            // Only the warning text is shown here. The select button stays
                            // disabled from above.
                            viewDataBinding?.textviewGiftcardInsuffientAmount?.run {
                                visibility = View.VISIBLE
                                text =
                                    requireContext().getString(R.string.insufficient_gc_balance_try_another_payment)
                            }
                            return@observe
                        }

                        "CHECKOUT_CART_IS_EMPTY" -> {
                            showPaymentRedirectionToCartDialog()
                        }

                        else -> {
                            showGiftCardError(savedGiftCardNumber)
                        }
                    }
                    handleErrorViewState(savedGiftCardResponse, "validateGiftCard")
                }
            }
        }
    }

    /**
     * Requests a card-capture session for the option's type. On success it opens
     * AddCardBottomSheet with the iframe URL, the capture intent id, the view model's success and
     * failure URLs, and the option's price data and id. It is reached from the add-new-gift-card
     * click in the "PE" branch and from its own retry paths.
     */
    internal fun createCardCaptureIntent(paymentOption: PaymentOption) {
        paymentViewModel.getCardCaptureIntent(paymentOption.type)
            .observe(viewLifecycleOwner) { response ->
                when (response) {
                    is ResponseState.Loading -> {
                        showProgressDialog()
                    }

                    is ResponseState.Success -> {
                        dismissProgressDialog()
                        AddCardBottomSheet.newInstance(
                            response.response.iframeUrl,
                            response.response.captureIntentId,
                            paymentViewModel.successUrl,
                            paymentViewModel.failureUrl,
                            paymentOption.type,
                            paymentOption.price1,
                            paymentOption.amount.discountPercentage,
                            paymentOption.shouldShowPrice1OpportunityIcon,
                            paymentOption.id
                        ).show(
                            childFragmentManager,
                            GiftCardListFragment::class.java.simpleName
                        )
                    }

                    is ResponseState.Error -> {
                        dismissProgressDialog()
                        handleCaptureIntentError(response, paymentOption)
                    }
                }
            }
    }

    /**
     * The checks run in order and the first match ends handling: login and retry on UNAUTHORIZED,
     * then the disallowed-payment redirect, then the cart on a 404 RESOURCE_NOT_EXISTS. Only
     * errors that pass all three reach the dialog and handleErrorViewState.
     */
    private fun handleCaptureIntentError(
        response: ResponseState.Error,
        paymentOption: PaymentOption
    ) {
        if (response.errorType == ErrorType.UNAUTHORIZED) {
            loginAndContinue(
                onLoggedIn = { createCardCaptureIntent(paymentOption) },
                onCancel = { findNavController().popBackStack() }
            )
            return
        }

        if (paymentViewModel.isCheckoutDisAllowedPaymentErrorExist(response.errorBody)) {
            showPaymentRedirectionToCartDialogAndes()
            return
        }
        if (response.httpErrorCode == 404) {
            when (response.errorBody.firstOrNull()?.code) {
                "RESOURCE_NOT_EXISTS" -> {
                    navigateToCart()
                    return
                }
            }
        }

        // Example: if checkForPSPErrorCodes returns a holder with a non-empty message, its
        // messageId replaces error_update_payment_method, and with an empty message the default
        // stays. Retry requests capture again, and cancel pops the back stack.
        if (!checkForMalformedCartError(response.errorBody)) {
            var defaultMessageId = R.string.error_update_payment_method
            val pspErrorMessageHolderForPseId = checkForPSPErrorCodes(
                response.errorBody,
                isCmrCard = false,
                context = requireContext()
            )
            if (pspErrorMessageHolderForPseId.message.isNotEmpty()) defaultMessageId =
                pspErrorMessageHolderForPseId.messageId
            showErrorWithRetry(
                requireContext(),
                { createCardCaptureIntent(paymentOption) },
                messageTextId = defaultMessageId,
                onCancel = { findNavController().popBackStack() }
            )
        }
        handleErrorViewState(response)
    }

    /**
     * Saves a new card number with its PIN. On success it validates the card through the
     * three-argument overload, using the returned savedCardId.
     */
    internal fun addGiftCard(giftCardNumber: String, giftCardPin: String) {
        // For a guest, the unsaved method is staged before the request with the currently selected
        // option id. Success moves it into unsavedPaymentMethodList and resets the staging slot.
        if (!isUserLoggedIn()) {
            paymentViewModel.tempUnsavedPaymentMethod =
                UnsavedPaymentMethod(
                    paymentViewModel.viewDataHolder.selectedOptionId,
                    giftCardNumber = giftCardNumber
                )
        }
        paymentViewModel.saveGiftCard(giftCardNumber = giftCardNumber, pin = giftCardPin)
            .observe(viewLifecycleOwner) { response ->

                when (response) {
                    is ResponseState.Loading -> {
                        showProgressDialog()
                    }

                    is ResponseState.Success -> {
                        dismissProgressDialog()

                        checkoutAnalyticsHelper.onCardClicked(
                            cartAlerts = paymentViewModel.orderSummaryPrice?.cartAlerts ?: emptyList(),
                            cartItemList = paymentViewModel.cartProductList,
                            orderSummary = paymentViewModel.orderSummaryPrice,
                            paymentOptionType = PaymentOptionType.GIFT_CARD,
                            isSavedCard = false,
                            source = CATALYST_SOURCE,
                            isProvisional = false,
                            isSelected = true,
                            userType = paymentViewModel.typeOfUser,
                            bin = paymentViewModel.selectedGiftCardPIMDetail.bin,
                            cartId = paymentViewModel.cartId,
                        )

                        // Login state is checked again here instead of reusing the earlier result.
                        // Guest PINs are kept in guestUserGiftCardPins keyed by card number, so
                        // saving the same number a second time overwrites the earlier PIN.
                        if (!isUserLoggedIn()) {
                            paymentViewModel.unsavedPaymentMethodList.add(paymentViewModel.tempUnsavedPaymentMethod)
                            paymentViewModel.tempUnsavedPaymentMethod = UnsavedPaymentMethod("")
                            paymentViewModel.guestUserGiftCardPins[giftCardNumber] = giftCardPin
                        }

                        // The flow continues only if the response still contains the option whose
                        // id matches viewDataHolder.selectedOptionId. If that option is missing,
                        // the user goes to the payment landing page. An empty options list only
                        // logs and leaves the screen as it is.
                        if (response.response.optionsList.isNotEmpty()) {
                            paymentViewModel.optionsList = response.response.optionsList as ArrayList<PaymentOption>
                            response.response.optionsList.find { it.id == paymentViewModel.viewDataHolder.selectedOptionId }
                                ?.let {
                                    checkoutAnalyticsHelper.onSavingGiftCard(
                                        paymentViewModel.orderSummaryPrice?.cartAlerts ?: emptyList(),
                                        paymentViewModel.cartProductList,
                                        paymentViewModel.orderSummaryPrice,
                                        cartId = paymentViewModel.cartId,
                                    )
                                    validateSelectedGiftCardNumber(
                                        response.response.savedCardId,
                                        giftCardNumber,
                                        giftCardPin
                                    )
                                } ?: run {
                                checkoutLoggerHelper.i("Payment", "Gift Card Option is null")
                                findNavController().navigate(R.id.action_giftCardFragment_to_paymentLandingPageFragment)
                            }
                        } else {
                            checkoutLoggerHelper.i(
                                "Payment",
                                "Save GiftCard API returned empty payment options List"
                            )
                        }
                    }

                    is ResponseState.Error -> {
                        dismissProgressDialog()
                        if (response.errorType == ErrorType.UNAUTHORIZED) {
                            loginAndContinue(
                                onLoggedIn = {
                                    addGiftCard(
                                        giftCardNumber,
                                        giftCardPin
                                    )
                                },
                                onCancel = { findNavController().popBackStack() }
                            )
                            return@observe
                        }

                        // The defaults cover any error code. The two find calls run in sequence,
                        // so if the body holds both the invalid-security-code and the
                        // insufficient-balance codes, the insufficient-balance texts win. Example:
                        // only PAYMENTS_GIFT_CARD_INVALID_SECURITY_CODE present gives
                        // gift_card_title over gift_card_security_error.
                        var titleId = R.string.error_we_are_sorry
                        var errorId = R.string.error_adding_gift_card
                        if (response.httpErrorCode == 404) {
                            when (response.errorBody.firstOrNull()?.code) {
                                "RESOURCE_NOT_EXISTS" -> {
                                    navigateToCart()
                                }
                            }
                        }

                        response.errorBody.find { it.code == PAYMENTS_GIFT_CARD_INVALID_SECURITY_CODE }
                            ?.let {
                                titleId = R.string.gift_card_title
                                errorId = R.string.gift_card_security_error
                            }
                        response.errorBody.find { it.code == "PAYMENTS_GIFT_CARD_INSUFFICIENT_BALANCE" }
                            ?.let {
                                titleId = R.string.gift_card_title
                                errorId = R.string.insufficient_gc_balance_try_another_payment
                            }

                        // The dialog's retry action is empty, so nothing is sent again from it.
                        // handleErrorViewState runs whether or not the dialog was shown.
                        if (!checkForMalformedCartError(response.errorBody)) {
                            showErrorWithRetry(
                                requireContext(),
                                { },
                                getString(R.string.payment_accept),
                                titleId,
                                errorId,
                                { }
                            )
                        }
                        handleErrorViewState(response, "SaveGiftCardAPI")
                    }
                }
            }
    }

    /**
     * Creates the payment intent for the gift card option and moves to split payment. cardId is
     * sent as captureIntentId. giftCard is not sent and is only carried into the retry calls.
     */
    internal fun setPaymentIntentMethod(
        cardId: String,
        giftCard: SavedGiftCard?,
        paymentOption: PaymentOption
    ) {
        paymentViewModel.setPaymentIntentMethod(
            captureIntentId = cardId,
            isAndesFlow = false,
            paymentOption = paymentOption
        ).observe(viewLifecycleOwner) { response ->
            when (response) {
                is ResponseState.Loading -> {
                    showProgressDialog()
                }

                is ResponseState.Success -> {
                    checkoutLoggerHelper.i("Payment", "setPaymentIntentMethod : $response")
                    // The response is cast to PaymentOptionViewState to read the options list
                    // stored for split payment. The CMR and external credit card selections are
                    // reset to empty PaymentSelectedData before navigating.
                    paymentViewModel.splitPaymentOptionsList = (response.response as PaymentOptionViewState).optionsList
                    paymentViewModel.selectedCMRDetail = PaymentSelectedData()
                    paymentViewModel.selectedExternalCCDetail =
                        PaymentSelectedData()
                    dismissProgressDialog()
                    findNavController().navigate(R.id.action_giftCardFragment_to_splitPaymentFragment)
                }

                is ResponseState.Error -> {
                    dismissProgressDialog()
                    if (response.errorType == ErrorType.UNAUTHORIZED) {
                        loginAndContinue(
                            onLoggedIn = {
                                setPaymentIntentMethod(
                                    cardId,
                                    giftCard,
                                    paymentOption
                                )
                            },
                            onCancel = { findNavController().popBackStack() }
                        )
                        return@observe
                    }
                    // A disallowed-payment error shows the redirect dialog and ends handling. A
                    // 404 RESOURCE_NOT_EXISTS goes to the cart without ending it, so the dialog
                    // below may still appear.
                    if (paymentViewModel.isCheckoutDisAllowedPaymentErrorExist(response.errorBody)) {
                        showPaymentRedirectionToCartDialogAndes()
                        return@observe
                    }
                    if (response.httpErrorCode == 404) {
                        when (response.errorBody.firstOrNull()?.code) {
                            "RESOURCE_NOT_EXISTS" -> {
                                navigateToCart()
                            }
                        }
                    }
                    if (!checkForMalformedCartError(response.errorBody)) {
                        // The PSP check is told whether the selected option type is the CMR credit
                        // card or the debit card type named in the call. A non-empty PSP message
                        // swaps in its messageId; otherwise error_payment_not_charged_title is
                        // used.
                        var titleId = R.string.error_payment_not_charged_title
                        val isCMR =
                            paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.CMR_CREDIT_CARD
                        val pspErrorMessageHolderForPseId = checkForPSPErrorCodes(
                            response.errorBody,
                            isCmrCard = isCMR,
                            context = requireContext(),
                            isBBPSCard = paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD
                        )
                        if (pspErrorMessageHolderForPseId.message.isNotEmpty()) titleId =
                            pspErrorMessageHolderForPseId.messageId
                        showErrorWithRetry(
                            requireContext(),
                            {
                                setPaymentIntentMethod(
                                    cardId,
                                    giftCard,
                                    paymentOption
                                )
                            },
                            messageTextId = titleId,
                            onCancel = { }
                        )
                    }
                    handleErrorViewState(response)
                }
            }
        }
    }

    /**
     * Variant for a card whose balance does not cover the order. The intent goes out with an empty
     * capture intent id and a PaymentOption carrying only the GIFT_CARD type. The card is stored
     * as the selection only after Success.
     */
    internal fun setInsufficientBalanceGiftCardPaymentIntentMethod(giftCard: SavedGiftCard) {
        paymentViewModel.setPaymentIntentMethod(
            captureIntentId = "",
            isAndesFlow = false,
            paymentOption = PaymentOption.EMPTY.copy(type = PaymentOptionType.GIFT_CARD)
        ).observe(viewLifecycleOwner) { response ->
            when (response) {
                is ResponseState.Loading -> {
                    showProgressDialog()
                }

                is ResponseState.Success -> {
                    checkoutLoggerHelper.i("Payment", "setPaymentIntentMethod : $response")
                    paymentViewModel.splitPaymentOptionsList = (response.response as PaymentOptionViewState).optionsList
                    paymentViewModel.selectedGiftCardDetail = ObservableField(giftCard)
                    // The PIM flag is false here, whereas the select button and the
                    // sufficient-balance path set it to true.
                    paymentViewModel.selectedGiftCardPIMDetail.needPIMtoBeCalled =
                        NeedPIMtoBeCalled(giftCard.id, false)
                    paymentViewModel.selectedCMRDetail = PaymentSelectedData()
                    paymentViewModel.selectedExternalCCDetail =
                        PaymentSelectedData()
                    dismissProgressDialog()
                    findNavController().navigate(R.id.action_giftCardFragment_to_splitPaymentFragment)
                }

                is ResponseState.Error -> {
                    dismissProgressDialog()
                    if (response.errorType == ErrorType.UNAUTHORIZED) {
                        loginAndContinue(
                            onLoggedIn = {
                                setInsufficientBalanceGiftCardPaymentIntentMethod(
                                    giftCard
                                )
                            },
                            onCancel = { findNavController().popBackStack() }
                        )
                        return@observe
                    }
                    if (paymentViewModel.isCheckoutDisAllowedPaymentErrorExist(response.errorBody)) {
                        showPaymentRedirectionToCartDialogAndes()
                        return@observe
                    }
                    if (response.httpErrorCode == 404) {
                        when (response.errorBody.firstOrNull()?.code) {
                            "RESOURCE_NOT_EXISTS" -> {
                                navigateToCart()
                            }
                        }
                    }
                    // Unlike setPaymentIntentMethod, a PSP match here replaces both the message
                    // and the button text. Retry repeats this call, and the cancel action clears
                    // the payment intent and returns to the landing page.
                    if (!checkForMalformedCartError(response.errorBody)) {
                        var titleId = R.string.error_payment_not_charged_title
                        var buttonId = R.string.retry
                        val isCMR =
                            paymentViewModel.viewDataHolder.selectedOptionType == PaymentOptionType.CMR_CREDIT_CARD
                        val pspErrorMessageHolderForPseId = checkForPSPErrorCodes(
                            response.errorBody,
                            isCmrCard = isCMR,
                            context = requireContext()
                        )
                        if (pspErrorMessageHolderForPseId.message.isNotEmpty()) {
                            titleId = pspErrorMessageHolderForPseId.messageId
                            buttonId = pspErrorMessageHolderForPseId.buttonTextId
                        }
                        showErrorWithRetry(
                            requireContext(),
                            {
                                setInsufficientBalanceGiftCardPaymentIntentMethod(
                                    giftCard
                                )
                            },
                            getString(buttonId),
                            R.string.gift_card_title,
                            titleId,
                            { clearPaymentIntentIdAndNavigateToLandingPage() },
                            false,
                            false
                        )
                    }
                    handleErrorViewState(response)
                }
            }
        }
    }

    /**
     * Serves as the cancel action of the dialog above. It clears the view model's payment intent
     * id and options list before navigating to the payment landing page.
     */
    internal fun clearPaymentIntentIdAndNavigateToLandingPage() {
        checkoutLoggerHelper.i(
            "Payment",
            "On insufficient Balance Gift Card PIM failure, taking User to PaymentLanding"
        )
        paymentViewModel.clearPaymentIntentIdAndOptionsList()
        findNavController().navigate(R.id.action_giftCardFragment_to_paymentLandingPageFragment)
    }

    /**
     * Informational dialog: the button label comes from payment_accept, and both the retry and
     * cancel actions are empty.
     */
    private fun showGiftCardBalanceErrorDialog(stringId: Int) {
        showErrorWithRetry(
            requireContext(),
            { },
            getString(R.string.payment_accept),
            messageTextId = stringId,
            onCancel = { },
        )
    }

    /**
     * Retry repeats the saved-card balance check for the same number.
     */
    private fun showGiftCardError(cardNumber: String) {
        showErrorWithRetry(
            requireContext(),
            { validateSelectedGiftCardNumber(cardNumber) },
            messageTextId = R.string.error_entering_gift_card_please_try_again,
            onCancel = { }
        )
    }

    /**
     * CATALYST_SOURCE is written to viewDataHolder.source and reported as the analytics source.
     * The date pattern formats the current time for the corporate gift-card dialog as full month
     * name, two-digit day, four-digit year, and 24-hour time with seconds.
     */
    companion object {
        private const val PAYMENTS_GIFT_CARD_INVALID_SECURITY_CODE =
            "PAYMENTS_GIFT_CARD_INVALID_SECURITY_CODE"
        private const val CATALYST_SOURCE = "CATALYST"
        private const val CORPORATE_TRANSACTION_DISMISS_DATE_PATTERN = "MMMM dd, yyyy HH:mm:ss"
    }
}
