/*
 * Declares the Retrofit interface behind AndesEcommercePaymentApiFetcher, where each method maps
 * to one HTTP call whose full address arrives through @Url. Where a method takes them, the session
 * token and the seamless flag travel as request headers named by the companion constants. Request
 * bodies are serialized from the request types and replies are parsed into the response types. Rx
 * methods return Single for a parsed body or Completable when only success matters, and one method
 * is a suspend function.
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
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The Andes checkout's payment endpoints (Retrofit). Every call takes its full address (from
 * [cl.obmetro.common.BaseUrlHelper]), the session token and whether the seamless flow is on.
 */
interface AndesEcommercePaymentBackend {

    @POST
    fun getPaymentOptions(@Url url: String, @Header(AUTHORIZATION) authToken: String, @Header(SEAMLESS) isSeamless: Boolean, @Body body: AndesGetPaymentOptionsBody): Single<AndesApiPaymentOptionsResponse>

    @POST
    fun postCoupon(@Url url: String, @Header(AUTHORIZATION) authToken: String, @Header(SEAMLESS) isSeamless: Boolean, @Body body: AndesApiAddToCartRequest): Single<AndesApiPaymentOptionsResponse>

    @PUT
    fun setPaymentIntentMethod(@Url url: String, @Header(AUTHORIZATION) authToken: String, @Header(SEAMLESS) isSeamless: Boolean, @Body body: AndesSetPaymentIntentMethodRequest): Single<AndesApiPaymentOptionsResponse>

    @POST
    fun createOrder(@Url url: String, @Header(AUTHORIZATION) authToken: String, @Header(SEAMLESS) isSeamless: Boolean, @Body body: ApiConsentRequest): Single<AndesApiCreateOrderResponse>

    @POST
    fun createOrder(@Url url: String, @Header(AUTHORIZATION) authToken: String, @Header(SEAMLESS) isSeamless: Boolean): Single<AndesApiCreateOrderResponse>

    @POST
    fun saveCard(@Url url: String, @Header(AUTHORIZATION) authToken: String, @Header(SEAMLESS) isSeamless: Boolean, @Body body: AndesSaveCardRequest): Single<AndesApiPaymentOptionsResponse>

    /**
     * GET methods here take no body, so anything that selects what is fetched must already be in
     * the caller's url.
     */
    @GET
    fun getInstallments(@Url url: String, @Header(AUTHORIZATION) authToken: String, @Header(SEAMLESS) isSeamless: Boolean): Single<AndesApiInstallmentResponse>

    @GET
    fun getCmrInstallments(@Url url: String, @Header(AUTHORIZATION) authToken: String, @Header(SEAMLESS) isSeamless: Boolean): Single<AndesApiCMRInstallmentResponse>

    @POST
    fun getCmrInstallmentAmount(@Url url: String, @Header(AUTHORIZATION) authToken: String, @Header(SEAMLESS) isSeamless: Boolean, @Body body: AndesCmrInstallmentAmountRequest): Single<AndesCmrInstallmentAmountResponse>

    @GET
    fun getPayAtAgencyCollectionTime(@Url url: String, @Header(AUTHORIZATION) authToken: String, @Header(SEAMLESS) isSeamless: Boolean, @Query("timeZoneOffset") timeZoneOffset: Int): Single<AndesApiPayAtAgencyCollectionTimeResponse>

    @POST
    fun getCardCaptureIntent(@Url url: String, @Header(SEAMLESS) isSeamless: Boolean, @Body body: AndesGetExternalCCCaptureIntentRequest): Single<AndesApiExternalCCCreateCaptureIntentResponse>

    @POST
    fun commit(@Url url: String, @Header(AUTHORIZATION) authToken: String, @Header(SEAMLESS) isSeamless: Boolean): Single<AndesApiIframeUrlResponse>

    /**
     * Takes neither token nor body; only the seamless header is sent.
     */
    @GET
    fun getInvoiceFacturaGiroList(@Url url: String, @Header(SEAMLESS) isSeamless: Boolean): Single<ApiInvoiceFacturaGiroResponse>

    /**
     * Completable discards any reply body and only signals success or failure. This method takes
     * the seamless flag before the token, unlike its neighbours.
     */
    @PUT
    fun postInvoiceFactura(@Url url: String, @Header(SEAMLESS) isSeamless: Boolean, @Header(AUTHORIZATION) authToken: String, @Body body: ApiFacturaPostRequest): Completable

    @GET
    fun getFpayLinkingStatus(@Url url: String, @Header(AUTHORIZATION) authToken: String, @Header(SEAMLESS) isSeamless: Boolean): Single<AndesApiFpayLinkingResponse>

    @POST
    fun cancelReservation(@Url url: String, @Header(AUTHORIZATION) authToken: String, @Header(SEAMLESS) isSeamless: Boolean): Completable

    @HTTP(method = "DELETE", hasBody = true)
    fun deletePayment(@Url url: String, @Header(AUTHORIZATION) authToken: String, @Header(SEAMLESS) isSeamless: Boolean, @Body body: AndesMergeCartMetaData): Completable

    /**
     * A suspend method returns the parsed body itself and throws on a non-2xx reply instead of
     * emitting an error.
     */
    @POST
    suspend fun fetchDniDocumentStatus(@Url url: String, @Header(AUTHORIZATION) authToken: String, @Body body: DniValidationRequest): DniValidationStatusResponse

    /**
     * Kept as const values because annotation arguments must be compile-time constants; changing a
     * name changes the header on every call that uses it.
     */
    companion object {
        const val AUTHORIZATION = "Authorization"
        const val SEAMLESS = "x-seamless-flow"
    }
}
