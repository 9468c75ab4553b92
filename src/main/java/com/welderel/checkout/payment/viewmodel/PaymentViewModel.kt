package com.welderel.checkout.payment.viewmodel

import core.mobile.payment.viewstate.CmrRangePoint
import core.mobile.payment.viewstate.ConsentLegalTextViewState
import core.mobile.session.viewstate.CatalystConsentTemplateViewState
import core.mobile.shipping.viewstate.FAReservedDeliverygroupViewState
import com.welderel.checkout.payment.event_handlers.OpenInstallmentsBottomSheetHandler
import android.util.Base64
import java.security.MessageDigest
import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import android.os.Bundle
import android.view.View
import com.welderel.checkout.cart.softlogin.usermigration.SessionRegistrationConstants
import com.welderel.checkout.payment.models.GuestUser
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welderel.checkout.R
import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.CreateOrderResponseViewState
import core.mobile.payment.viewstate.IframeURLViewState
import com.welderel.checkout.base.BaseViewModel
import com.welderel.checkout.payment.event_handlers.AddGiftCardEventHandler
import com.welderel.checkout.payment.event_handlers.GenericEventHandler
import com.welderel.checkout.payment.event_handlers.SaveCardResponseHandler
import com.welderel.checkout.payment.event_handlers.SetInstallmentsEventHandler
import com.welderel.checkout.payment.models.CmrRowDataHolder
import com.welderel.checkout.payment.models.ExternalCreditCardRowDataHolder
import com.welderel.checkout.payment.models.ExternalDebitCardRowDataHolder
import com.welderel.checkout.payment.models.GiftCardRowDataHolder
import com.welderel.checkout.payment.models.PaymentOptionRowDataHolder
import com.welderel.checkout.payment.models.PaymentSelectedData
import com.welderel.checkout.payment.models.Invoice
import com.welderel.checkout.payment.event_handlers.PseBankListEventHandler
import com.welderel.checkout.payment.models.PseRowDataHolder
import com.welderel.checkout.payment.models.WelderelDebitCardRowDataHolder
import com.welderel.checkout.payment.ui.bottomsheet.ActivateCardType
import com.welderel.checkout.payment.ui.MALFORMED_DOCUMENT_STRING
import core.mobile.cart.model.CartDetail
import core.mobile.cart.model.CartProduct
import core.mobile.cart.model.apirequest.postdata.UnsavedPaymentMethod
import core.mobile.cart.model.apiresponse.Alert
import core.mobile.payment.viewstate.CMRPuntosViewState
import core.mobile.payment.viewstate.SimplePaymentOption
import core.mobile.shipping.model.ReservedDeliveryGroup
import kotlinx.coroutines.flow.MutableSharedFlow
import core.mobile.cart.viewstate.CartViewState
import core.mobile.cart.model.apirequest.payment.SetPaymentIntentMethod
import core.mobile.cart.model.apirequest.postdata.GetPaymentOptionsBody
import core.mobile.common.ErrorBody
import core.mobile.common.ErrorType
import core.mobile.common.ResponseState
import core.mobile.payment.api.PaymentRepositoryInterface
import core.mobile.cart.viewstate.CMRInstallmentAmountViewState
import core.mobile.payment.viewstate.CartLinesCreditCardQuotaPromotion
import core.mobile.payment.viewstate.CaptureIntentViewState
import core.mobile.payment.viewstate.PaymentInstallmentsCMRCardViewState
import core.mobile.payment.viewstate.PaymentInstallmentsExternalCCViewState
import core.mobile.payment.viewstate.SavedCard
import core.mobile.payment.viewstate.PaymentOption
import core.mobile.payment.viewstate.PaymentOptionViewState
import core.mobile.payment.viewstate.PaymentsViewState
import core.mobile.payment.viewstate.PromotionBadge
import core.mobile.payment.viewstate.SavedGiftCard
import core.mobile.payment.viewstate.ValidateGiftCardViewState
import core.mobile.session.common.CoreUserProfileHelper
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The state shared by the payment screens of PaymentActivity: the payment intent, its options,
 * the chosen option and the cart's summary, loaded from and set on the backend.
 */
class PaymentViewModel(
    private val paymentRepository: PaymentRepositoryInterface,
    private val coreUserProfileHelper: CoreUserProfileHelper
) : BaseViewModel() {

    private val disposables = CompositeDisposable()

    var optionsList: List<PaymentOption> = emptyList()
    var paymentIntentId: String = ""
    var cmrCreditCardPromotions: List<CartLinesCreditCardQuotaPromotion> = emptyList()
    var externalCreditCardPromotions: List<CartLinesCreditCardQuotaPromotion> = emptyList()
    var promotionBadges: List<PromotionBadge> = emptyList()

    /** Taps on a row's "activate your card" alert, with the card to activate. */
    val openActivateCardBottomSheetEventHandler = GenericEventHandler<ActivateCardType>()

    /** The option the user chose last. */
    val previousSelectedOption = MutableLiveData<PaymentOption>()

    /** The chosen option and card. */
    var viewDataHolder = PaymentSelectedData()
    var selectedCMRDetail = PaymentSelectedData()
    var selectedExternalCCDetail = PaymentSelectedData()
    var selectedExternalDebitDetail = PaymentSelectedData()
    var selectedBancoWelderelDetail = PaymentSelectedData()
    var selectedGiftCardPIMDetail = PaymentSelectedData()
    var selectedServipagDetail = PaymentSelectedData()
    var selectedFpayWalletDetail = PaymentSelectedData()

    /** The cart's totals and lines for the order summary. */
    var orderSummaryPrice: CartDetail? = null
    var cartProductList: MutableList<CartProduct> = mutableListOf()

    fun fetchCartId(): String = coreUserProfileHelper.getCartId()

    /** Loads the cart's payment intent with its options, saved cards and totals. */
    fun getPaymentLandingPageData(headerMap: Map<String, String> = emptyMap()): LiveData<ResponseState<PaymentsViewState>> =
        load(paymentRepository.getPaymentOptions("catalyst/v1/carts/${fetchCartId()}/payment-intents", GetPaymentOptionsBody(fetchCartId()), headerMap))

    /**
     * Sets [paymentOption] (with the saved card [captureIntentId], if any) as the payment-intent
     * method; the answer holds the options and totals that follow from it.
     */
    fun setPaymentIntentMethod(
        captureIntentId: String,
        headerMap: Map<String, String> = emptyMap(),
        isAndesFlow: Boolean,
        paymentOption: PaymentOption
    ): LiveData<ResponseState<PaymentsViewState>> = load(
        paymentRepository.setPaymentIntentMethod(
            "catalyst/v1/payment-intents/$paymentIntentId/method",
            SetPaymentIntentMethod(
                paymentOption.id.ifEmpty { optionsList.firstOrNull { it.type == paymentOption.type }?.id.orEmpty() },
                paymentOption.type.name,
                if (paymentOption.type == PaymentOptionType.GIFT_CARD) captureIntentId.ifEmpty { selectedGiftCardDetail.get()?.id.orEmpty() } else captureIntentId,
                if (isCmrPuntosSplitMode.value == true && isPuntosPointsChanged.value == true) selectedRangePointsData.value.points else null
            ),
            headerMap
        )
    )

    private fun load(request: Observable<ResponseState<PaymentsViewState>>): LiveData<ResponseState<PaymentsViewState>> {
        val result = MutableLiveData<ResponseState<PaymentsViewState>>(ResponseState.Loading)
        disposables.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { state ->
            if (state is ResponseState.Success) store(state.response)
            isApiError.set(state is ResponseState.Error && state.errorType != ErrorType.NO_INTERNET_CONNECTION)
            isNetworkError.set(state is ResponseState.Error && state.errorType == ErrorType.NO_INTERNET_CONNECTION)
            result.postValue(state)
        })
        return result
    }

    private fun store(viewState: PaymentsViewState) {
        val paymentViewState = viewState as? PaymentOptionViewState ?: return
        paymentIntentId = paymentViewState.paymentIntentId
        optionsList = paymentViewState.optionsList
        orderSummaryPrice = paymentViewState.cartViewState.cartDetail
        cartProductList = paymentViewState.cartViewState.cartProducts.toMutableList()
        cmrPuntosViewState = paymentViewState.cmrPuntosViewState
        isDNIVerifyRequired = paymentViewState.user.isDNIVerifyRequired
        invoiceBindableData.postValue(paymentViewState.facturaInvoiceViewState.let {
            Invoice(it.invoiceType.ifEmpty { Invoice.BOLETA }, it.companyName, it.documentNumber)
        })
    }

    private fun isSelected(option: PaymentOption) =
        viewDataHolder.selectedOptionId == option.id && viewDataHolder.selectedOptionType == option.type

    /** The option's price: the price with the card's discount when there is one. */
    private fun price(option: PaymentOption) = option.price2.ifEmpty { option.price1 }

    /** "**** 1234" for the saved card chosen for the option (its type's [detail]), else its first one. */
    private fun cardNumber(option: PaymentOption, detail: PaymentSelectedData): String {
        val card = option.savedcardList.firstOrNull { isSelected(option) && it.id == detail.selectedCardId }
            ?: option.savedcardList.firstOrNull()
        return card?.let { "**** " + it.lastFourDigits }.orEmpty()
    }

    fun getPaymentOptionRowData(option: PaymentOption, context: Context): PaymentOptionRowDataHolder = PaymentOptionRowDataHolder(
        name = option.type.name,
        info = price(option),
        description = option.disabledReason.firstOrNull().orEmpty(),
        drawable = 0,
        isToShowOULogo = option.shouldShowPrice2OpportunityIcon,
        ouDiscount = option.amount.discountPercentage,
        promoText = option.promotionBadges.text,
        isSelected = isSelected(option),
        isDisabled = !option.isEnabled
    )

    /** The CMR row: the card and installments chosen for it (the quota sheet's plan), not the cart's [promotions]. */
    @Suppress("UNUSED_PARAMETER")
    fun getCmrCreditCardRowData(option: PaymentOption, promotions: List<CartLinesCreditCardQuotaPromotion>): CmrRowDataHolder = CmrRowDataHolder(
        cardNumber = cardNumber(option, selectedCMRDetail),
        ouDiscount = option.amount.discountPercentage.let { if (it.isEmpty()) "" else "-$it%" },
        formattedPrice = price(option),
        isSelected = isSelected(option),
        isDisabled = !option.isEnabled,
        country = coreUserProfileHelper.countryCode(),
        isEditButtonVisible = option.savedcardList.size > 1,
        toShowOU = option.shouldShowPrice2OpportunityIcon,
        installmentsNumber = selectedCMRDetail.emiNumber
    )

    @Suppress("UNUSED_PARAMETER")
    fun getExternalCreditCardRowData(option: PaymentOption, promotions: List<CartLinesCreditCardQuotaPromotion>): ExternalCreditCardRowDataHolder =
        ExternalCreditCardRowDataHolder(
            cardNumber = cardNumber(option, selectedExternalCCDetail),
            formattedPrice = price(option),
            isSelected = isSelected(option),
            isDisabled = !option.isEnabled,
            country = coreUserProfileHelper.countryCode(),
            isEditButtonVisible = option.savedcardList.size > 1,
            installmentsNumber = selectedExternalCCDetail.emiNumber
        )

    fun getExternalDebitCardRowData(option: PaymentOption): ExternalDebitCardRowDataHolder = ExternalDebitCardRowDataHolder(
        cardNumber = cardNumber(option, selectedExternalDebitDetail),
        cardSelectedFromList = isSelected(option) && selectedExternalDebitDetail.selectedCardId.isNotEmpty(),
        formattedPrice = price(option),
        isSelected = isSelected(option),
        isDisabled = !option.isEnabled,
        isEditButtonVisible = option.savedcardList.size > 1,
        isGuestUser = !coreUserProfileHelper.isLoggedInUser(),
        country = coreUserProfileHelper.countryCode()
    )

    fun getWelderelDebitCardRowData(option: PaymentOption): WelderelDebitCardRowDataHolder = WelderelDebitCardRowDataHolder(
        cardNumber = cardNumber(option, selectedBancoWelderelDetail),
        cardSelectedFromList = isSelected(option) && selectedBancoWelderelDetail.selectedCardId.isNotEmpty(),
        formattedPrice = price(option),
        isSelected = isSelected(option),
        isDisabled = !option.isEnabled,
        isEditButtonVisible = option.savedcardList.size > 1,
        isGuestUser = !coreUserProfileHelper.isLoggedInUser(),
        country = coreUserProfileHelper.countryCode()
    )

    fun getGiftCardRowDataHolder(option: PaymentOption): GiftCardRowDataHolder = GiftCardRowDataHolder(
        formattedPrice = price(option),
        isSelected = isSelected(option),
        isDisabled = !option.isEnabled
    )

    fun getPseRowData(option: PaymentOption): PseRowDataHolder = PseRowDataHolder(
        formattedPrice = price(option),
        isSelected = isSelected(option),
        isDisabled = !option.isEnabled
    )

    /** The FPay wallet app, whose presence the analytics report. */
    val fpayPackage: String = "cl.fpay.wallet"

    /** Analytics values of the payment page. */
    val evar151: HashMap<String, String> = hashMapOf()
    val isHeavyUser = MutableLiveData(false)

    /** Set once the CMR Puntos bank validation has finished: the landing page reloads its options. */
    var shouldCallPaymentOptionsAPIWithReuseAsTrue: Boolean = false

    /** Whether the payment is split between CMR Puntos and a CMR card. */
    val isCmrPuntosSplitMode = MutableLiveData(false)

    /** The installments chosen in a quota sheet, for the screen that opened it. */
    val setInstallmentsEventHandler = SetInstallmentsEventHandler()

    /** The saved card chosen in a card list. */
    var selectedCard: SavedCard? = null

    /** The total credit cost of the CMR installments chosen last. */
    var cmrTotalCreditCost: String = ""

    /** The cart's total, with the currency. */
    fun fetchTotal(): String = orderSummaryPrice?.totalPrice?.firstOrNull { it.type == "TOTAL" }?.formattedPrice.orEmpty()

    /** Keeps the CMR installments chosen in the quota sheet on the CMR selection. */
    fun selectCmrInstallments(
        installments: Int,
        installmentsWithoutInterest: Boolean,
        deferredMonth: Int,
        installmentAmount: String,
        totalCreditCost: String
    ) {
        selectedCMRDetail.emiNumber = installments
        selectedCMRDetail.installmentsWithoutInterest = installmentsWithoutInterest
        selectedCMRDetail.deferredMonth = deferredMonth
        selectedCMRDetail.installmentAmount = installmentAmount
        cmrTotalCreditCost = totalCreditCost
    }

    /** Keeps the external credit card installments chosen in the quota sheet. */
    fun selectExtCcInstallments(installments: Int, installmentsWithoutInterest: Boolean) {
        selectedExternalCCDetail.emiNumber = installments
        selectedExternalCCDetail.installmentsWithoutInterest = installmentsWithoutInterest
    }

    /** The installments and deferred months the server offers for the chosen CMR card. */
    fun getCMRCardInstallmentList(headerMap: Map<String, String> = emptyMap()): LiveData<ResponseState<PaymentInstallmentsCMRCardViewState>> =
        request(paymentRepository.getCMRCardInstallmentList(
            "catalyst/v1/payment-intents/$paymentIntentId/cmr-credit-card/installments", selectedCMRDetail.selectedCardId, headerMap))

    /** The amount of one installment for [installments] installments starting after [deferredMonth] months. */
    fun getCMRInstallmentAmountForSelectedOptions(
        installments: Int,
        deferredMonth: Int,
        cardId: String,
        headerMap: Map<String, String>,
        source: String
    ): LiveData<ResponseState<CMRInstallmentAmountViewState>> = request(paymentRepository.getCMRInstallmentAmount(
        "catalyst/v1/payment-intents/$paymentIntentId/cmr-credit-card/installment-amount",
        installments, deferredMonth, cardId, source, headerMap))

    /** The installments the server offers for the chosen external credit card. */
    fun getExternalCreditCardInstallmentList(headerMap: Map<String, String> = emptyMap()): LiveData<ResponseState<PaymentInstallmentsExternalCCViewState>> =
        request(paymentRepository.getExternalCreditCardInstallmentList(
            "catalyst/v1/payment-intents/$paymentIntentId/external-credit-card/installments", selectedExternalCCDetail.selectedCardId, headerMap))

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /** Gift cards: the saved ones shown in the list, the one swiped to and the one chosen. */
    var giftCardList = ObservableArrayList<SavedGiftCard>()
    var pagerSwipedItem = ObservableField<SavedGiftCard>()
    var selectedGiftCardDetail = ObservableField<SavedGiftCard>()

    /** A gift card's number and PIN entered in the add-gift-card sheet. */
    val addGiftCardEventHandler = AddGiftCardEventHandler()

    /** The options left for the rest of the total once a gift card pays a part. */
    var splitPaymentOptionsList: List<PaymentOption> = emptyList()

    /** The option the user chose the last time; the user's kind ("guest" or "registered"). */
    var preferredPaymentType: PaymentOptionType = PaymentOptionType.TYPE_NOT_KNOWN
    var newlyAddedPaymentCardId: String = ""
    val cartId: String get() = fetchCartId()

    /** A guest's methods entered in this session, and the PINs of a guest's gift cards by number. */
    var tempUnsavedPaymentMethod = UnsavedPaymentMethod("")
    val unsavedPaymentMethodList = ArrayList<UnsavedPaymentMethod>()
    val guestUserGiftCardPins: MutableMap<String, String> = mutableMapOf()

    /** True once the user's account was deleted elsewhere: the payment screens close. */
    val deleteAccountCacheValue = MutableStateFlow<Boolean?>(null)

    /** A back press the screen asks its host for. */
    val onBackPressed = MutableLiveData<Boolean>()

    fun clearCart() {
        optionsList = emptyList()
        orderSummaryPrice = null
        cartProductList = mutableListOf()
    }

    fun clearPaymentIntentIdAndOptionsList() {
        paymentIntentId = ""
        optionsList = emptyList()
    }

    /** True when the errors tell that the cart's products can't be paid with the chosen option. */
    fun isCheckoutDisAllowedPaymentErrorExist(errorBody: List<ErrorBody>): Boolean =
        errorBody.any { it.code == "CHECKOUT_PAYMENT_NOT_ALLOWED" || it.code == "CHECKOUT_DISALLOWED_PAYMENT_METHOD" || it.code == "CHECKOUT_DISALLOWED_PAYMENT" }

    fun saveGiftCard(giftCardNumber: String, pin: String, headerMap: Map<String, String> = emptyMap()): LiveData<ResponseState<PaymentOptionViewState>> =
        loadOptions(paymentRepository.saveGiftCard("catalyst/v1/payment-intents/$paymentIntentId/gift-cards", giftCardNumber, pin, headerMap))

    fun validateSelectedGiftCardNumber(giftCardNumber: String, pin: String, headerMap: Map<String, String> = emptyMap()): LiveData<ResponseState<ValidateGiftCardViewState>> =
        post(paymentRepository.validateGiftCard("catalyst/v1/payment-intents/$paymentIntentId/gift-cards/validate", giftCardNumber, pin, headerMap))

    /** Deletes the saved card or gift card [cardId] of [paymentOptionType]; the answer holds the options left. */
    fun deleteCard(
        cardId: String,
        source: String = "",
        paymentOptionType: PaymentOptionType,
        headerMap: Map<String, String> = emptyMap()
    ): LiveData<ResponseState<PaymentOptionViewState>> =
        loadOptions(paymentRepository.deleteCard(
            if (paymentOptionType == PaymentOptionType.GIFT_CARD) "catalyst/v1/payment-intents/$paymentIntentId/gift-cards/$cardId"
            else "catalyst/v1/payment-intents/$paymentIntentId/saved-cards/$cardId",
            headerMap
        ))

    @Suppress("UNCHECKED_CAST")
    private fun loadOptions(request: Observable<ResponseState<PaymentsViewState>>): LiveData<ResponseState<PaymentOptionViewState>> =
        load(request) as LiveData<ResponseState<PaymentOptionViewState>>

    private fun <T> post(request: Observable<ResponseState<T>>): LiveData<ResponseState<T>> {
        val result = MutableLiveData<ResponseState<T>>(ResponseState.Loading)
        disposables.add(request.subscribeOn(Schedulers.io()).subscribe { result.postValue(it) })
        return result
    }

    /** Saving a card: the card entered in the card sheet, to be saved by the screen that opened it. */
    val saveCardResponseHandler = SaveCardResponseHandler()

    /** Taps on "add a debit card" in the WebPay / Banco Welderel sheets, with the option to enroll a card for. */
    val addWebPayDebitCardFromBottomSheetHandler = GenericEventHandler<PaymentOption>()
    val addWebPayDebitCardFromBottomSheetHandlerV2 = GenericEventHandler<SimplePaymentOption>()

    /** The FPay linking pages to open; nothing sends one yet. */
    val fpayLinkUrlFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** The addresses the card capture page goes to when the card was taken or refused (matched as parts of the address). */
    val successUrl = "catalyst/v1/card-capture/success"
    val failureUrl = "catalyst/v1/card-capture/failure"

    /** The card saved last, and a guest's cards saved in this checkout. */
    var preferredAddressID = ""
    var typeOfUser = ""
    var couponId = ""
    var paymentAnalyticsData = HashMap<String, String>()
    var cmrPuntosViewState = CMRPuntosViewState.EMPTY

    /** Whether the user left a card list without choosing a card. */
    @set:JvmName("setBackPressedWithoutSelectingCardFlag")
    var backPressedWithoutSelectingCard = false

    fun setBackPressedWithoutSelectingCard(value: Boolean) {
        backPressedWithoutSelectingCard = value
    }

    /** A card list opened from the debit card row goes to the landing page once a card is set. */
    var shouldGoToHomeOnBackPress = false

    /** The reservation alert's "change date" goes to the cart rather than to shipping (remote config). */
    var navigateToCartReservationAlertFlagFromRC = false

    private val splitMode = MutableLiveData(false)

    /** Whether the payment is split between two methods. */
    fun isSplitMode(): MutableLiveData<Boolean> = splitMode




    /** A capture intent for a new card of [type]: the page to enter it in. */
    @Suppress("UNCHECKED_CAST")
    fun getCardCaptureIntent(pspOptionType: PaymentOptionType): LiveData<ResponseState<CaptureIntentViewState>> =
        load(paymentRepository.createCaptureIntent("catalyst/v1/payment-intents/$paymentIntentId/capture-intents", pspOptionType.name, successUrl, failureUrl))
            as LiveData<ResponseState<CaptureIntentViewState>>

    /** Saves the card taken by the capture intent; the answer holds the options with it. */
    fun saveCard(captureIntentId: String, headerMap: Map<String, String>, type: PaymentOptionType): LiveData<ResponseState<PaymentsViewState>> =
        load(paymentRepository.saveCard("catalyst/v1/payment-intents/$paymentIntentId/saved-cards", captureIntentId, type.name, headerMap))

    /** Saves the card right away (card listing on), selecting it for [paymentOptionId] once saved. */
    fun saveCard(captureIntentId: String, type: PaymentOptionType, paymentOptionId: String) {
        viewDataHolder.selectedOptionId = paymentOptionId
        viewDataHolder.selectedOptionType = type
        saveCard(captureIntentId, emptyMap(), type)
    }

    /** Cancels the Banco Welderel payment of the payment intent. */
    fun cancelBancoWelderelPayment(): LiveData<ResponseState<PaymentsViewState>> =
        load(paymentRepository.cancelBancoWelderelPayment("catalyst/v1/payment-intents/$paymentIntentId/banco-welderel/cancel"))


    /** The card of the user's preferred payment option. */
    var preferredPaymentCardId: String = ""

    /** A guest's "about you" form was saved for this payment intent. */
    var wasGuestUserFormSaved: Boolean = false

    /** The user fields (MALFORMED_* paths) the payment intent still lacks. */
    var missingMandatoryFields: MutableList<String> = mutableListOf()


    /** The FPay wallet's page is to be loaded. */
    val shouldLoadFpayIframe = MutableLiveData(false)

    fun setShouldLoadFpayIframe(load: Boolean) = shouldLoadFpayIframe.postValue(load)

    /** The coupon-limit alert was shown for this order. */
    private var isCouponRedemptionAlertTriggered = false

    fun setCouponRedemptionAlertTriggered(triggered: Boolean) {
        isCouponRedemptionAlertTriggered = triggered
    }

    /** The "save as preferred payment" switch shows when the chosen option and card are not the preferred ones. */
    fun getShouldShowPreferredPaymentSwitch(selectedPaymentOptionId: String, selectedPaymentMethodId: String): Boolean =
        coreUserProfileHelper.isLoggedInUser() && selectedPaymentOptionId.isNotEmpty() &&
            (viewDataHolder.selectedOptionType != preferredPaymentType || selectedPaymentMethodId != preferredPaymentCardId)

    /**
     * The title and message of the coupon alert for the error [code]: the country's remote-config
     * text for the code when there is one ([config], by code), else the app's own.
     */
    fun getCouponRedemptionAlertValues(countryCode: String, config: Map<String, String>, code: String?, context: Context): Pair<String, String> {
        val message = config["${countryCode}_$code"] ?: config[code.orEmpty()] ?: context.getString(
            if (code == "CHECKOUT_COUPON_LIMIT_EXHAUSTED") R.string.coupon_limit_exhausted_message else R.string.coupon_payment_error_message
        )
        return context.getString(R.string.coupon_alert_title) to message
    }

    /** Commits the payment intent's method before the order is placed. */
    fun commitPaymentIntentMethod(cardId: String = "", headerMap: Map<String, String> = emptyMap()): LiveData<ResponseState<IframeURLViewState>> =
        request(paymentRepository.commitPaymentIntentMethod("catalyst/v1/payment-intents/$paymentIntentId/commit", headerMap))

    /** Places the order of the payment intent with the method set on it ([fpayToken]: the FPay wallet's token, when it pays). */
    @Suppress("UNUSED_PARAMETER")
    fun createOrder(fpayToken: String?, headerMap: Map<String, String> = emptyMap(), context: Context? = null): LiveData<ResponseState<CreateOrderResponseViewState>> =
        request(paymentRepository.createOrder("catalyst/v1/payment-intents/$paymentIntentId/orders", headerMap, fpayToken.orEmpty(), psePayload()))

    fun createOrder(headerMap: Map<String, String> = emptyMap(), context: Context? = null): LiveData<ResponseState<CreateOrderResponseViewState>> =
        createOrder("", headerMap, context)

    private fun <T> request(call: Observable<ResponseState<T>>): LiveData<ResponseState<T>> {
        val result = MutableLiveData<ResponseState<T>>(ResponseState.Loading)
        disposables.add(call.subscribeOn(Schedulers.io()).subscribe { result.postValue(it) })
        return result
    }

    /** The cart's products that [alerts] are about. */
    fun getProductsFromAlert(alerts: List<Alert>): List<CartProduct> =
        cartProductList.filter { product -> alerts.any { it.cartLineId == product.cartItemId.cartLineId } }

    /** The delivery groups whose slot had no room left. */
    fun getReservedDeliveryGroupListCapacityError(groups: List<ReservedDeliveryGroup>): List<ReservedDeliveryGroup> =
        groups.filter { it.status == "CAPACITY_SHORTAGE" }

    /** The answers to the coupons the user adds. */
    val addCouponEventHandler = GenericEventHandler<ResponseState<CartViewState>>()

    /** Applies the coupon [couponCode] to the payment intent; the answer goes to [addCouponEventHandler]. */
    fun addCoupon(couponCode: String, headerMap: Map<String, String> = emptyMap()) {
        disposables.add(
            paymentRepository.addCoupon("catalyst/v1/payment-intents/$paymentIntentId/coupons", mapOf("couponCode" to couponCode), headerMap)
                .subscribeOn(Schedulers.io())
                .subscribe { addCouponEventHandler.sendEvent(it) }
        )
    }

    /** Removes the payment intent's coupon. */
    fun removeCoupon(headerMap: Map<String, String> = emptyMap()): LiveData<ResponseState<CartViewState>> =
        request(paymentRepository.removeCoupon("catalyst/v1/payment-intents/$paymentIntentId/coupons/delete", headerMap))


    /** The guest's "about you" form was saved, with the option then chosen. */
    val aboutYouFormCompletedEventHandler = GenericEventHandler<PaymentOption>()

    /**
     * Saves a guest's data ([fields] by their MALFORMED_* path: name, email, phone, document) on
     * the payment intent; the malformed ones come back as errors whose message is their path.
     */
    fun saveGuestUserData(fields: Map<String, String>): LiveData<ResponseState<PaymentsViewState>> {
        val result = MutableLiveData<ResponseState<PaymentsViewState>>(ResponseState.Loading)
        disposables.add(
            paymentRepository.saveGuestUser("catalyst/v1/payment-intents/$paymentIntentId/user", fields.mapKeys { it.key.removePrefix("/") }, emptyMap())
                .subscribeOn(Schedulers.io())
                .subscribe { state ->
                    if (state is ResponseState.Success) {
                        wasGuestUserFormSaved = true
                        missingMandatoryFields.clear()
                        guestUser.set((guestUser.get() ?: GuestUser()).copy(rutNumber = fields[MALFORMED_DOCUMENT_STRING].orEmpty()))
                        aboutYouFormCompletedEventHandler.sendEvent(viewDataHolder.paymentOption ?: PaymentOption.EMPTY)
                    }
                    result.postValue(state)
                }
        )
        return result
    }

    /** The headers of the payment calls (the landing page's calls send none either). */
    @Suppress("UNUSED_PARAMETER")
    fun getHeaders(
        isForSaveGuestCardFromOrderSummary: Boolean = false,
        isForPaymentOptionClick: Boolean = false,
        isTrustDefenderRaw: Boolean = false,
        isEnabledTrustDefenderHash: Boolean = false
    ): Map<String, String> = hashMapOf()

    /** The rows of the order summary sheet: the cart's lines. */
    fun mapWarrantyOptionToProduct(): List<CartProduct> = cartProductList

    /** The gift card's row on the split page: the card, and its balance, which pays that part of the total. */
    fun getGiftCardRowDataForSplitPayment(giftCard: SavedGiftCard): GiftCardRowDataHolder = GiftCardRowDataHolder(
        formattedPrice = giftCard.balance.formatted,
        isSelected = true,
        cardNumber = giftCard.cardNumber,
        last4digits = giftCard.cardNumber.takeLast(4),
        isBalanceEnough = giftCard.isBalanceSufficient,
        balance = giftCard.balance.formatted
    )

    /** Taps on a row's installments: the sheet to open. */
    val openInstallmentsBottomSheetEventHandler = OpenInstallmentsBottomSheetHandler()

    /** A card deleted in a card list while splitting: the landing page is opened with this bundle. */
    val deleteCardEvent = MutableSharedFlow<Bundle>(extraBufferCapacity = 1)

    /** Removes the methods set on the payment intent (leaving the split); the answer holds its options. */
    fun deletePaymentIntentMethods(headerMap: Map<String, String> = emptyMap()): LiveData<ResponseState<PaymentOptionViewState>> =
        loadOptions(paymentRepository.deletePaymentIntentMethods("catalyst/v1/payment-intents/$paymentIntentId/methods", headerMap))

    /** The payment intent's options with the saved cards of the guest whose document is in the form. */
    fun fetchGuestSavedCards(headers: Map<String, String> = emptyMap()): LiveData<ResponseState<PaymentOptionViewState>> =
        loadOptions(paymentRepository.fetchGuestSavedCards(
            "catalyst/v1/payment-intents/$paymentIntentId/guest-cards", guestUser.get()?.rutNumber.orEmpty(), headers))

    /** The guest's form: its values, and the fields found wrong. */
    val guestUser = ObservableField(GuestUser())
    val guestUserData = MutableLiveData<GuestUser?>()
    val formattedGuestRUT = ObservableField<String>()
    val isInValidFirstName = ObservableBoolean()
    val isInValidLastName = ObservableBoolean()
    val isInValidGuestEmail = ObservableBoolean()
    val isInValidGuestPhone = ObservableBoolean()
    val isInValidGuestRUT = ObservableBoolean()
    val documentType = MutableLiveData(SessionRegistrationConstants.Companion.DocumentType.RUT)
    private val rutMalformed = MutableLiveData(false)

    /** Whether the document entered last was refused. */
    fun isRutMalformed(): MutableLiveData<Boolean> = rutMalformed

    private fun updateGuest(change: (GuestUser) -> GuestUser) {
        val user = change(guestUser.get() ?: GuestUser())
        guestUser.set(user)
        guestUserData.value = user
    }

    fun onFirstNameTextChanged(text: CharSequence) = updateGuest { it.copy(firstName = text.toString().trim()) }
    fun onLastNameTextChanged(text: CharSequence) = updateGuest { it.copy(lastName = text.toString().trim()) }
    fun onGuestEmailTextChanged(text: CharSequence) = updateGuest { it.copy(email = text.toString().trim()) }
    fun onGuestPhoneTextChanged(text: CharSequence) = updateGuest { it.copy(phoneNumber = text.toString().trim()) }

    /** A field left empty (or, for the email and phone, malformed) is marked wrong when the user leaves it. */
    fun onFirstNameFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) isInValidFirstName.set(guestUser.get()?.firstName.isNullOrEmpty())
    }

    fun onLastNameFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) isInValidLastName.set(guestUser.get()?.lastName.isNullOrEmpty())
    }

    fun onGuestEmailFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) isInValidGuestEmail.set(!Regex("[^@ ]+@[^@ ]+\\.[^@ ]+").matches(guestUser.get()?.email.orEmpty()))
    }

    fun onGuestPhoneFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) isInValidGuestPhone.set(guestUser.get()?.phoneNumber.orEmpty().count { it.isDigit() } < 8)
    }

    /**
     * Checks a Chilean RUT ("12.345.678-5": its check digit, modulo 11, against its number). A valid
     * one becomes the guest's document and the guest's saved cards are fetched with it; a malformed
     * one is refused.
     */
    fun validateGuestRUT(rut: String) {
        val clean = rut.filter { it.isLetterOrDigit() }.uppercase()
        val number = clean.dropLast(1)
        val valid = number.length in 7..8 && number.all { it.isDigit() } && rutCheckDigit(number) == clean.last()
        setGuestDocument(clean, valid)
    }

    /** Checks a Peruvian DNI (8 digits) or carnet de extranjería (9 to 12 letters and digits), and keeps its kind. */
    fun validateGuestDNIOrCE(document: String) {
        val clean = document.filter { it.isLetterOrDigit() }.uppercase()
        val isDni = clean.length == 8 && clean.all { it.isDigit() }
        if (isDni) documentType.value = SessionRegistrationConstants.Companion.DocumentType.DNI
        else if (clean.length in 9..12) documentType.value = SessionRegistrationConstants.Companion.DocumentType.CARNET_DE_EXTRANJERIA
        setGuestDocument(clean, isDni || clean.length in 9..12)
    }

    private fun rutCheckDigit(number: String): Char {
        var factor = 2
        var sum = 0
        for (digit in number.reversed()) {
            sum += (digit - '0') * factor
            factor = if (factor == 7) 2 else factor + 1
        }
        return when (val rest = 11 - sum % 11) {
            11 -> '0'
            10 -> 'K'
            else -> '0' + rest
        }
    }

    /** The guest's cards fetched for the document entered last: the options with them, which the split page offers. */
    val guestSavedCards = GenericEventHandler<List<PaymentOption>>()

    private fun setGuestDocument(document: String, valid: Boolean) {
        isInValidGuestRUT.set(!valid)
        rutMalformed.value = !valid
        val changed = guestUser.get()?.rutNumber != document.takeIf { valid }.orEmpty()
        updateGuest { it.copy(rutNumber = if (valid) document else "") }
        if (valid && changed) fetchGuestSavedCards().observeForever { if (it is ResponseState.Success) guestSavedCards.sendEvent(it.response.optionsList) }
    }

    /** The CMR Puntos switch of the landing page is on: the points pay a part of the total. */
    val isCMRPuntosSwitchEnabled = MutableLiveData(false)

    /** The landing page is shown again after the CMR Puntos split screen. */
    val isFromPuntosSplitScreen = MutableStateFlow(false)

    /** The options for the rest of the total once the CMR Puntos points pay a part. */
    var cmrPuntosSplitPaymentOptionsList: ArrayList<PaymentOption> = arrayListOf()

    /** A CMR card was chosen or added for the CMR Puntos split (the split screen keeps it). */
    var cardAddedInPuntosSplitScreen = false

    /** The user left the CMR card list without choosing a card. */
    var backPressedFromCmrCardListScreen = false

    /**
     * A card typed in the app ([cardNumber], [expiry], [cvv]) encoded for the CMR card headers;
     * null without a number (cards are otherwise entered on the capture page).
     */
    fun getEncryptedCreditCard(cardNumber: String?, expiry: String?, cvv: String?): String? =
        cardNumber?.let { Base64.encodeToString("$it|${expiry.orEmpty()}|${cvv.orEmpty()}".toByteArray(), Base64.NO_WRAP) }

    /** The BIN (first six digits) of an encoded card and its seal (its SHA-256 digest, compressed to Base64); null for a shorter number. */
    fun getBinAndSeal(encryptedCreditCard: String): Pair<String, String>? {
        val number = String(Base64.decode(encryptedCreditCard, Base64.NO_WRAP)).substringBefore('|')
        if (number.length < 6) return null
        val seal = MessageDigest.getInstance("SHA-256").digest(encryptedCreditCard.toByteArray())
        return number.take(6) to Base64.encodeToString(seal, Base64.NO_WRAP)
    }
    /** The installment counts and deferred months offered first (the default plan, whose amount the option's price shows). */
    var cmrInstallmentList: List<Int> = emptyList()
    var cmrDeferredMonthsList: List<Int> = emptyList()

    /** Clearing the payment intent's methods failed: the landing page starts over. */
    var deletePaymentMethodIdFailure = false

    /** The user left the CMR Puntos split's add-card screen without a card. */
    var backPressedFromAddCmrCardScreen = false

    /** The user picked another amount of CMR Puntos ([selectedRangePointsData]) than the whole balance. */
    val isPuntosPointsChanged = MutableLiveData(false)
    val selectedRangePointsData = MutableStateFlow(CmrRangePoint())

    /** The split screen chose the stored CMR card itself (the card list is not to open). */
    var hasMultipleFpayCardsInPuntosSplitMode = false

    /** The user's preferred CMR card, when the preferred payment is one. */
    var preferredCMRCardDetail: SavedCard? = null

    /** Messages, progress, payment-button errors and page events the split screen shows; nothing sends one yet. */
    val error = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val showProgress = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val paymentCTAError = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val eventFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** Reserves the delivery of the promise [promiseId] before the order. */
    fun reservedDeliveryGroup(promiseId: String): LiveData<ResponseState<FAReservedDeliverygroupViewState>> =
        request(paymentRepository.reserveDeliveryGroup("catalyst/v1/delivery-groups/$promiseId/reserve", mapOf("cartId" to fetchCartId()), emptyMap()))

    /** The consent service's paths ({templateId}: a template's id). */
    data class CatalystConfigData(
        val consentTemplatePayment: String = "catalyst/v1/consents/templates?templateName=PAYMENT",
        val consentLegalText: String = "catalyst/v1/consents/templates/{templateId}/legal-text"
    )

    val catalystConfigData = CatalystConfigData()

    /** The paths above are the payment server's own. */
    val catalystBaseUrl = ""

    /** The payment's consents, the one chosen as template when there are several, and the title of a legal text opened. */
    var consentData: List<CatalystConsentTemplateViewState> = emptyList()
    val consentLiveData = MutableLiveData<ResponseState<List<CatalystConsentTemplateViewState>>>()
    val consentTemplateId = MutableLiveData<String>()
    var legalTextTitle = ""

    /** The legal text of a consent's link, while one is asked for. */
    val consentLegalTextLiveData = MutableLiveData<ResponseState<ConsentLegalTextViewState>?>()

    /** Whether every mandatory consent is given. */
    val isAllConsentFieldsValidLiveData = MutableLiveData<Boolean>()
    private val consentValidation = MutableLiveData<Boolean>()

    fun consentValidationListener(): LiveData<Boolean> = consentValidation

    fun setConsentValidationObserver(valid: Boolean) {
        isAllConsentFieldsValidLiveData.value = valid
    }

    fun isAllConsentFieldsValidLiveData(): LiveData<Boolean> = isAllConsentFieldsValidLiveData

    fun getConsentLiveData_2(): LiveData<ResponseState<List<CatalystConsentTemplateViewState>>> = consentLiveData

    fun getConsentLegalTextLiveData_2(): LiveData<ResponseState<ConsentLegalTextViewState>?> = consentLegalTextLiveData

    /** Checks the consents given against the mandatory ones. */
    fun observeConsentData() {
        consentValidation.value = consentData.all { !it.isMandatory || it.isSwitchEnabled }
    }

    fun consentOptionClick(consent: CatalystConsentTemplateViewState, isChecked: Boolean) {
        consent.isSwitchEnabled = isChecked
        observeConsentData()
    }

    fun getConsentTemplates(url: String) {
        consentLiveData.value = ResponseState.Loading
        disposables.add(paymentRepository.getConsentTemplates(url).subscribeOn(Schedulers.io()).subscribe { state ->
            if (state is ResponseState.Success) {
                consentData = state.response
                consentValidation.postValue(consentData.all { !it.isMandatory })
            }
            consentLiveData.postValue(state)
        })
    }

    fun getConsentLegalText(templateId: String, url: String) {
        consentLegalTextLiveData.value = ResponseState.Loading
        disposables.add(paymentRepository.getConsentLegalText(url.replace("{templateId}", templateId)).subscribeOn(Schedulers.io())
            .subscribe { consentLegalTextLiveData.postValue(it) })
    }

    fun clearConsentLegalTextLiveData() {
        consentLegalTextLiveData.value = null
    }
    /** The payment's invoice: a boleta, or a factura with the company's name and RUT. */
    val invoiceBindableData = MutableLiveData(Invoice())

    /** A factura was saved on the payment intent, with the option chosen then. */
    val savedInvoiceHandler = GenericEventHandler<PaymentOption>()

    /** Saving the invoice found the session expired. */
    val unauthorizedEventErrorHandlerFromInvoiceBottomSheet = GenericEventHandler<PaymentOption>()

    /** The user undid the invoice change last shown. */
    var undoClicked = false

    /** Asks for the invoice of [payload] (invoiceType, companyName, documentNumber) on the payment intent. */
    fun postFacturaDetails(payload: Map<String, Any>): LiveData<ResponseState<PaymentsViewState>> =
        load(paymentRepository.saveInvoice("catalyst/v1/payment-intents/$paymentIntentId/invoice", payload, emptyMap()))

    /** PSE (Colombia's bank transfer): the taps on the PSE row's edit link and the bank data chosen in its form. */
    val pseBottomSheetEventHandler = PseBankListEventHandler()
    val pseDocumentType = MutableLiveData<String>()
    val pseDocumentId = MutableLiveData<String>()
    val financialInstitutionCode = MutableLiveData<String>()

    /** Where the bank's page sends the browser once the PSE payment is answered (matched as a part of the address). */
    val pseReturnUrl = "catalyst/v1/pse/return"

    /** The banks a PSE payment can be made from, as (code, name). */
    fun getPseBanks(): LiveData<ResponseState<List<Pair<String, String>>>> =
        request(paymentRepository.getPseBanks("catalyst/v1/payment-intents/$paymentIntentId/pse/banks", emptyMap()))

    /** The bank and payer's document of a PSE order, and the address to come back to. */
    private fun psePayload(): Map<String, String> =
        if (viewDataHolder.selectedOptionType != PaymentOptionType.PSE) emptyMap()
        else mapOf(
            "documentType" to pseDocumentType.value.orEmpty(),
            "documentId" to pseDocumentId.value.orEmpty(),
            "financialInstitutionCode" to financialInstitutionCode.value.orEmpty(),
            "returnUrl" to pseReturnUrl
        )

    /** The refused card's dialog was closed rather than a card changed. */
    var closeClickedFromChangeCardDialog = false

    /** The user must give their DNI before paying. */
    var isDNIVerifyRequired = false

    /** Saves the user's [dni] on the payment intent; the answer tells whether one is still needed. */
    fun updateUserDni(dni: String): LiveData<ResponseState<PaymentsViewState>> =
        load(paymentRepository.updateUserDni("catalyst/v1/payment-intents/$paymentIntentId/user/dni", dni, emptyMap()))

    /** The user's preferred payment method (card) and option, as the payment intent answered them. */
    var preferredMethodId = ""
    var preferredOptionId = ""

    /** The cart lines that CMR Puntos can't pay. */
    var puntosIncompatibleCartIds: List<String> = emptyList()

    fun setIsHeavyUser(heavyUser: Boolean) {
        isHeavyUser.value = heavyUser
    }

    /** The user's data the payment intent found missing or malformed (the MALFORMED_* paths), and whether the account must be migrated. */
    var userMigrationRequired = false
    var nameMalformed = false
    val isPhoneNumberMalformed = ObservableBoolean()
    val isEmailMalformed = ObservableBoolean()

    /** Whether a factura can be asked for (null until the page is loaded), and whether a marketplace seller's product is in the cart. */
    val isFacturaEnabled = MutableLiveData<Boolean>()
    var isMarketPlaceItemInCart = false

    /** The CMR Puntos were validated with the bank, or needed no validation. */
    var isBankValidationSuccess = false

    /** The next loading of the landing page sets the CMR Puntos as the payment intent's method. */
    val isToCallPuntosPIM = MutableStateFlow(false)

    /** A card was chosen or deleted in a card list: the landing page tells it rather than choosing the preferred card. */
    var showCardSelectedToast = false
    var showCardDeleteToast = false

    /** The consents could not be loaded: the landing page offers to try again. */
    var isConsentFailed = false

    /** "Continue with CMR Puntos" without the lines they can't pay (those are saved for later). */
    val continuePuntosPaymentEventHandler = GenericEventHandler<PaymentOption>()

    /** The snack bar with the time the delivery promise stays valid was shown. */
    var isPromiseIdExpiryToastShown = false

    fun setPromiseIdExpiryToastShown() {
        isPromiseIdExpiryToastShown = true
    }
}
