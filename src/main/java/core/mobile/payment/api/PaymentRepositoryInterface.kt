package core.mobile.payment.api

import core.mobile.cart.model.apirequest.payment.SetPaymentIntentMethod
import core.mobile.cart.model.apirequest.postdata.GetPaymentOptionsBody
import core.mobile.common.ResponseState
import core.mobile.payment.viewstate.PaymentsViewState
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

}
