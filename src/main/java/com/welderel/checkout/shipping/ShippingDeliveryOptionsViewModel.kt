package com.welderel.checkout.shipping

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cl.obmetro.common.BaseUrlHelper
import cl.obmetro.common.backendService
import com.welderel.checkout.base.BaseViewModel
import core.mobile.common.ErrorType
import core.mobile.common.ResponseState
import core.mobile.shipping.viewstate.FAReservedDeliverygroupViewState
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Url

/** The delivery of the cart: here, reserving its delivery groups (the promise) before paying. */
class ShippingDeliveryOptionsViewModel(private val context: Context) : BaseViewModel() {

    /** The reservation endpoint; the call names its full URL. */
    interface ReservationApi {
        @POST
        fun reserve(@Url url: String): Observable<Response<ResponseBody>>
    }

    private val api by lazy { backendService(BaseUrlHelper.DEFAULT_BASE_URL, ReservationApi::class.java) }
    private val disposables = CompositeDisposable()

    /** Reserves the delivery groups of the promise [promiseId]. */
    fun reserveDeliveryGroup(promiseId: String): LiveData<ResponseState<FAReservedDeliverygroupViewState>> {
        val result = MutableLiveData<ResponseState<FAReservedDeliverygroupViewState>>(ResponseState.Loading)
        val baseUrl = context.getSharedPreferences(BaseUrlHelper.PREFERENCES, Context.MODE_PRIVATE)
            .getString(BaseUrlHelper.BASE_URL, BaseUrlHelper.DEFAULT_BASE_URL) ?: BaseUrlHelper.DEFAULT_BASE_URL
        disposables.add(
            api.reserve("${baseUrl}catalyst/v1/promises/$promiseId/reserve")
                .subscribeOn(Schedulers.io())
                .map<ResponseState<FAReservedDeliverygroupViewState>> {
                    if (it.isSuccessful) {
                        val data = JSONObject(it.body()?.string().orEmpty()).optJSONObject("data") ?: JSONObject()
                        ResponseState.Success(FAReservedDeliverygroupViewState(data.optString("reservationNumber"), data.optString("status")))
                    } else {
                        ResponseState.Error(if (it.code() == 401) ErrorType.UNAUTHORIZED else ErrorType.SERVER, httpErrorCode = it.code())
                    }
                }
                .onErrorReturn { ResponseState.Error(ErrorType.NO_INTERNET_CONNECTION) }
                .subscribe { result.postValue(it) }
        )
        return result
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
