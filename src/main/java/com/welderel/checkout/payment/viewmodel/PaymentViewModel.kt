package com.welderel.checkout.payment.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welderel.checkout.base.BaseViewModel
import com.welderel.checkout.payment.event_handlers.GenericEventHandler
import com.welderel.checkout.payment.event_handlers.SetInstallmentsEventHandler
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
import core.mobile.cart.model.apirequest.payment.SetPaymentIntentMethod
import core.mobile.cart.model.apirequest.postdata.GetPaymentOptionsBody
import core.mobile.common.ErrorType
import core.mobile.common.ResponseState
import core.mobile.payment.api.PaymentRepositoryInterface
import core.mobile.cart.viewstate.CMRInstallmentAmountViewState
import core.mobile.payment.viewstate.CMRPuntosViewState
import core.mobile.payment.viewstate.CartLinesCreditCardQuotaPromotion
import core.mobile.payment.viewstate.PaymentInstallmentsCMRCardViewState
import core.mobile.payment.viewstate.PaymentInstallmentsExternalCCViewState
import core.mobile.payment.viewstate.SavedCard
import core.mobile.payment.viewstate.PaymentOption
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
    var cartProductList: List<CartProduct> = emptyList()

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
        cartProductList = paymentViewState.cartViewState.cartProducts
        cmrPuntosViewState = paymentViewState.cmrPuntosViewState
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

    /** The FPay wallet app, whose presence the analytics report. */
    val fpayPackage: String = "cl.fpay.wallet"

    /** Analytics values of the payment page. */
    val evar151: HashMap<String, String> = hashMapOf()
    var typeOfUser: String = ""
    val isHeavyUser = MutableLiveData(false)

    /** The CMR Puntos option of the payment intent (its card, option and bank validation page). */
    var cmrPuntosViewState: CMRPuntosViewState = CMRPuntosViewState.EMPTY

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

    /** Forgets the payment intent and its options, so that the landing page loads them again. */
    fun clearPaymentIntentIdAndOptionsList() {
        paymentIntentId = ""
        optionsList = emptyList()
    }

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

    private fun <T> request(call: Observable<ResponseState<T>>): LiveData<ResponseState<T>> {
        val result = MutableLiveData<ResponseState<T>>(ResponseState.Loading)
        disposables.add(call.subscribeOn(Schedulers.io()).subscribe { result.postValue(it) })
        return result
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
