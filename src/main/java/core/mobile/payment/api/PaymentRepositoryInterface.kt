package core.mobile.payment.api

import core.mobile.cart.model.apirequest.payment.SetPaymentIntentMethod
import core.mobile.cart.model.apirequest.postdata.GetPaymentOptionsBody
import core.mobile.common.ResponseState
import core.mobile.payment.viewstate.PaymentsViewState
import core.mobile.cart.viewstate.CMRInstallmentAmountViewState
import core.mobile.payment.viewstate.PaymentInstallmentsCMRCardViewState
import core.mobile.payment.viewstate.PaymentInstallmentsExternalCCViewState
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
}
