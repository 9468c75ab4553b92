/*
 * Drives the checkout payment screens. Each public action builds a URL from BaseUrlHelper and a
 * payload, adds the Andes auth token from UserProfileHelper where the repository call takes one,
 * calls a repository, and posts the resulting ResponseState into a LiveData that the screen reads
 * through a getter. Rx subscriptions from these calls and from the phone, national-id and RUC
 * field watchers all go into one CompositeDisposable. The DNI check instead runs as a coroutine,
 * and DniValidationCollector writes its results back into dniValidationResponse. Most actions
 * reuse one LiveData each, so a later call replaces what observers last saw, but card capture and
 * card saving return a fresh LiveData per call.
 */
package cl.obmetro.checkout.andes.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cl.obmetro.andes.ResponseState
import cl.obmetro.cart.api.AndesMergeCartMetaData
import cl.obmetro.cart.api.MergeCartMetaData
import cl.obmetro.catalystregistration.AndesPaymentConsentTemplateViewState
import cl.obmetro.catalystregistration.CatalystRegistrationRepository
import cl.obmetro.catalystregistration.andes.viewstate.AndesRegistrationConsentTemplateViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesCancelReservationViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesCreateOrderViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesExternalCCCaptureIntentViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesFpayLinkingViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesIframeUrlViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesOrderConfirmationViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPayAtAgencyCollectionTimeViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentInstallmentsCMRAmountViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentInstallmentsCMRCardViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentInstallmentsViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentOptionsViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentTransactionalViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentsOrderConfirmationData
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentsViewState
import cl.obmetro.checkout.andes.payment.viewstate.SavedCard
import cl.obmetro.checkout.andes.payment.viewstateconverter.PaymentOptionType
import cl.obmetro.checkout.payment.ApiConsentRequest
import cl.obmetro.checkout.payment.ApiInvoiceFacturaGiroResponse
import cl.obmetro.checkout.payment.api.request.AndesCmrInstallmentAmountRequest
import cl.obmetro.checkout.payment.api.request.AndesGetExternalCCCaptureIntentRequest
import cl.obmetro.checkout.payment.api.request.AndesSaveCardRequest
import cl.obmetro.checkout.payment.api.request.AndesSetPaymentIntentMethodRequest
import cl.obmetro.checkout.payment.api.request.ApiFacturaPostRequest
import cl.obmetro.checkout.payment.api.request.DniValidationRequest
import cl.obmetro.checkout.payment.api.request.RequestData
import cl.obmetro.checkout.payment.api.request.ZoneIdMetaData
import cl.obmetro.common.BaseUrlHelper
import cl.obmetro.common.CheckOutHeaders
import cl.obmetro.common.ErrorType
import cl.obmetro.common.UserProfileHelper
import cl.obmetro.common.getText
import cl.obmetro.registration.RegistrationRepository
import cl.obmetro.registration.viewstate.RegistrationFieldState
import cl.obmetro.remoteconfig.Consents
import cl.obmetro.remoteconfig.RemoteConfigRepository
import cl.obmetro.rx.SchedulingStrategyFactory

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.launch

const val IFRAME_SUCCESS_REDIRECT_URL = "https://www.shop.example/payment/success"
const val IFRAME_FAILURE_REDIRECT_URL = "https://www.shop.example/payment/failure"
const val REFRESH_CACHE_QUERY = "?refreshCache = true"

/**
 * Keeps no cart or payment-intent state of its own. Callers pass identifiers such as cartId and
 * paymentIntentId into every action, and only the LiveData holders and the disposable survive
 * between calls.
 */
class AndesEcommercePaymentViewModel(
    private val baseUrlHelper: BaseUrlHelper,
    private val userProfileHelper: UserProfileHelper,
    private val andesPaymentRepository: AndesEcommercePaymentRepository,
    private val validateFieldRepository: RegistrationRepository,
    private val catalystRegistrationRepository: CatalystRegistrationRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val schedulingStrategyFactory: SchedulingStrategyFactory
) :
    ViewModel() {
    /**
     * Written by each getPaymentPageData call. A second load overwrites the first result for every
     * observer of paymentOptionsResponse().
     */
    private val paymentOptionsResponse = MutableLiveData<ResponseState<AndesPaymentsViewState>>()
    /**
     * The coupon add and delete holders carry the same AndesPaymentsViewState type as the page
     * load, so each coupon response is a whole payment-page state rather than a coupon-only
     * result.
     */
    private val paymentAddCouponResponse = MutableLiveData<ResponseState<AndesPaymentsViewState>>()
    private val paymentDeleteCouponResponse = MutableLiveData<ResponseState<AndesPaymentsViewState>>()
    private val paymentPayAtAgencyCollectionTimeResponse =
        MutableLiveData<ResponseState<AndesPayAtAgencyCollectionTimeViewState>>()
    private val cmrInstallmentResponse =
        MutableLiveData<ResponseState<AndesPaymentInstallmentsCMRCardViewState>>()
    private val cmrInstallmentAmountResponse =
        MutableLiveData<ResponseState<AndesPaymentInstallmentsCMRAmountViewState>>()
    private val createOrderResponse = MutableLiveData<ResponseState<AndesCreateOrderViewState>>()
    private val commitResponse = MutableLiveData<ResponseState<AndesIframeUrlViewState>>()
    private val orderConfirmationResponse =
        MutableLiveData<ResponseState<AndesOrderConfirmationViewState>>()
    /**
     * Both this holder and the one below receive results of the same setPaymentIntentMethod
     * request. Its isForInstallation flag picks the holder, so observers of one never see results
     * meant for the other.
     */
    private val paymentIntentMethodResponse =
        MutableLiveData<ResponseState<AndesPaymentsViewState>>()
    private val paymentIntentMethodInstallationResponse =
        MutableLiveData<ResponseState<AndesPaymentsViewState>>()
    private val installmentResponse =
        MutableLiveData<ResponseState<AndesPaymentInstallmentsViewState>>()
    private val invoiceFacturaResponse =
        MutableLiveData<ResponseState<ApiFacturaPostRequest>>()
    private val invoiceFacturaGiroListResponse =
        MutableLiveData<ResponseState<ApiInvoiceFacturaGiroResponse>>()
    private val fpayLinkingResponse = MutableLiveData<ResponseState<AndesFpayLinkingViewState>>()
    private val cancelReservationResponse =
        MutableLiveData<ResponseState<AndesCancelReservationViewState>>()
    /**
     * Reuses AndesCancelReservationViewState as its payload type, the same type as
     * cancelReservationResponse, but it is fed only by deletePayment.
     */
    private val deletePaymentResponse = MutableLiveData<ResponseState<AndesCancelReservationViewState>>()

    /**
     * onCleared disposes every request and every field watcher held here in one call. The
     * composite is only cleared, so a screen that is shown again with this view model (the reused
     * card iframe screens) can still make its requests.
     */
    private var disposables = CompositeDisposable()

    /**
     * Only the field watcher methods phoneNumber, nationalId and rucID below write these three
     * holders. Each holds the latest validation state for its field.
     */
    private var phoneNumber = MutableLiveData<RegistrationFieldState>()
    private var nationalId = MutableLiveData<RegistrationFieldState>()
    private var rucId = MutableLiveData<RegistrationFieldState>()

    private var consentLegalText = MutableLiveData<ResponseState<String>>()
    /**
     * Filled only by getConsentTemplates. The screen can then pick a template id and pass it to
     * getLegalText, which fills consentLegalText.
     */
    private var andesPaymentConsentTemplates =
        MutableLiveData<ResponseState<List<AndesPaymentConsentTemplateViewState>>>()


    private var consentTemplates =
        MutableLiveData<ResponseState<List<AndesRegistrationConsentTemplateViewState>>>()

    /**
     * Internal rather than private so that DniValidationCollector in this package can post into
     * it. Screens read it through dniValidationResponse().
     */
    internal val dniValidationResponse = MutableLiveData<ResponseState<Boolean>>()

    fun paymentOptionsResponse(): LiveData<ResponseState<AndesPaymentsViewState>> {
        return paymentOptionsResponse
    }

    fun paymentIntentMethodResponse(): LiveData<ResponseState<AndesPaymentsViewState>> {
        return paymentIntentMethodResponse
    }

    /**
     * Unlike the other getters, this one returns the MutableLiveData itself, so a caller can post
     * into or reset the confirmation state directly.
     */
    fun orderConfirmationResponse(): MutableLiveData<ResponseState<AndesOrderConfirmationViewState>> {
        return orderConfirmationResponse
    }

    fun paymentIntentMethodInstallationResponse(): LiveData<ResponseState<AndesPaymentsViewState>> {
        return paymentIntentMethodInstallationResponse
    }

    fun payAtAgencyCollectionTimeResponse(): LiveData<ResponseState<AndesPayAtAgencyCollectionTimeViewState>> {
        return paymentPayAtAgencyCollectionTimeResponse
    }

    fun cmrInstallmentResponse(): LiveData<ResponseState<AndesPaymentInstallmentsCMRCardViewState>> {
        return cmrInstallmentResponse
    }

    fun cmrInstallmentAmountResponse(): LiveData<ResponseState<AndesPaymentInstallmentsCMRAmountViewState>> {
        return cmrInstallmentAmountResponse
    }

    fun createOrderResponse(): LiveData<ResponseState<AndesCreateOrderViewState>> {
        return createOrderResponse
    }

    fun commitResponse(): LiveData<ResponseState<AndesIframeUrlViewState>> {
        return commitResponse
    }

    fun installmentResponse(): LiveData<ResponseState<AndesPaymentInstallmentsViewState>> {
        return installmentResponse
    }

    fun addCouponResponse(): LiveData<ResponseState<AndesPaymentsViewState>> {
        return paymentAddCouponResponse
    }

    fun deleteCouponResponse(): LiveData<ResponseState<AndesPaymentsViewState>> {
        return paymentDeleteCouponResponse
    }

    fun invoiceFacturaFormResponse(): LiveData<ResponseState<ApiFacturaPostRequest>> {
        return invoiceFacturaResponse
    }

    fun invoiceFacturaGiroListResponseState(): LiveData<ResponseState<ApiInvoiceFacturaGiroResponse>> {
        return invoiceFacturaGiroListResponse
    }

    fun fpayLinkingResponse(): LiveData<ResponseState<AndesFpayLinkingViewState>> {
        return fpayLinkingResponse
    }

    fun cancelReservationResponse(): LiveData<ResponseState<AndesCancelReservationViewState>> {
        return cancelReservationResponse
    }

    fun deletePaymentResponse(): LiveData<ResponseState<AndesCancelReservationViewState>> {
        return deletePaymentResponse
    }

    fun andesPaymentConsent(): LiveData<ResponseState<List<AndesPaymentConsentTemplateViewState>>> {
        return andesPaymentConsentTemplates
    }

    fun consentTemplates(): LiveData<ResponseState<List<AndesRegistrationConsentTemplateViewState>>> {
        return consentTemplates
    }

    fun consentLegalText(): LiveData<ResponseState<String>> {
        return consentLegalText
    }

    fun dniValidationResponse(): LiveData<ResponseState<Boolean>> {
        return dniValidationResponse
    }

    /**
     * Loads the payment options for a cart with the current auth token and passes isFpayInstalled
     * and isShowMore to the repository unchanged. A failed stream is printed and reported as
     * ErrorType.SERVER, as are the two coupon calls below, while the other requests report
     * UNKNOWN.
     */
    fun getPaymentPageData(
        cartId: String,
        isFpayInstalled: Boolean,
        isShowMore: Boolean
    ) {
        disposables.add(
            andesPaymentRepository.getPaymentOptions(
                userProfileHelper.andesAuthToken(),
                cartId,
                isFpayInstalled,
                isShowMore
            ).subscribe({
                // postValue hands the value to the main thread, so this callback may run on
                // whichever thread the repository stream uses.
                paymentOptionsResponse.postValue(it)
            }, {
                print("error $it")
                paymentOptionsResponse.postValue(ResponseState.Error(ErrorType.SERVER))
            })
        )
    }

    /**
     * paymentIntentId is used only to fill the coupon-add URL template through String.format. For
     * example, a template with one placeholder and id "pi-1" yields a URL with "pi-1" in that
     * slot. cartId, couponId and both flags go to the repository as given.
     */
    fun getAddCoupon(
        paymentIntentId: String,
        cartId: String,
        isFpayInstalled: Boolean,
        couponId: String,
        isShowMore: Boolean
    ) {
        disposables.add(
            andesPaymentRepository.addCoupon(
                userProfileHelper.andesAuthToken(),
                cartId,
                baseUrlHelper.couponAddUrl.format(paymentIntentId),
                isFpayInstalled,
                couponId,
                isShowMore
            ).subscribe({
                paymentAddCouponResponse.postValue(it)
            }, {
                print("error $it")
                paymentAddCouponResponse.postValue(ResponseState.Error(ErrorType.SERVER))
            })
        )
    }

    /**
     * Same shape as getAddCoupon but with no coupon id. The intent id fills the coupon-delete URL
     * template, and the result lands in paymentDeleteCouponResponse.
     */
    fun getDeleteCoupon(
        paymentIntentId: String,
        cartId: String,
        isFpayInstalled: Boolean,
        isShowMore: Boolean
    ) {
        disposables.add(
            andesPaymentRepository.deleteCoupon(
                userProfileHelper.andesAuthToken(),
                cartId,
                baseUrlHelper.couponDeleteUrl.format(paymentIntentId),
                isFpayInstalled,
                isShowMore
            ).subscribe({
                paymentDeleteCouponResponse.postValue(it)
            }, {
                print("error $it")
                paymentDeleteCouponResponse.postValue(ResponseState.Error(ErrorType.SERVER))
            })
        )
    }

    /**
     * Fetches pay-at-agency collection times, passing the caller's timeZoneOffset through
     * untouched. The same offset can later reach setPaymentIntentMethod as collectionTimeLocal for
     * the PAY_AT_AGENCY option.
     */
    fun getPayAtAgencyCollectionTime(
        timeZoneOffset: Int
    ) {
        disposables.add(
            andesPaymentRepository.getPayAtAgencyCollectionTime(
                userProfileHelper.andesAuthToken(),
                timeZoneOffset
            ).subscribe({
                paymentPayAtAgencyCollectionTimeResponse.postValue(it)
            }, {
                print("error $it")
                paymentPayAtAgencyCollectionTimeResponse.postValue(ResponseState.Error(ErrorType.UNKNOWN))
            })
        )
    }

    /**
     * Requests CMR card installment data from the URL formed by putting paymentIntendId into
     * cmrCreditCardInstallmentUrl. Success or an UNKNOWN error goes to cmrInstallmentResponse.
     */
    fun getCMRInstallments(
        paymentIntendId: String
    ) {
        disposables.add(
            andesPaymentRepository.getCMRInstallmentData(
                userProfileHelper.andesAuthToken(),
                baseUrlHelper.cmrCreditCardInstallmentUrl.format(paymentIntendId)
            ).subscribe({
                cmrInstallmentResponse.postValue(it)
            }, {
                print("error $it")
                cmrInstallmentResponse.postValue(ResponseState.Error(ErrorType.UNKNOWN))
            })
        )
    }

    /**
     * cardId defaults to empty and selectedInstallment to 0. selectedInstallment reaches the
     * repository twice: as its own first argument and inside the request payload.
     */
    fun getCmrInstallmentAmount(
        cardId: String = "",
        paymentIntendId: String,
        captureIntentId: String,
        selectedDeferredMonth: Int,
        source: String,
        selectedInstallment: Int = 0
    ) {
        disposables.add(
            andesPaymentRepository.getCmrInstallmentAmountData(
                selectedInstallment,
                userProfileHelper.andesAuthToken(),
                baseUrlHelper.cmrCreditCardInstallmentAmountUrl.format(paymentIntendId),
                getCmrInstallmentAmountPayload(
                    cardId,
                    captureIntentId,
                    source,
                    selectedInstallment,
                    selectedDeferredMonth
                )
            ).subscribe({
                cmrInstallmentAmountResponse.postValue(it)
            }, {
                print("error $it")
                cmrInstallmentAmountResponse.postValue(ResponseState.Error(ErrorType.UNKNOWN))
            })
        )
    }

    /**
     * Builds the body in the field order cardId, source, installments, deferredMonths, which
     * differs from the order of this method's own parameters.
     */
    private fun getCmrInstallmentAmountPayload(
        cardId: String,
        captureIntentId: String,
        source: String,
        installments: Int,
        deferredMonths: Int
    ): AndesCmrInstallmentAmountRequest {
        return AndesCmrInstallmentAmountRequest(
            AndesCmrInstallmentAmountRequest.CmrInstallmentAmountData(
                cardId, source, installments, deferredMonths
            )
        )
    }

    /**
     * consentRequest defaults to null and is passed to the repository as is, so an order can be
     * created with or without a consent payload.
     */
    fun createOrder(paymentIntentId: String, consentRequest: ApiConsentRequest? = null) {
        disposables.add(
            andesPaymentRepository.createOrder(
                userProfileHelper.andesAuthToken(),
                paymentIntentId,
                consentRequest
            ).subscribe({
                createOrderResponse.postValue(it)
            }, {
                print("error $it")
                createOrderResponse.postValue(ResponseState.Error(ErrorType.UNKNOWN))
            })
        )
    }

    /**
     * Commits the payment intent for the seamless flow. The result is an AndesIframeUrlViewState,
     * which the screen observes through commitResponse().
     */
    fun callCommitForSeamlessFlow(paymentIntentId: String) {
        disposables.add(
            andesPaymentRepository.callCommitForSeamlessFlow(
                userProfileHelper.andesAuthToken(),
                paymentIntentId
            ).subscribe({
                commitResponse.postValue(it)
            }, {
                print("error $it")
                commitResponse.postValue(ResponseState.Error(ErrorType.UNKNOWN))
            })
        )
    }

    /**
     * Picks the capture-intent URL by the selected option's type. A null state, a null option or
     * any other type falls back to the CMR credit-card URL. The request body always carries fixed
     * success and failure redirect URLs.
     */
    fun getCardCaptureIntent(paymentTransactionalViewState: AndesPaymentTransactionalViewState?): LiveData<ResponseState<AndesExternalCCCaptureIntentViewState>> {
        val urlTobeUsed = when (paymentTransactionalViewState?.payOptionViewState?.type) {
            PaymentOptionType.EXTERNAL_CREDIT_CARD -> baseUrlHelper.captureIntentExternalCreditCardUrl
            PaymentOptionType.CMR_CREDIT_CARD -> baseUrlHelper.captureIntentExternalCmrCreditCardUrl
            PaymentOptionType.EXTERNAL_DEBIT_CARD -> baseUrlHelper.captureIntentExternalDebitCardUrl
            PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD -> baseUrlHelper.captureIntentBancoWelderelUrl
            else -> baseUrlHelper.captureIntentExternalCmrCreditCardUrl
        }
        val requestBody = AndesGetExternalCCCaptureIntentRequest(
            AndesGetExternalCCCaptureIntentRequest.RequestData(
                AndesGetExternalCCCaptureIntentRequest.RedirectUrls(
                    "https://www.store.example/payment/success",
                    "https://www.store.example/payment/failure"
                ),
            )
        )
        // Debit card flows need the payment intent attached to the capture request
        if (paymentTransactionalViewState?.payOptionViewState?.type == PaymentOptionType.EXTERNAL_DEBIT_CARD ||
            paymentTransactionalViewState?.payOptionViewState?.type == PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD
        )
            // The type comparison above can only hold for a non-null state, so Kotlin smart-casts
            // paymentTransactionalViewState here without a null check.
            requestBody.data.paymentIntentId = paymentTransactionalViewState.paymentIntentId
        // A new holder is made per call and is referenced only by the returned value and this
        // subscription. Callers must observe the instance returned, because an earlier instance
        // never receives a later call's result.
        val cardCaptureResponse =
            MutableLiveData<ResponseState<AndesExternalCCCaptureIntentViewState>>()
        disposables.add(
            andesPaymentRepository.getCardCaptureIntent(urlTobeUsed, requestBody)
                .subscribe({
                    cardCaptureResponse.postValue(it)
                }, {
                    print("error $it")
                    cardCaptureResponse.postValue(ResponseState.Error(ErrorType.UNKNOWN))
                })
        )
        return cardCaptureResponse
    }

    /**
     * Loads installment options for an external credit card from the URL formed with
     * paymentIntendId. The result goes to installmentResponse, which is separate from the CMR
     * installment holders.
     */
    fun getInstallments(
        paymentIntendId: String
    ) {
        disposables.add(
            andesPaymentRepository.getInstallmentData(
                userProfileHelper.andesAuthToken(),
                baseUrlHelper.externalCreditCardInstallmentUrl.format(paymentIntendId)
            )
                .subscribe({
                    installmentResponse.postValue(it)
                }, {
                    print("error $it")
                    installmentResponse.postValue(ResponseState.Error(ErrorType.UNKNOWN))
                })
        )
    }

    /**
     * Fetches the giro list for the factura form without sending the auth token. Success or an
     * UNKNOWN error is posted to invoiceFacturaGiroListResponse.
     */
    fun getInvoiceFacturaGiroList() {
        disposables.add(
            andesPaymentRepository.getInvoiceFacturaGiroList(baseUrlHelper.getInvoiceFacturaEconomicGiroUrl().format())
                .subscribe({
                    invoiceFacturaGiroListResponse.postValue(it)
                }, {
                    print("error $it")
                    invoiceFacturaGiroListResponse.postValue(
                        ResponseState.Error(
                            ErrorType.UNKNOWN
                        )
                    )
                })
        )
    }

    /**
     * With isRefreshCache true, "?refreshCache=true" is appended to fpayLinkingUrl; with false the
     * bare URL is used. Note that this repository call takes the URL first and the token second,
     * unlike most calls here.
     */
    fun getFpayLinkingStatus(isRefreshCache: Boolean) {
        disposables.add(
            andesPaymentRepository.getFpayLinkingStatus(
                if (isRefreshCache) (baseUrlHelper.fpayLinkingUrl + "?refreshCache=true") else baseUrlHelper.fpayLinkingUrl,
                userProfileHelper.andesAuthToken()
            )
                .subscribe({
                    fpayLinkingResponse.postValue(it)
                }, {
                    print("error $it")
                    fpayLinkingResponse.postValue(
                        ResponseState.Error(
                            ErrorType.UNKNOWN
                        )
                    )
                })
        )
    }

    /**
     * Saves the card captured under captureIntentId, choosing the save-card URL by option type.
     * The four card types each have their own URL. Like getCardCaptureIntent, it returns a fresh
     * LiveData per call.
     */
    fun saveCard(
        paymentOptionsViewState: AndesPaymentOptionsViewState?,
        captureIntentId: String
    ): LiveData<ResponseState<SavedCard>> {
        val saveCardUrl = when (paymentOptionsViewState?.type) {
            PaymentOptionType.EXTERNAL_CREDIT_CARD -> baseUrlHelper.externalCreditSaveCardUrl
            PaymentOptionType.CMR_CREDIT_CARD -> baseUrlHelper.externalCmrCreditSaveCardUrl
            PaymentOptionType.EXTERNAL_DEBIT_CARD -> baseUrlHelper.externalDebitSaveCardUrl
            PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD -> baseUrlHelper.bancoWelderelSaveCardUrl
            else -> ""
        }
        val saveCardResponse = MutableLiveData<ResponseState<SavedCard>>()
        disposables.add(
            andesPaymentRepository.getSaveCard(
                userProfileHelper.andesAuthToken(),
                saveCardUrl,
                getSaveCardPayload(captureIntentId)
            )
                .subscribe({
                    saveCardResponse.postValue(it)
                }, {
                    print("error $it")
                    saveCardResponse.postValue(ResponseState.Error(ErrorType.UNKNOWN))
                })
        )
        return saveCardResponse
    }

    /**
     * captureIntentId goes into RequestData. The meta block holds zone id, price group and
     * political area id, read from the user profile when the card is saved.
     */
    private fun getSaveCardPayload(captureIntentId: String): AndesSaveCardRequest {
        val requestData = RequestData(
            captureIntentId = captureIntentId
        )
        val zoneIdMetaData = ZoneIdMetaData(
            userProfileHelper.zoneId(),
            userProfileHelper.priceGroup(),
            userProfileHelper.politicalAreaId()
        )
        return AndesSaveCardRequest(requestData = requestData, meta = zoneIdMetaData)
    }

    /**
     * The URL comes from getInvoiceFacturaUrl(paymentIntentId), and the token and form payload are
     * sent with it. The observed result type is ApiFacturaPostRequest, the same type as the
     * payload.
     */
    fun postInvoiceFacturaRequest(
        paymentIntentId: String,
        payload: ApiFacturaPostRequest
    ) {
        disposables.add(
            andesPaymentRepository.postInvoiceFacturaRequest(
                baseUrlHelper.getInvoiceFacturaUrl(paymentIntentId),
                userProfileHelper.andesAuthToken(),
                payload
            )
                .subscribe({
                    invoiceFacturaResponse.postValue(it)
                }, {
                    print("error $it")
                    invoiceFacturaResponse.postValue(ResponseState.Error(ErrorType.UNKNOWN))
                })
        )
    }

    /**
     * Cancels the reservation for a payment intent through a URL built from its id. The repository
     * takes the URL before the token.
     */
    fun cancelReservation(paymentIntentId: String) {
        disposables.add(
            andesPaymentRepository.cancelReservation(
                baseUrlHelper.getCancelReservationUrl(paymentIntentId),
                userProfileHelper.andesAuthToken()
            )
                .subscribe({
                    cancelReservationResponse.postValue(it)
                }, {
                    print("error $it")
                    cancelReservationResponse.postValue(
                        ResponseState.Error(
                            ErrorType.UNKNOWN
                        )
                    )
                })
        )
    }

    /**
     * Deletes the cart's payment, sending the current price group and political area id wrapped as
     * AndesMergeCartMetaData. The result shares the AndesCancelReservationViewState type with
     * cancelReservation but goes to deletePaymentResponse.
     */
    fun deletePayment(cartId: String) {
        disposables.add(
            andesPaymentRepository.deletePayment(
                userProfileHelper.andesAuthToken(),
                cartId,
                AndesMergeCartMetaData(
                    MergeCartMetaData(
                        userProfileHelper.priceGroup(),
                        userProfileHelper.politicalAreaId()
                    )
                )
            )
                .subscribe({
                    deletePaymentResponse.postValue(it)
                }, {
                    print("error $it")
                    deletePaymentResponse.postValue(
                        ResponseState.Error(
                            ErrorType.UNKNOWN
                        )
                    )
                })
        )
    }

    /**
     * Sets the payment method on an intent. Defaults are an empty cardId, 0 installments, no
     * deferral, isFpayInstalled true, isForInstallation false and no timeZoneOffset. The payload
     * contents depend on paymentOptionType, and the URL is formed by putting paymentIntentId into
     * paymentIntentMethodUrl.
     */
    fun setPaymentIntentMethod(
        paymentIntentId: String,
        paymentOptionId: String,
        cardId: String = "",
        numOfInstallment: Int = 0,
        deferredMonths: Int? = null,
        paymentOptionType: PaymentOptionType,
        isFpayInstalled: Boolean = true,
        isForInstallation: Boolean = false,
        isShowMore: Boolean = false,
        timeZoneOffset: Int? = null
    ) {
        val url = baseUrlHelper.paymentIntentMethodUrl.format(paymentIntentId)
        disposables.add(
            andesPaymentRepository
                .setPaymentIntentMethod(
                    userProfileHelper.andesAuthToken(),
                    url,
                    getPaymentIntentMethodPayload(
                        paymentIntentId,
                        paymentOptionId,
                        cardId,
                        numOfInstallment,
                        deferredMonths,
                        timeZoneOffset,
                        paymentOptionType
                    ),
                    isFpayInstalled,
                    isShowMore
                )
                .subscribe({
                    // Both success and failure go to the holder chosen by isForInstallation, so an
                    // error in one flow never reaches the other flow's observers.
                    if (isForInstallation)
                        paymentIntentMethodInstallationResponse.postValue(it)
                    else
                        paymentIntentMethodResponse.postValue(it)
                }, {
                    print("error $it")
                    if (isForInstallation)
                        paymentIntentMethodInstallationResponse.postValue(
                            ResponseState.Error(
                                ErrorType.UNKNOWN
                            )
                        )
                    else
                        paymentIntentMethodResponse.postValue(ResponseState.Error(ErrorType.UNKNOWN))
                })
        )
    }

    /**
     * Fills only the PaymentIntentData fields each option type uses, through named arguments; any
     * field not named keeps PaymentIntentData's default. Each branch returns, so the when
     * expression covers every type.
     */
    private fun getPaymentIntentMethodPayload(
        paymentIntentId: String,
        paymentOptionId: String,
        cardId: String,
        numOfInstallment: Int,
        deferredMonths: Int?,
        timeZoneOffset: Int?,
        paymentOptionType: PaymentOptionType
    ): AndesSetPaymentIntentMethodRequest {
        when (paymentOptionType) {
            // External debit sends only cardId and paymentOptionId. Installment count, deferral
            // and time offset are ignored for this type.
            PaymentOptionType.EXTERNAL_DEBIT_CARD -> {
                val data = AndesSetPaymentIntentMethodRequest.PaymentIntentData(
                    cardId = cardId, paymentOptionId = paymentOptionId
                )
                return (
                    AndesSetPaymentIntentMethodRequest(
                        data
                    )
                    )
            }
            // The BANCO_WELDEREL_DEBIT_CARD option also needs the fixed web redirect URLs.
            PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD -> {
                val data = AndesSetPaymentIntentMethodRequest.PaymentIntentData(
                    cardId = cardId,
                    paymentOptionId = paymentOptionId,
                    redirectUrls = AndesSetPaymentIntentMethodRequest.RedirectUrls(
                        "https://www.store.example/payment/success",
                        "https://www.store.example/payment/failure"
                    )
                )
                return (
                    AndesSetPaymentIntentMethodRequest(
                        data
                    )
                    )
            }
            // The wallet option sends no card. Its return and cancel redirect URLs use the app's
            // own scheme and put paymentIntentId in the path, so each intent gets its own redirect
            // targets.
            PaymentOptionType.WALLET -> {
                val data = AndesSetPaymentIntentMethodRequest.PaymentIntentData(
                    paymentOptionId = paymentOptionId,
                    redirectUrls = AndesSetPaymentIntentMethodRequest.RedirectUrls(
                        "cl.obmetro://fpaywallet/pay/$paymentIntentId/return",
                        "cl.obmetro://fpaywallet/pay/$paymentIntentId/cancel"
                    )
                )
                return (
                    AndesSetPaymentIntentMethodRequest(
                        data
                    )
                    )
            }
            // Pay at agency sends timeZoneOffset as collectionTimeLocal. When the caller passes no
            // offset, that field is null.
            PaymentOptionType.PAY_AT_AGENCY -> {
                val data = AndesSetPaymentIntentMethodRequest.PaymentIntentData(
                    paymentOptionId = paymentOptionId,
                    collectionTimeLocal = timeZoneOffset
                )
                return (
                    AndesSetPaymentIntentMethodRequest(
                        data
                    )
                    )
            }
            else -> {
                // Every other type sends card and installments. For example, numOfInstallment 3
                // with deferredMonths 2 gives Installments(3, Deferred(2)), and with
                // deferredMonths null it gives Installments(3, null).
                val data = AndesSetPaymentIntentMethodRequest.PaymentIntentData(
                    cardId = cardId,
                    paymentOptionId = paymentOptionId,
                    installments =
                    AndesSetPaymentIntentMethodRequest.Installments(
                        numOfInstallment,
                        deferredMonths?.let {
                            AndesSetPaymentIntentMethodRequest.Deferred(
                                it
                            )
                        }
                    )
                )
                return (
                    AndesSetPaymentIntentMethodRequest(
                        data
                    )
                    )
            }
        }
    }

    /**
     * Passes the create-order data straight to the repository, with no URL or token added here.
     * The result goes to orderConfirmationResponse.
     */
    fun paymentsOrderConfirmation(andesApiCreateOrderResponse: AndesPaymentsOrderConfirmationData) {
        disposables.add(
            andesPaymentRepository.getPaymentsOrderConfirmationData(andesApiCreateOrderResponse)
                .subscribe({
                    orderConfirmationResponse.postValue(it)
                }, {
                    print("error $it")
                    orderConfirmationResponse.postValue(ResponseState.Error(ErrorType.UNKNOWN))
                })
        )
    }

    /**
     * skip(1) drops the first value the observable emits, so validation starts from the second
     * value. Each later value is validated in map, then threaded by the factory's scheduling
     * strategy. An error is only printed, and as usual in Rx it ends this watcher until the method
     * is called again.
     */
    fun phoneNumber(observable: Observable<CharSequence>) {
        disposables.add(
            observable
                .skip(1)
                .map { validateFieldRepository.validatePhoneNumber(it) }
                .compose(schedulingStrategyFactory.create())
                .subscribe({
                    phoneNumber.postValue(it)
                }, {
                    print("error $it")
                })
        )
    }

    /**
     * Same pipeline as phoneNumber, using national-id validation and posting into nationalId. The
     * first emitted value is skipped here as well.
     */
    fun nationalId(observable: Observable<CharSequence>) {
        disposables.add(
            observable
                .skip(1)
                .map { validateFieldRepository.validateNationalId(it) }
                .compose(schedulingStrategyFactory.create())
                .subscribe({
                    nationalId.postValue(it)
                }, {
                    print("error $it")
                })
        )
    }

    /**
     * Same pipeline again, using RUC validation and posting into rucId.
     */
    fun rucID(observable: Observable<CharSequence>) {
        disposables.add(
            observable
                .skip(1)
                .map { validateFieldRepository.validateRucId(it) }
                .compose(schedulingStrategyFactory.create())
                .subscribe({
                    rucId.postValue(it)
                }, {
                    print("error $it")
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun nationalIdState(): LiveData<RegistrationFieldState> {
        return nationalId
    }

    fun phoneNumberState(): LiveData<RegistrationFieldState> {
        return phoneNumber
    }

    fun rucIdState(): LiveData<RegistrationFieldState> {
        return rucId
    }

    /**
     * Runs in viewModelScope, not in disposables, so this check is cancelled with the view model's
     * scope rather than by onCleared's clear(). Every state the repository flow emits is posted
     * through DniValidationCollector.
     */
    fun getDniVerification(
        paymentIntentId: String,
        payload: DniValidationRequest
    ) {
        viewModelScope.launch {
            andesPaymentRepository.validateDniDocument(paymentIntentId, payload, userProfileHelper.andesAuthToken())
                .collect(DniValidationCollector(this@AndesEcommercePaymentViewModel))
        }
    }

    /**
     * The template name comes from remote config for the user's country, and the request carries
     * the "Payment" origin headers. Results go to andesPaymentConsentTemplates.
     */
    fun getConsentTemplates() {
        disposables.add(
            catalystRegistrationRepository.andesPaymentConsentTemplates(
                getTemplateNameFrom(),
                CheckOutHeaders.getPaymentOriginHeaders("Payment")
            )
                .subscribe({
                    andesPaymentConsentTemplates.postValue(it)
                }, {
                    print("error $it")
                    andesPaymentConsentTemplates.postValue(ResponseState.Error(ErrorType.UNKNOWN))
                })
        )
    }

    private fun getTemplateNameFrom(): String {
        val consentType =
            remoteConfigRepository.getConsentsType(userProfileHelper.countryCode())
        // A non-EMPTY consent config for the country supplies the name through
        // payment_purpose.getText(). Otherwise the fixed name "Pago_Welderel" is used.
        return if (consentType != Consents.EMPTY)
            consentType.payment_purpose.getText()
        else
            "Pago_Welderel"
    }

    /**
     * templateId is expected to come from a template loaded by getConsentTemplates. The request
     * uses the same "Payment" origin headers, and the text or an UNKNOWN error goes to
     * consentLegalText.
     */
    fun getLegalText(templateId: String) {
        disposables.add(
            catalystRegistrationRepository.andesGetConsentLegalText(
                templateId,
                CheckOutHeaders.getPaymentOriginHeaders("Payment")
            ).subscribe({
                consentLegalText.postValue(it)
            }, {
                print("error $it")
                consentLegalText.postValue(ResponseState.Error(ErrorType.UNKNOWN))
            })
        )
    }
}
