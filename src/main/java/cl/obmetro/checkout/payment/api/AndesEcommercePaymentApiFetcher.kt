/*
 * Wraps the Retrofit backend so checkout screens get Rx Single or Completable calls, plus one
 * suspend call, for payment options, coupons, payment-intent methods, orders, saved cards,
 * installments, invoices and FPay linking. Each method either builds its address by appending a
 * fixed path to the base URL through url(), or passes on an address the caller already built. The
 * token and seamless flag then go to the backend unchanged. The backend proxy is created once, on
 * the first call of any method, and shared by all later calls; nothing else is kept between calls.
 */
package cl.obmetro.checkout.payment.api

import cl.obmetro.cart.api.AndesApiAddToCartRequest
import cl.obmetro.cart.api.AndesMergeCartMetaData
import cl.obmetro.checkout.payment.ApiConsentRequest
import cl.obmetro.checkout.payment.ApiInvoiceFacturaGiroResponse
import cl.obmetro.checkout.payment.api.request.AndesCmrInstallmentAmountRequest
import cl.obmetro.checkout.payment.api.request.AndesGetExternalCCCaptureIntentRequest
import cl.obmetro.checkout.payment.api.request.AndesGetPaymentOptionsBody
import cl.obmetro.checkout.payment.api.request.AndesSaveCardRequest
import cl.obmetro.checkout.payment.api.request.AndesSetPaymentIntentMethodRequest
import cl.obmetro.checkout.payment.api.request.ApiFacturaPostRequest
import cl.obmetro.checkout.payment.api.request.DniValidationRequest
import cl.obmetro.checkout.payment.api.response.AndesApiCMRInstallmentResponse
import cl.obmetro.checkout.payment.api.response.AndesApiCreateOrderResponse
import cl.obmetro.checkout.payment.api.response.AndesApiExternalCCCreateCaptureIntentResponse
import cl.obmetro.checkout.payment.api.response.AndesApiFpayLinkingResponse
import cl.obmetro.checkout.payment.api.response.AndesApiIframeUrlResponse
import cl.obmetro.checkout.payment.api.response.AndesApiInstallmentResponse
import cl.obmetro.checkout.payment.api.response.AndesApiPayAtAgencyCollectionTimeResponse
import cl.obmetro.checkout.payment.api.response.AndesApiPaymentOptionsResponse
import cl.obmetro.checkout.payment.api.response.AndesCmrInstallmentAmountResponse
import cl.obmetro.checkout.payment.api.response.DniValidationStatusResponse
import cl.obmetro.common.BaseUrlHelper
import cl.obmetro.common.backendService
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The Andes checkout's calls to the payments backend. Addresses come from [BaseUrlHelper] (read at
 * each call, so a changed "base_url" setting applies at once); calls whose address the callers do
 * not give are named here after the same scheme.
 */
class AndesEcommercePaymentApiFetcher(private val baseUrlHelper: BaseUrlHelper) {

    private val backend: AndesEcommercePaymentBackend by lazy {
        backendService(baseUrlHelper.baseUrl, AndesEcommercePaymentBackend::class.java)
    }

    /**
     * Plain concatenation with no separator added, so the base URL must end with "/": a base of
     * "X/" gives "X/payment-options", while "X" would give "Xpayment-options".
     */
    private fun url(path: String) = baseUrlHelper.baseUrl + path

    fun getPaymentOptions(authToken: String, isSeamless: Boolean, body: AndesGetPaymentOptionsBody): Single<AndesApiPaymentOptionsResponse> =
        backend.getPaymentOptions(url("payment-options"), authToken, isSeamless, body)

    /**
     * addCoupon and deleteCoupon send the same POST with the same body type; which action the
     * backend takes depends only on the url the caller passes.
     */
    fun addCoupon(url: String, authToken: String, isSeamless: Boolean, body: AndesApiAddToCartRequest): Single<AndesApiPaymentOptionsResponse> =
        backend.postCoupon(url, authToken, isSeamless, body)

    fun deleteCoupon(url: String, authToken: String, isSeamless: Boolean, body: AndesApiAddToCartRequest): Single<AndesApiPaymentOptionsResponse> =
        backend.postCoupon(url, authToken, isSeamless, body)

    /**
     * Here the parameter order is token, flag, url, while the backend takes url first; the
     * arguments are reordered on the way through.
     */
    fun setPaymentIntentMethod(authToken: String, isSeamless: Boolean, url: String, body: AndesSetPaymentIntentMethodRequest): Single<AndesApiPaymentOptionsResponse> =
        backend.setPaymentIntentMethod(url, authToken, isSeamless, body)

    fun createOrder(authToken: String, isSeamless: Boolean, paymentIntentId: String, consentRequest: ApiConsentRequest?): Single<AndesApiCreateOrderResponse> {
        val url = url("payment-intents/$paymentIntentId/orders")
        return if (consentRequest == null) backend.createOrder(url, authToken, isSeamless)
        else backend.createOrder(url, authToken, isSeamless, consentRequest)
    }

    fun getSaveCard(authToken: String, isSeamless: Boolean, url: String, body: AndesSaveCardRequest): Single<AndesApiPaymentOptionsResponse> =
        backend.saveCard(url, authToken, isSeamless, body)

    fun getInstallmentData(authToken: String, isSeamless: Boolean, url: String): Single<AndesApiInstallmentResponse> =
        backend.getInstallments(url, authToken, isSeamless)

    fun getCMRInstallmentData(authToken: String, isSeamless: Boolean, url: String): Single<AndesApiCMRInstallmentResponse> =
        backend.getCmrInstallments(url, authToken, isSeamless)

    fun getCmrInstallmentDataAmount(authToken: String, isSeamless: Boolean, url: String, request: AndesCmrInstallmentAmountRequest): Single<AndesCmrInstallmentAmountResponse> =
        backend.getCmrInstallmentAmount(url, authToken, isSeamless, request)

    /**
     * timeZoneOffset goes out as a query parameter, e.g. 3 adds "?timeZoneOffset=3" to base +
     * "pay-at-agency/collection-time".
     */
    fun getPayAtAgencyCollectionTime(authToken: String, isSeamless: Boolean, timeZoneOffset: Int): Single<AndesApiPayAtAgencyCollectionTimeResponse> =
        backend.getPayAtAgencyCollectionTime(url("pay-at-agency/collection-time"), authToken, isSeamless, timeZoneOffset)

    /**
     * Sends no authorization token; only the seamless header goes with the body.
     */
    fun getCardCaptureIntent(url: String, isSeamless: Boolean, body: AndesGetExternalCCCaptureIntentRequest): Single<AndesApiExternalCCCreateCaptureIntentResponse> =
        backend.getCardCaptureIntent(url, isSeamless, body)

    fun callCommitForSeamlessFlow(authToken: String, isSeamless: Boolean, paymentIntentId: String): Single<AndesApiIframeUrlResponse> =
        backend.commit(url("payment-intents/$paymentIntentId/commit"), authToken, isSeamless)

    fun getInvoiceFacturaGiroList(url: String, isSeamless: Boolean): Single<ApiInvoiceFacturaGiroResponse> =
        backend.getInvoiceFacturaGiroList(url, isSeamless)

    fun postInvoiceFacutraRequest(url: String, isSeamless: Boolean, authToken: String, body: ApiFacturaPostRequest): Completable =
        backend.postInvoiceFactura(url, isSeamless, authToken, body)

    fun getFpayLinkingStatus(url: String, authToken: String, isSeamless: Boolean): Single<AndesApiFpayLinkingResponse> =
        backend.getFpayLinkingStatus(url, authToken, isSeamless)

    fun cancelReservation(url: String, authToken: String, isSeamless: Boolean): Completable =
        backend.cancelReservation(url, authToken, isSeamless)

    /**
     * Sent as an HTTP DELETE that still carries payload as its body; for cartId "c9" the address
     * is base + "carts/c9/payment".
     */
    fun deletePayment(authToken: String, isSeamless: Boolean, cartId: String, payload: AndesMergeCartMetaData): Completable =
        backend.deletePayment(url("carts/$cartId/payment"), authToken, isSeamless, payload)

    /**
     * The only suspend call. It returns the parsed body directly instead of an Rx type and carries
     * no seamless header. It must be called from a coroutine, and failures surface as thrown
     * exceptions rather than error emissions.
     */
    suspend fun fetchDniDocumentStatus(paymentIntentId: String, body: DniValidationRequest, authToken: String): DniValidationStatusResponse =
        backend.fetchDniDocumentStatus(url("payment-intents/$paymentIntentId/dni-validation"), authToken, body)
}
