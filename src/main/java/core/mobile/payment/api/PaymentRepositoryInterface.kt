package core.mobile.payment.api

import core.mobile.cart.model.apirequest.payment.SetPaymentIntentMethod
import core.mobile.cart.model.apirequest.postdata.GetPaymentOptionsBody
import core.mobile.common.ResponseState
import core.mobile.payment.viewstate.PaymentsViewState
import core.mobile.payment.viewstate.ValidateGiftCardViewState
import io.reactivex.Observable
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

    fun createOrder(url: String, fpayToken: String, headerMap: Map<String, String>): Observable<ResponseState<PaymentsViewState>>
}
