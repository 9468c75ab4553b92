package core.mobile.payment.api

import core.mobile.cart.model.apirequest.payment.SetPaymentIntentMethod
import core.mobile.cart.model.apirequest.postdata.GetPaymentOptionsBody
import core.mobile.common.ResponseState
import core.mobile.payment.viewstate.CreateOrderResponseViewState
import core.mobile.payment.viewstate.IframeURLViewState
import core.mobile.payment.viewstate.PaymentsViewState
import core.mobile.payment.viewstate.ValidateGiftCardViewState
import com.welderel.checkout.ocp.models.OrderConfirmation
import core.mobile.cart.viewstate.CMRInstallmentAmountViewState
import core.mobile.payment.viewstate.PaymentInstallmentsCMRCardViewState
import core.mobile.payment.viewstate.PaymentInstallmentsExternalCCViewState
import io.reactivex.Observable
import core.mobile.cart.viewstate.CartViewState
import core.mobile.payment.viewstate.PaymentCartViewState
import core.mobile.shipping.viewstate.FAReservedDeliverygroupViewState
import java.util.Collections

interface PaymentRepositoryInterface {

    /**
     * headerMap defaults to an empty map, so callers may omit headers here; setPaymentIntentMethod
     * has no default and needs them passed.
     */
    fun getPaymentOptions(
        url: String,
        payload: GetPaymentOptionsBody,
        headerMap: Map<String, String> = Collections.emptyMap()
    ): Observable<ResponseState<PaymentsViewState>>

    fun setPaymentIntentMethod(
        url: String, payload: SetPaymentIntentMethod,
        headerMap: Map<String, String>
    ): Observable<ResponseState<PaymentsViewState>>

    /** Saves the gift card [giftCardNumber] with its [pin]; the answer holds the options with the saved gift cards. */
    fun saveGiftCard(url: String, giftCardNumber: String, pin: String, headerMap: Map<String, String>): Observable<ResponseState<PaymentsViewState>>

    /** Checks the gift card's number and PIN (empty for a saved card) and its balance against the cart. */
    fun validateGiftCard(url: String, giftCardNumber: String, pin: String, headerMap: Map<String, String>): Observable<ResponseState<ValidateGiftCardViewState>>

    fun deleteCard(url: String, headerMap: Map<String, String> = Collections.emptyMap()): Observable<ResponseState<PaymentsViewState>>

    /** A capture intent for a card of [paymentOptionType]; the page redirects to [successUrl] or [failureUrl]. */
    fun createCaptureIntent(
        url: String, paymentOptionType: String, successUrl: String, failureUrl: String
    ): Observable<ResponseState<PaymentsViewState>>

    /** Saves the card captured by [captureIntentId]; the answer holds the options with the new card (savedCardId). */
    fun saveCard(url: String, captureIntentId: String, paymentOptionType: String, headerMap: Map<String, String>): Observable<ResponseState<PaymentsViewState>>

    fun cancelBancoWelderelPayment(url: String): Observable<ResponseState<PaymentsViewState>>

    /** Commits the payment intent's method; the answer holds the wallet's page, if any. */
    fun commitPaymentIntentMethod(
        url: String,
        headerMap: Map<String, String>
    ): Observable<ResponseState<IframeURLViewState>>

    /** Places the order of the payment intent ([fpayToken]: the FPay wallet's token, when it pays). */
    fun createOrder(
        url: String,
        headerMap: Map<String, String>,
        fpayToken: String = "",
        payload: Map<String, String> = Collections.emptyMap()
    ): Observable<ResponseState<CreateOrderResponseViewState>>

    /** The created order's detail, for the confirmation page. */
    fun getOrderDetail(
        url: String,
        headerMap: Map<String, String>
    ): Observable<ResponseState<OrderConfirmation>>

    /** Reserves the stock and delivery slots of a delivery group (the cart's promise) before paying. */
    fun reserveDeliveryGroup(
        url: String,
        payload: Map<String, Any>,
        headerMap: Map<String, String>
    ): Observable<ResponseState<FAReservedDeliverygroupViewState>>

    /** Applies the coupon of [payload] ("couponCode") to the payment intent; the answer is the cart and options with its discount. */
    fun addCoupon(url: String, payload: Map<String, Any>, headerMap: Map<String, String>): Observable<ResponseState<CartViewState>>

    /** Removes the payment intent's coupon. */
    fun removeCoupon(url: String, headerMap: Map<String, String>): Observable<ResponseState<CartViewState>>

    /** Saves a guest's data (name, email, phone, document) on the payment intent. */
    fun saveGuestUser(url: String, payload: Map<String, Any>, headerMap: Map<String, String>): Observable<ResponseState<PaymentsViewState>>

    /** Asks for a boleta or a factura ([payload]: invoiceType, companyName, documentNumber) on the payment intent. */
    fun saveInvoice(url: String, payload: Map<String, Any>, headerMap: Map<String, String>): Observable<ResponseState<PaymentsViewState>>

    /** Saves the user's [dni] on the payment intent. */
    fun updateUserDni(url: String, dni: String, headerMap: Map<String, String>): Observable<ResponseState<PaymentsViewState>>

    /** The banks a PSE payment can be made from, as (code, name). */
    fun getPseBanks(url: String, headerMap: Map<String, String>): Observable<ResponseState<List<Pair<String, String>>>>

    fun getCMRCardInstallmentList(
        url: String, cardId: String, headerMap: Map<String, String>
    ): Observable<ResponseState<PaymentInstallmentsCMRCardViewState>>

    fun getCMRInstallmentAmount(
        url: String, installments: Int, deferredMonth: Int, cardId: String, source: String,
        headerMap: Map<String, String>
    ): Observable<ResponseState<CMRInstallmentAmountViewState>>

    fun getExternalCreditCardInstallmentList(
        url: String, cardId: String, headerMap: Map<String, String>
    ): Observable<ResponseState<PaymentInstallmentsExternalCCViewState>>

    /** The payment intent's options with the saved cards of the guest with [document]. */
    fun fetchGuestSavedCards(url: String, document: String, headerMap: Map<String, String>): Observable<ResponseState<PaymentsViewState>>

    /** Removes the methods set on the payment intent; the answer holds its options. */
    fun deletePaymentIntentMethods(url: String, headerMap: Map<String, String>): Observable<ResponseState<PaymentsViewState>>

    /** The consents of the payment (by the template name in [url]). */
    fun getConsentTemplates(url: String): Observable<ResponseState<List<core.mobile.session.viewstate.CatalystConsentTemplateViewState>>>

    /** The legal text of a consent's link. */
    fun getConsentLegalText(url: String): Observable<ResponseState<core.mobile.payment.viewstate.ConsentLegalTextViewState>>

    /** Whether the sign-in service has an account for [email]. */
    fun hasCiamAccount(url: String, email: String): Observable<ResponseState<Boolean>>

    /** Sends [payload] to the sign-in service (creating an account, logging in, asking for a password reset). */
    fun postCiam(url: String, payload: Map<String, Any>): Observable<ResponseState<Unit>>
}
