/*
 * Declares the Retrofit endpoints of the checkout's payment flow, where every method takes its
 * whole address through @Url, so the interface fixes only the verb, the body, the query parameters
 * and the headers. Most calls return the raw Response<ResponseBody>, so a non-2xx answer still
 * arrives as an item and the caller reads the status and either body itself, as PaymentRepository
 * does. validateGiftCard, createCaptureIntent and the installment calls return parsed models
 * instead, and with Retrofit's RxJava adapter a non-2xx status on those comes as an HttpException
 * error. getCiamAccount and postCiam take no header map.
 */
package core.mobile.payment.api

import core.mobile.cart.model.apirequest.payment.SetPaymentIntentMethod
import core.mobile.cart.model.apirequest.postdata.GetPaymentOptionsBody
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import core.mobile.cart.model.apiresponse.payment.ApiCMRInstallmentAmount
import core.mobile.cart.model.apiresponse.payment.ApiCMRInstallmentResponse
import core.mobile.cart.model.apiresponse.payment.ApiExternalCCInstallmentResponse
import core.mobile.cart.model.apiresponse.payment.ApiValidateGiftCard
import core.mobile.cart.model.apiresponse.payment.CreateCaptureIntentResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** The FA checkout's payment endpoints; the repository passes each full URL. */
interface PaymentApi {

    /**
     * Posts only the cart id. The options, cart and points come back in the raw answer's "data",
     * which the repository reads.
     */
    @POST
    fun getPaymentOptions(
        @Url url: String,
        @Body payload: GetPaymentOptionsBody,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ResponseBody>>

    /**
     * The body carries the option's id and type, the saved card ("" when none) and, for a split,
     * the points to redeem.
     */
    @POST
    fun setPaymentIntentMethod(
        @Url url: String,
        @Body payload: SetPaymentIntentMethod,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ResponseBody>>

    /**
     * Saves a gift card from its number and PIN and returns the raw answer. validateGiftCard posts
     * the same body but returns a parsed model.
     */
    @POST
    fun postGiftCard(
        @Url url: String,
        @Body payload: GiftCardBody,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ResponseBody>>

    /**
     * This is a typed answer, so a failed status reaches the caller as an HttpException and not as
     * a Response.
     */
    @POST
    fun validateGiftCard(
        @Url url: String,
        @Body payload: GiftCardBody,
        @HeaderMap headers: Map<String, String>
    ): Observable<ApiValidateGiftCard>

    /**
     * The call has no body, so the card to delete can only be named by the URL or the headers.
     */
    @DELETE
    fun deleteCard(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ResponseBody>>

    /**
     * The body holds the option type and the success and failure addresses. The answer gives the
     * capture intent's id and the card page's address.
     */
    @POST
    fun createCaptureIntent(
        @Url url: String,
        @Body payload: Map<String, String>,
        @HeaderMap headers: Map<String, String>
    ): Observable<CreateCaptureIntentResponse>

    /**
     * The body pairs the capture intent the card was entered in with the option type.
     */
    @POST
    fun saveCard(
        @Url url: String,
        @Body payload: Map<String, String>,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ResponseBody>>

    /**
     * The call sends neither a body nor a query, only the URL and the headers.
     */
    @POST
    fun cancelBancoWelderelPayment(@Url url: String, @HeaderMap headers: Map<String, String>): Observable<Response<ResponseBody>>

    /**
     * The body is a string map, and the repository adds fpayToken to it before the call.
     */
    @POST
    fun createOrder(
        @Url url: String,
        @Body payload: Map<String, String>,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ResponseBody>>

    /**
     * The commit has no body. The repository reads the card page's address from its answer.
     */
    @POST
    fun commitPaymentIntent(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ResponseBody>>

    /**
     * The order's answer is raw, and the repository hands its "data" to Gson.
     */
    @GET
    fun getOrder(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ResponseBody>>

    @POST
    fun reserveDeliveryGroup(
        @Url url: String,
        @Body payload: Map<String, @JvmSuppressWildcards Any>,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ResponseBody>>

    /**
     * The coupon's payload is a free map, and the answer carries the recalculated cart and the
     * payment options.
     */
    @POST
    fun addCoupon(
        @Url url: String,
        @Body payload: Map<String, @JvmSuppressWildcards Any>,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ResponseBody>>

    /**
     * Removing the coupon needs no body, because the cart is named by the URL.
     */
    @POST
    fun removeCoupon(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ResponseBody>>

    /**
     * The guest's data goes as a free map, and the answer is read as the payment state.
     */
    @POST
    fun saveGuestUser(
        @Url url: String,
        @Body payload: Map<String, @JvmSuppressWildcards Any>,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ResponseBody>>

    /** The installments (and deferred months) of the payment intent's CMR card. */
    @GET
    fun getCmrCreditCardInstallments(
        @Url url: String,
        @Query("cardId") cardId: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<ApiCMRInstallmentResponse>

    /** The amount of one installment for an installment count and deferred month. */
    @GET
    fun getCmrCreditCardInstallmentAmount(
        @Url url: String,
        @Query("installments") installments: Int,
        @Query("deferredMonth") deferredMonth: Int,
        @Query("cardId") cardId: String,
        @Query("source") source: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<ApiCMRInstallmentAmount>

    /**
     * The invoice's fields go as a free map, and the answer is read as the payment state.
     */
    @POST
    fun saveInvoice(
        @Url url: String,
        @Body payload: Map<String, @JvmSuppressWildcards Any>,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ResponseBody>>

    /**
     * The repository sends a single "dni" entry as the body.
     */
    @POST
    fun updateUserDni(
        @Url url: String,
        @Body payload: Map<String, @JvmSuppressWildcards Any>,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ResponseBody>>

    /**
     * Lists the banks, which the repository reads as code and name pairs.
     */
    @GET
    fun getPseBanks(@Url url: String, @HeaderMap headers: Map<String, String>): Observable<Response<ResponseBody>>

    /** The installments of the payment intent's external credit card. */
    @GET
    fun getExternalCreditCardInstallments(
        @Url url: String,
        @Query("cardId") cardId: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<ApiExternalCCInstallmentResponse>

    /** The payment intent's options with the saved cards of the guest whose document is in the payload. */
    @POST
    fun fetchGuestSavedCards(
        @Url url: String,
        @Body payload: Map<String, String>,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ResponseBody>>

    /** Removes the methods set on the payment intent (a split's gift card and card). */
    @DELETE
    fun deletePaymentIntentMethods(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<ResponseBody>>

    /** The consent service's templates and legal texts. */
    @GET
    fun getConsent(@Url url: String, @HeaderMap headers: Map<String, String>): Observable<Response<ResponseBody>>

    /** The sign-in service's customer accounts: whether [email] has one, and its account, login and password-reset calls. */
    @GET
    fun getCiamAccount(@Url url: String, @Query("email") email: String): Observable<Response<ResponseBody>>

    /**
     * Posts to the sign-in service with no header map, so only the URL and the body reach the
     * server.
     */
    @POST
    fun postCiam(@Url url: String, @Body payload: Map<String, @JvmSuppressWildcards Any>): Observable<Response<ResponseBody>>
}

/** A gift card's number and PIN, to save or validate it. */
data class GiftCardBody(val giftCardNumber: String, val pin: String)
