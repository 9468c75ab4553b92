/*
 * Exposes the Andes checkout payment endpoints of AndesEcommercePaymentApiFetcher as reactive
 * streams of ResponseState, builds the request bodies they need and validates phone numbers. Most
 * calls share one pipeline. The fetcher's Single or Completable, called with the seamless-flow
 * flag for the current country, is mapped or zipped through an injected converter into a view
 * state. It then becomes an Observable that first emits Loading, passes through an
 * AndesPaymentApiErrorConverter built for the current country, and is scheduled by
 * schedulingStrategyFactory. The DNI check uses a Kotlin Flow on the injected dispatcher with its
 * own error mapping instead. No mutable state is kept; profile values are read from
 * userProfileHelper as each request is built.
 */
package cl.obmetro.checkout.andes.payment

import android.text.TextUtils

import cl.obmetro.R
import cl.obmetro.andes.ResponseState
import cl.obmetro.cart.api.AndesApiAddToCartRequest
import cl.obmetro.cart.api.AndesMergeCartMetaData
import cl.obmetro.cart.api.Cart
import cl.obmetro.cart.api.Data
import cl.obmetro.cart.api.MetaData
import cl.obmetro.checkout.andes.payment.viewstate.AndesCancelReservationViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesCreateOrderViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesExternalCCCaptureIntentViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesFpayLinkingViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesIframeUrlViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesOrderConfirmationViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPayAtAgencyCollectionTimeConverter
import cl.obmetro.checkout.andes.payment.viewstate.AndesPayAtAgencyCollectionTimeViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentFpayLinkingViewStateConverter
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentInstallmentsCMRAmountViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentInstallmentsCMRCardViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentInstallmentsViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentsOrderConfirmationData
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentsViewState
import cl.obmetro.checkout.andes.payment.viewstate.CancelReservationViewStateConverter
import cl.obmetro.checkout.andes.payment.viewstate.SavedCard
import cl.obmetro.checkout.andes.payment.viewstateconverter.AndesCreateOrderViewStateConverter
import cl.obmetro.checkout.andes.payment.viewstateconverter.AndesExternalCreditCardCaptureIntentConverter
import cl.obmetro.checkout.andes.payment.viewstateconverter.AndesIframeUrlViewStateConverter
import cl.obmetro.checkout.andes.payment.viewstateconverter.AndesPaymentCMRInstallmentAmountConverter
import cl.obmetro.checkout.andes.payment.viewstateconverter.AndesPaymentCMRInstallmentOptionConverter
import cl.obmetro.checkout.andes.payment.viewstateconverter.AndesPaymentConverter
import cl.obmetro.checkout.andes.payment.viewstateconverter.AndesPaymentInstallmentOptionsConverter
import cl.obmetro.checkout.andes.payment.viewstateconverter.AndesPaymentsOrderViewStateConverter
import cl.obmetro.checkout.andes.payment.viewstateconverter.AndesSaveCardViewStateConverter
import cl.obmetro.checkout.andes.payment.viewstateconverter.DniValidationConverter
import cl.obmetro.checkout.payment.ApiConsentRequest
import cl.obmetro.checkout.payment.ApiInvoiceFacturaGiroResponse
import cl.obmetro.checkout.payment.api.AndesEcommercePaymentApiFetcher
import cl.obmetro.checkout.payment.api.request.AndesCmrInstallmentAmountRequest
import cl.obmetro.checkout.payment.api.request.AndesGetExternalCCCaptureIntentRequest
import cl.obmetro.checkout.payment.api.request.AndesGetPaymentOptionsBody
import cl.obmetro.checkout.payment.api.request.AndesSaveCardRequest
import cl.obmetro.checkout.payment.api.request.AndesSetPaymentIntentMethodRequest
import cl.obmetro.checkout.payment.api.request.AndesZoneIdMetaData
import cl.obmetro.checkout.payment.api.request.ApiFacturaPostRequest
import cl.obmetro.checkout.payment.api.request.DniValidationRequest
import cl.obmetro.common.ErrorType
import cl.obmetro.common.FeatureFlagManager
import cl.obmetro.common.UserProfileHelper
import cl.obmetro.common.flow.Converter
import cl.obmetro.common.flow.mapper
import cl.obmetro.common.flow.onError
import cl.obmetro.common.flow.startFlow
import cl.obmetro.payment.error.AndesPaymentApiErrorConverter
import cl.obmetro.registration.viewstate.RegistrationFieldState
import cl.obmetro.rx.SchedulingStrategyFactory

import io.reactivex.Observable
import io.reactivex.Single

import java.net.UnknownHostException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import retrofit2.HttpException

/**
 * This regex matches a string made only of one repeated digit,
 * such as "000000000", "222222222" or "555".
 */
private const val SAME_DIGITS_PHONE_REGEX = "^([0-9])\\1*$"
private const val MAX_DIGITS_ANDES_TELEPHONE = 8
private const val MAX_DIGITS_TELEPHONE_CL_PE = 9
private const val MAX_DIGITS_TELEPHONE_MX = 10
private const val MIN_DIGITS_TELEPHONE_CL_PE = 6

class AndesEcommercePaymentRepository(
    private val paymentApiFetcher: AndesEcommercePaymentApiFetcher,
    private val userProfileHelper: UserProfileHelper,
    private val paymentOptionsViewStateConverter: AndesPaymentConverter,
    private val saveCardViewStateConverter: AndesSaveCardViewStateConverter,
    private val andesExternalCreditCardCaptureIntentConverter: AndesExternalCreditCardCaptureIntentConverter,
    private val paymentInstallmentOptionsConverter: AndesPaymentInstallmentOptionsConverter,
    private val paymentCMRInstallmentOptionConverter: AndesPaymentCMRInstallmentOptionConverter,
    private val paymentCMRInstallmentAmountConverter: AndesPaymentCMRInstallmentAmountConverter,
    private val createOrderViewStateConverter: AndesCreateOrderViewStateConverter,
    private val iframeUrlViewStateConverter: AndesIframeUrlViewStateConverter,
    private val invoiceFacturaViewStateConverter: InvoiceFacturaViewStateConverter,
    private val andesPaymentFpayLinkingViewStateConverter: AndesPaymentFpayLinkingViewStateConverter,
    private val cancelReservationViewStateConverter: CancelReservationViewStateConverter,
    private val payAtAgencyCollectionTimeConverter: AndesPayAtAgencyCollectionTimeConverter,
    private val andesPaymentsOrderViewStateConverter: AndesPaymentsOrderViewStateConverter,
    private val featureFlagManager: FeatureFlagManager,
    private val dniValidationConverter: DniValidationConverter,
    private val dispatcher: CoroutineDispatcher,
    private val schedulingStrategyFactory: SchedulingStrategyFactory
) {

    // This is the first emission of the Observable-returning fetches. It is the same
    // ResponseState.Loading value that the DNI flow and postInvoiceFacturaRequest use directly.
    val loadingViewState = ResponseState.Loading

    // The seamless-flow flag and the country code are read on every call, so a change to either
    // applies from the next request. The error converter is also built per call with the current
    // country. The fetch result, isFpayInstalled, isShowMore and paymentOptionsViewStateConverter
    // go into Single.zip together.
    fun getPaymentOptions(
        authToken: String,
        cartId: String,
        isFpayInstalled: Boolean,
        isShowMore: Boolean
    ): Observable<ResponseState<AndesPaymentsViewState>> {
        // The body holds the cart id with no coupon, plus the zone, price group and political area
        // read at call time. If the fetch fails, zip never calls the converter, and the error goes
        // on to AndesPaymentApiErrorConverter.
        return Single.zip(
            paymentApiFetcher.getPaymentOptions(
                authToken,
                featureFlagManager.isSeamlessFlowEnabled(
                    userProfileHelper.countryCode()
                ),
                createPayloadToFetchPaymentOptions(cartId)
            ),
            Single.just(isFpayInstalled), Single.just(isShowMore), paymentOptionsViewStateConverter
        )
            .toObservable()
            .startWith(loadingViewState).compose(
                AndesPaymentApiErrorConverter(
                    countryCode = userProfileHelper.countryCode()
                )
            )
            .compose(schedulingStrategyFactory.create())
    }

    // This follows the getPaymentOptions pipeline, but the fetcher takes apiUrl first. The body is
    // an AndesApiAddToCartRequest whose Cart holds both couponId and cartId. The same converter is
    // used, so the result is an AndesPaymentsViewState just like getPaymentOptions.
    fun addCoupon(
        authToken: String,
        cartId: String,
        apiUrl: String,
        isFpayInstalled: Boolean,
        couponId: String,
        isShowMore: Boolean
    ): Observable<ResponseState<AndesPaymentsViewState>> {
        return Single.zip(
            paymentApiFetcher.addCoupon(
                apiUrl, authToken,
                featureFlagManager.isSeamlessFlowEnabled(
                    userProfileHelper.countryCode()
                ),
                createPayloadToFetchCoupons(cartId, couponId)
            ),
            Single.just(isFpayInstalled), Single.just(isShowMore), paymentOptionsViewStateConverter
        )
            .toObservable()
            .startWith(loadingViewState).compose(
                AndesPaymentApiErrorConverter(
                    countryCode = userProfileHelper.countryCode()
                )
            )
            .compose(schedulingStrategyFactory.create())
    }

    // No coupon id goes in the body, because createPayloadToFetchCoupons is called without one.
    // The request identifies only the cart, along with apiUrl and the token.
    fun deleteCoupon(
        authToken: String,
        cartId: String,
        apiUrl: String,
        isFpayInstalled: Boolean,
        isShowMore: Boolean
    ): Observable<ResponseState<AndesPaymentsViewState>> {
        return Single.zip(
            paymentApiFetcher.deleteCoupon(
                apiUrl, authToken,
                featureFlagManager.isSeamlessFlowEnabled(
                    userProfileHelper.countryCode()
                ),
                createPayloadToFetchCoupons(cartId)
            ),
            Single.just(isFpayInstalled), Single.just(isShowMore), paymentOptionsViewStateConverter
        )
            .toObservable()
            .startWith(loadingViewState).compose(
                AndesPaymentApiErrorConverter(
                    countryCode = userProfileHelper.countryCode()
                )
            )
            .compose(schedulingStrategyFactory.create())
    }

    // The caller-built payload is sent as is. Unlike the coupon calls, the fetcher takes the token
    // first and apiUrl after the flag, so the argument order must match each fetcher method.
    fun setPaymentIntentMethod(
        authToken: String, apiUrl: String,
        payload: AndesSetPaymentIntentMethodRequest,
        isFpayInstalled: Boolean,
        isShowMore: Boolean
    ): Observable<ResponseState<AndesPaymentsViewState>> {
        return Single.zip(
            paymentApiFetcher.setPaymentIntentMethod(
                authToken,
                featureFlagManager.isSeamlessFlowEnabled(
                    userProfileHelper.countryCode()
                ),
                apiUrl,
                payload
            ),
            Single.just(isFpayInstalled),
            Single.just(isShowMore), paymentOptionsViewStateConverter
        )
            .toObservable()
            .startWith(loadingViewState).compose(
                AndesPaymentApiErrorConverter(
                    countryCode = userProfileHelper.countryCode()
                )
            )
            .compose(schedulingStrategyFactory.create())
    }

    // Requests an order for paymentIntentId and forwards consentRequest unchanged, even when it is
    // null. The response is mapped by createOrderViewStateConverter before the usual Loading
    // prefix, error conversion and scheduling.
    fun createOrder(
        authToken: String,
        paymentIntentId: String,
        consentRequest: ApiConsentRequest?
    ): Observable<ResponseState<AndesCreateOrderViewState>> {
        return paymentApiFetcher.createOrder(
            authToken,
            featureFlagManager.isSeamlessFlowEnabled(userProfileHelper.countryCode()),
            paymentIntentId,
            consentRequest
        )
            .map(createOrderViewStateConverter)
            .toObservable()
            .startWith(loadingViewState).compose(
                AndesPaymentApiErrorConverter(
                    countryCode = userProfileHelper.countryCode()
                )
            )
            .compose(schedulingStrategyFactory.create())
    }

    // Sends the card payload to apiUrl and maps the reply to a SavedCard through
    // saveCardViewStateConverter. Subscribers see Loading, then that state or the converted error.
    fun getSaveCard(
        authToken: String,
        apiUrl: String,
        payload: AndesSaveCardRequest
    ): Observable<ResponseState<SavedCard>> {
        return paymentApiFetcher.getSaveCard(
            authToken,
            featureFlagManager.isSeamlessFlowEnabled(
                userProfileHelper.countryCode()
            ),
            apiUrl,
            payload
        )
            .map(saveCardViewStateConverter)
            .toObservable()
            .startWith(loadingViewState).compose(
                AndesPaymentApiErrorConverter(
                    countryCode = userProfileHelper.countryCode()
                )
            )
            .compose(schedulingStrategyFactory.create())
    }

    // Only the token, the flag and apiUrl go out. paymentInstallmentOptionsConverter builds all
    // installment options from the response.
    fun getInstallmentData(
        authToken: String,
        apiUrl: String,
    ): Observable<ResponseState<AndesPaymentInstallmentsViewState>> {
        return paymentApiFetcher.getInstallmentData(
            authToken,
            featureFlagManager.isSeamlessFlowEnabled(
                userProfileHelper.countryCode()
            ),
            apiUrl,
        )
            .map(paymentInstallmentOptionsConverter)
            .toObservable()
            .startWith(loadingViewState).compose(
                AndesPaymentApiErrorConverter(
                    countryCode = userProfileHelper.countryCode()
                )
            )
            .compose(schedulingStrategyFactory.create())
    }

    // timeZoneOffset is handed to the fetcher unchanged. Its range and unit are not checked here.
    fun getPayAtAgencyCollectionTime(
        authToken: String,
        timeZoneOffset: Int,
    ): Observable<ResponseState<AndesPayAtAgencyCollectionTimeViewState>> {
        return paymentApiFetcher.getPayAtAgencyCollectionTime(
            authToken,
            featureFlagManager.isSeamlessFlowEnabled(userProfileHelper.countryCode()),
            timeZoneOffset
        )
            .map(payAtAgencyCollectionTimeConverter)
            .toObservable()
            .startWith(loadingViewState).compose(
                AndesPaymentApiErrorConverter(
                    countryCode = userProfileHelper.countryCode()
                )
            )
            .compose(schedulingStrategyFactory.create())
    }

    // No auth token is taken: only apiUrl, the flag and the payload reach the fetcher.
    fun getCardCaptureIntent(
        apiUrl: String,
        payload: AndesGetExternalCCCaptureIntentRequest
    ): Observable<ResponseState<AndesExternalCCCaptureIntentViewState>> {
        return paymentApiFetcher.getCardCaptureIntent(
            apiUrl,
            featureFlagManager.isSeamlessFlowEnabled(userProfileHelper.countryCode()),
            payload
        )
            .map(andesExternalCreditCardCaptureIntentConverter)
            .toObservable()
            .startWith(loadingViewState).compose(
                AndesPaymentApiErrorConverter(
                    countryCode = userProfileHelper.countryCode()
                )
            )
            .compose(schedulingStrategyFactory.create())
    }

    // Same shape as getInstallmentData, but the response is converted by
    // paymentCMRInstallmentOptionConverter into a CMR card view state.
    fun getCMRInstallmentData(
        authToken: String,
        apiUrl: String,
    ): Observable<ResponseState<AndesPaymentInstallmentsCMRCardViewState>> {
        return paymentApiFetcher.getCMRInstallmentData(
            authToken,
            featureFlagManager.isSeamlessFlowEnabled(
                userProfileHelper.countryCode()
            ),
            apiUrl,
        )
            .map(paymentCMRInstallmentOptionConverter)
            .toObservable()
            .startWith(loadingViewState).compose(
                AndesPaymentApiErrorConverter(
                    countryCode = userProfileHelper.countryCode()
                )
            )
            .compose(schedulingStrategyFactory.create())
    }

    // selectedInstallment is never sent to the server. zipWith pairs it with the response so the
    // converter builds the amount state for that choice; for example, 6 reaches the converter when
    // six installments were picked.
    fun getCmrInstallmentAmountData(
        selectedInstallment: Int,
        authToken: String,
        apiUrl: String,
        request: AndesCmrInstallmentAmountRequest
    ): Observable<ResponseState<AndesPaymentInstallmentsCMRAmountViewState>> {
        return paymentApiFetcher.getCmrInstallmentDataAmount(
            authToken,
            featureFlagManager.isSeamlessFlowEnabled(
                userProfileHelper.countryCode()
            ),
            apiUrl,
            request,
        )
            .zipWith(Single.just(selectedInstallment), paymentCMRInstallmentAmountConverter)
            .toObservable()
            .startWith(loadingViewState).compose(
                AndesPaymentApiErrorConverter(
                    countryCode = userProfileHelper.countryCode()
                )
            )
            .compose(schedulingStrategyFactory.create())
    }

    // The response is mapped to an iframe URL view state. The flag is passed positionally between
    // named arguments, which Kotlin accepts only because it sits in its declared position.
    fun callCommitForSeamlessFlow(
        authToken: String,
        paymentIntentId: String,
    ): Observable<ResponseState<AndesIframeUrlViewState>> {
        return paymentApiFetcher.callCommitForSeamlessFlow(
            authToken = authToken,
            featureFlagManager.isSeamlessFlowEnabled(
                userProfileHelper.countryCode()
            ),
            paymentIntentId = paymentIntentId
        )
            .map(iframeUrlViewStateConverter)
            .toObservable()
            .startWith(loadingViewState).compose(
                AndesPaymentApiErrorConverter(
                    countryCode = userProfileHelper.countryCode()
                )
            )
            .compose(schedulingStrategyFactory.create())
    }

    // No auth token is sent and no converter is applied; the raw response is wrapped in Success.
    // No Loading item is prepended, so subscribers receive only that Success or the converted
    // error.
    fun getInvoiceFacturaGiroList(
        apiUrl: String
    ): Observable<ResponseState<ApiInvoiceFacturaGiroResponse>> {
        return paymentApiFetcher.getInvoiceFacturaGiroList(apiUrl, featureFlagManager.isSeamlessFlowEnabled(userProfileHelper.countryCode()))
            .map {
                ResponseState.Success(it)
            }
            .toObservable()
            .compose(
                AndesPaymentApiErrorConverter(
                    countryCode = userProfileHelper.countryCode()
                )
            )
            .compose(schedulingStrategyFactory.create())
    }

    // payload goes both to the server and, through Single.just, to invoiceFacturaViewStateConverter
    // alongside the response.
    fun postInvoiceFacturaRequest(
        apiUrl: String,
        authToken: String,
        payload: ApiFacturaPostRequest
    ): Observable<ResponseState<ApiFacturaPostRequest>> {
        // The fetcher's result completes without a value. toSingleDefault(true) turns completion
        // into true so it can be zipped with payload.
        return paymentApiFetcher.postInvoiceFacutraRequest(
            apiUrl,
            featureFlagManager.isSeamlessFlowEnabled(
                userProfileHelper.countryCode()
            ),
            authToken,
            payload
        )
            .toSingleDefault(true)
            .onErrorResumeNext {
                Single.error(it)
            }
            .zipWith(Single.just(payload), invoiceFacturaViewStateConverter)
            .toObservable()
            .startWith(ResponseState.Loading).compose(
                AndesPaymentApiErrorConverter(
                    countryCode = userProfileHelper.countryCode()
                )
            )
            .compose(schedulingStrategyFactory.create())
    }

    fun getFpayLinkingStatus(
        apiUrl: String,
        authToken: String
    ): Observable<ResponseState<AndesFpayLinkingViewState>> {
        return paymentApiFetcher.getFpayLinkingStatus(
            apiUrl,
            authToken,
            featureFlagManager.isSeamlessFlowEnabled(
                userProfileHelper.countryCode()
            )
        )
            .map(andesPaymentFpayLinkingViewStateConverter)
            .toObservable()
            .startWith(loadingViewState).compose(
                AndesPaymentApiErrorConverter(
                    countryCode = userProfileHelper.countryCode()
                )
            )
            .compose(schedulingStrategyFactory.create())
    }

    // The fetcher only signals completion. toSingleDefault(true) gives
    // cancelReservationViewStateConverter a true to map, while a failure skips the converter and
    // reaches the error converter.
    fun cancelReservation(
        apiUrl: String,
        authToken: String
    ): Observable<ResponseState<AndesCancelReservationViewState>> {
        return paymentApiFetcher.cancelReservation(
            apiUrl, authToken,
            featureFlagManager.isSeamlessFlowEnabled(
                userProfileHelper.countryCode()
            )
        )
            .toSingleDefault(true)
            .onErrorResumeNext {
                Single.error(it)
            }
            .map(cancelReservationViewStateConverter)
            .toObservable()
            .startWith(loadingViewState).compose(
                AndesPaymentApiErrorConverter(
                    countryCode = userProfileHelper.countryCode()
                )
            )
            .compose(schedulingStrategyFactory.create())
    }

    // Sends payload for cartId and reuses cancelReservationViewStateConverter. A successful
    // deletion therefore yields the same AndesCancelReservationViewState type as
    // cancelReservation.
    fun deletePayment(
        authToken: String,
        cartId: String,
        payload: AndesMergeCartMetaData
    ): Observable<ResponseState<AndesCancelReservationViewState>> {
        return paymentApiFetcher.deletePayment(
            authToken,
            featureFlagManager.isSeamlessFlowEnabled(
                userProfileHelper.countryCode()
            ),
            cartId, payload
        )
            .toSingleDefault(true)
            .onErrorResumeNext {
                Single.error(it)
            }
            .map(cancelReservationViewStateConverter)
            .toObservable()
            .startWith(loadingViewState).compose(
                AndesPaymentApiErrorConverter(
                    countryCode = userProfileHelper.countryCode()
                )
            )
            .compose(schedulingStrategyFactory.create())
    }

    // Makes no request: the given data is only converted by andesPaymentsOrderViewStateConverter
    // and scheduled. No Loading is emitted and AndesPaymentApiErrorConverter is not applied, so an
    // exception from the converter reaches the subscriber as a plain onError.
    fun getPaymentsOrderConfirmationData(
        andesApiCreateOrderResponse: AndesPaymentsOrderConfirmationData
    ): Observable<ResponseState<AndesOrderConfirmationViewState>> {
        return Single.just(andesApiCreateOrderResponse)
            .toObservable()
            .map(andesPaymentsOrderViewStateConverter)
            .compose(schedulingStrategyFactory.create())
    }

    // Only getPaymentOptions calls this, and always without a coupon, so Data gets a null
    // couponId. Zone id, price group and political area come from userProfileHelper when the body
    // is built.
    private fun createPayloadToFetchPaymentOptions(
        cartId: String,
        couponId: String? = null
    ): AndesGetPaymentOptionsBody {
        // Data is qualified in full because cl.obmetro.cart.api.Data is imported under the same
        // simple name for the coupon payload.
        return AndesGetPaymentOptionsBody(
            (cl.obmetro.checkout.payment.api.request.Data(cartId, couponId)),
            AndesZoneIdMetaData(
                userProfileHelper.zoneId(),
                userProfileHelper.priceGroup(),
                userProfileHelper.politicalAreaId()
            )
        )
    }

    // addCoupon passes a coupon id and deleteCoupon does not, leaving Cart.couponId null. The
    // MetaData values are the same three profile values used in the payment-options body.
    private fun createPayloadToFetchCoupons(
        cartId: String,
        couponId: String? = null
    ): AndesApiAddToCartRequest {
        return AndesApiAddToCartRequest(
            Data(
                Cart(couponId = couponId, id = cartId)
            ),
            MetaData(
                userProfileHelper.zoneId(),
                userProfileHelper.priceGroup(),
                userProfileHelper.politicalAreaId()
            )
        )
    }

    // Empty input or any non-digit character fails first, with edit_info_phone_rule. Only country
    // code "CL" can pass: with Andes enabled it needs exactly 8 digits, otherwise 9, and a single
    // repeated digit is rejected. Any other country gets invalid_phone whatever the input. Example
    // for CL with Andes on: "12345678" is Valid, "1234567" and "11111111" get invalid_phone, and
    // "1234-567" gets edit_info_phone_rule.
    fun validatePhoneNumber(phoneNumber: CharSequence): RegistrationFieldState {
        if (phoneNumber.isEmpty() || !TextUtils.isDigitsOnly(phoneNumber))
            return RegistrationFieldState.InValid(
                R.string.edit_info_phone_rule
            )
        return when (userProfileHelper.countryCode()) {
            "CL" ->
                if (featureFlagManager.isAndesEnabled(userProfileHelper.countryCode()))
                    isValidPhoneNumber(8, phoneNumber, true)
                else
                    isValidPhoneNumber(9, phoneNumber, true)
            else -> {
                RegistrationFieldState.InValid(
                    R.string.invalid_phone
                )
            }
        }
    }

    // The length must equal allowedDigitCount exactly, so both shorter and longer numbers get
    // invalid_phone. The same-digit test runs only when checkSameDigit is set and the length
    // already matches.
    private fun isValidPhoneNumber(
        allowedDigitCount: Int,
        phoneNumber: CharSequence,
        checkSameDigit: Boolean = false
    ): RegistrationFieldState =
        if (allowedDigitCount == phoneNumber.length) {

            // rejects numbers made of a single repeated digit
            val regex = Regex("^([0-9])\\1*$")
            // matches needs the whole sequence to fit the pattern, so "22222222" is rejected but
            // "22222223" passes.
            if (checkSameDigit && phoneNumber.matches(regex))
                RegistrationFieldState.InValid(
                    R.string.invalid_phone
                )
            else
                RegistrationFieldState.Valid
        } else {
            RegistrationFieldState.InValid(
                R.string.invalid_phone
            )
        }

    // Returns a cold flow: nothing is fetched until it is collected, and each collection calls
    // fetchDniDocumentStatus once and emits that single response. Unlike the Rx calls, no
    // seamless-flow flag is sent. mapper and onError are given dniValidationConverter for the
    // response and DniErrorConverter for failures. flowOn runs everything above it, including the
    // fetch, on dispatcher. startFlow puts Loading ahead of the results.
    fun validateDniDocument(
        paymentIntentId: String,
        payload: DniValidationRequest,
        authToken: String
    ) = flow {
        val response = paymentApiFetcher.fetchDniDocumentStatus(
            paymentIntentId,
            payload,
            authToken
        )
        emit(response)
    }.mapper(
        dniValidationConverter
    ).onError(
        DniErrorConverter()
    )
        .flowOn(
            dispatcher
        )
        .startFlow(ResponseState.Loading)

    // Turns a failure of the DNI flow into a ResponseState.Error. UnknownHostException means no
    // connection, HttpException becomes SERVER with its details, and any other throwable becomes
    // UNKNOWN.
    private class DniErrorConverter : Converter<Throwable, ResponseState<Boolean>> {
        // Example: an HttpException with status 503 gives errorType SERVER and httpErrorCode 503.
        // An IOException other than UnknownHostException falls through to UNKNOWN.
        override fun apply(cause: Throwable): ResponseState<Boolean> {
            return when (cause) {
                is UnknownHostException -> {
                    ResponseState.Error(ErrorType.NO_INTERNET_CONNECTION)
                }
                is HttpException -> {
                    // errorUrl carries the request URL. If response() or any step of the chain
                    // is null, the safe calls yield null and toString() turns it into the text
                    // "null". errorMessage is the response's toString(), not its body.
                    ResponseState.Error(
                        errorType = ErrorType.SERVER,
                        errorUrl = cause.response()?.raw()?.request?.url.toString(),
                        errorMessage = cause.response().toString(),
                        httpErrorCode = cause.code()
                    )
                }
                else -> {
                    ResponseState.Error(ErrorType.UNKNOWN)
                }
            }
        }
    }
}
