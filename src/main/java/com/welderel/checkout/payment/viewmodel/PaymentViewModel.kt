package com.welderel.checkout.payment.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.databinding.ObservableField
import com.welderel.checkout.R
import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.CreateOrderResponseViewState
import core.mobile.payment.viewstate.IframeURLViewState
import com.welderel.checkout.base.BaseViewModel
import com.welderel.checkout.payment.event_handlers.GenericEventHandler
import com.welderel.checkout.payment.models.CmrRowDataHolder
import com.welderel.checkout.payment.models.ExternalCreditCardRowDataHolder
import com.welderel.checkout.payment.models.ExternalDebitCardRowDataHolder
import com.welderel.checkout.payment.models.GiftCardRowDataHolder
import com.welderel.checkout.payment.models.PaymentOptionRowDataHolder
import com.welderel.checkout.payment.models.PaymentSelectedData
import com.welderel.checkout.payment.models.PseRowDataHolder
import com.welderel.checkout.payment.models.WelderelDebitCardRowDataHolder
import com.welderel.checkout.payment.ui.bottomsheet.ActivateCardType
import core.mobile.cart.model.CartDetail
import core.mobile.cart.model.CartProduct
import core.mobile.cart.viewstate.CartViewState
import core.mobile.cart.model.apiresponse.Alert
import core.mobile.shipping.model.ReservedDeliveryGroup
import core.mobile.cart.model.apirequest.payment.SetPaymentIntentMethod
import core.mobile.cart.model.apirequest.postdata.GetPaymentOptionsBody
import core.mobile.common.ErrorType
import core.mobile.common.ResponseState
import core.mobile.payment.api.PaymentRepositoryInterface
import core.mobile.payment.viewstate.CartLinesCreditCardQuotaPromotion
import core.mobile.payment.viewstate.PaymentOption
import core.mobile.payment.viewstate.SimplePaymentOption
import core.mobile.payment.viewstate.PaymentOptionViewState
import core.mobile.payment.viewstate.PaymentsViewState
import core.mobile.payment.viewstate.PromotionBadge
import core.mobile.session.common.CoreUserProfileHelper
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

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
            SetPaymentIntentMethod(paymentOption.id, paymentOption.type.name, captureIntentId),
            headerMap
        )
    )

    private fun load(request: Observable<ResponseState<PaymentsViewState>>): LiveData<ResponseState<PaymentsViewState>> {
        val result = MutableLiveData<ResponseState<PaymentsViewState>>(ResponseState.Loading)
        disposables.add(request.subscribeOn(Schedulers.io()).subscribe { state ->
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
    }

    private fun isSelected(option: PaymentOption) =
        viewDataHolder.selectedOptionId == option.id && viewDataHolder.selectedOptionType == option.type

    /** The option's price: the price with the card's discount when there is one. */
    private fun price(option: PaymentOption) = option.price2.ifEmpty { option.price1 }

    /** "**** 1234" for the chosen saved card of the option, else its first one. */
    private fun cardNumber(option: PaymentOption): String {
        val card = option.savedcardList.firstOrNull { isSelected(option) && it.id == viewDataHolder.selectedCardId }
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

    fun getCmrCreditCardRowData(option: PaymentOption, promotions: List<CartLinesCreditCardQuotaPromotion>): CmrRowDataHolder = CmrRowDataHolder(
        cardNumber = cardNumber(option),
        ouDiscount = option.amount.discountPercentage.let { if (it.isEmpty()) "" else "-$it%" },
        formattedPrice = price(option),
        isSelected = isSelected(option),
        isDisabled = !option.isEnabled,
        country = coreUserProfileHelper.countryCode(),
        isEditButtonVisible = option.savedcardList.size > 1,
        toShowOU = option.shouldShowPrice2OpportunityIcon,
        installmentsNumber = promotions.maxOfOrNull { it.count } ?: 1
    )

    fun getExternalCreditCardRowData(option: PaymentOption, promotions: List<CartLinesCreditCardQuotaPromotion>): ExternalCreditCardRowDataHolder =
        ExternalCreditCardRowDataHolder(
            cardNumber = cardNumber(option),
            formattedPrice = price(option),
            isSelected = isSelected(option),
            isDisabled = !option.isEnabled,
            country = coreUserProfileHelper.countryCode(),
            isEditButtonVisible = option.savedcardList.size > 1,
            installmentsNumber = promotions.maxOfOrNull { it.count } ?: 1
        )

    fun getExternalDebitCardRowData(option: PaymentOption): ExternalDebitCardRowDataHolder = ExternalDebitCardRowDataHolder(
        cardNumber = cardNumber(option),
        cardSelectedFromList = isSelected(option) && viewDataHolder.selectedCardId.isNotEmpty(),
        formattedPrice = price(option),
        isSelected = isSelected(option),
        isDisabled = !option.isEnabled,
        isEditButtonVisible = option.savedcardList.size > 1,
        isGuestUser = !coreUserProfileHelper.isLoggedInUser(),
        country = coreUserProfileHelper.countryCode()
    )

    fun getWelderelDebitCardRowData(option: PaymentOption): WelderelDebitCardRowDataHolder = WelderelDebitCardRowDataHolder(
        cardNumber = cardNumber(option),
        cardSelectedFromList = isSelected(option) && viewDataHolder.selectedCardId.isNotEmpty(),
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

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /** The coupon applied to the payment intent ("" when none). */
    var couponId: String = ""

    /** The address the order is delivered to, as the shipping step chose it. */
    var preferredAddressID: String = ""

    /** The user's preferred payment option. */
    var preferredPaymentType: PaymentOptionType = PaymentOptionType.TYPE_NOT_KNOWN
    var preferredPaymentCardId: String = ""

    /** What the payment analytics report with the order. */
    val paymentAnalyticsData: HashMap<String, String> = hashMapOf()

    val cartId: String get() = fetchCartId()

    /** A guest's "about you" form was saved for this payment intent. */
    var wasGuestUserFormSaved: Boolean = false

    /** The user fields (MALFORMED_* paths) the payment intent still lacks. */
    val missingMandatoryFields: MutableList<String> = mutableListOf()

    /** The chosen gift card (a SavedGiftCard). */
    val selectedGiftCardDetail = SelectedGiftCardField()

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

    /** Places the order of the payment intent with the method set on it. */
    @Suppress("UNUSED_PARAMETER")
    fun createOrder(headerMap: Map<String, String> = emptyMap(), context: Context? = null): LiveData<ResponseState<CreateOrderResponseViewState>> =
        request(paymentRepository.createOrder("catalyst/v1/payment-intents/$paymentIntentId/orders", headerMap))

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

    /** Taps on the add-debit-card sheets' button, with the option to add the card to. */
    val addWebPayDebitCardFromBottomSheetHandler = GenericEventHandler<PaymentOption>()
    val addWebPayDebitCardFromBottomSheetHandlerV2 = GenericEventHandler<SimplePaymentOption>()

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
                        aboutYouFormCompletedEventHandler.sendEvent(viewDataHolder.paymentOption ?: PaymentOption.EMPTY)
                    }
                    result.postValue(state)
                }
        )
        return result
    }
}

/** The chosen gift card of the payment page; [selectedCard] is the SavedGiftCard held. */
class SelectedGiftCardField : ObservableField<Any?>() {
    val selectedCard: Any? get() = get()
}
