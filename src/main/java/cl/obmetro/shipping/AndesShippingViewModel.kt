/*
 * Runs the delivery-promise calls for the payment screens and publishes each kind of call on its
 * own LiveData. Every public call goes through call, which posts to the backend with the user's
 * Andes token. The result is mapped to a ResponseState, so each subscriber sees Loading first and
 * then Success or Error. into subscribes and posts every state, and onCleared disposes whatever is
 * still running.
 */
package cl.obmetro.shipping

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cl.obmetro.andes.ResponseState
import cl.obmetro.common.BaseUrlHelper
import cl.obmetro.common.UserProfileHelper
import cl.obmetro.common.backendService
import cl.obmetro.payment.error.AndesPaymentApiErrorConverter
import cl.obmetro.rx.SchedulingStrategyFactory
import cl.obmetro.shipping.api.AndesPromiseBackend
import cl.obmetro.shipping.api.AndesPromiseResponse
import cl.obmetro.shipping.viewstate.AndesReservedDeliveryGroupViewState
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * The delivery promise of the Andes shipping step as the payment screens use it: fetch a cart's
 * promise id, reserve its delivery groups before paying, and cancel the reservation when the user
 * leaves or a payment fails.
 */
class AndesShippingViewModel(
    private val baseUrlHelper: BaseUrlHelper,
    private val userProfileHelper: UserProfileHelper,
    private val schedulingStrategyFactory: SchedulingStrategyFactory
) : ViewModel() {

    /**
     * Each call posts a fresh sequence into its LiveData, so observers see only the newest
     * request's states.
     */
    private val promiseIdResponse = MutableLiveData<ResponseState<String>>()
    private val reservationResponse = MutableLiveData<ResponseState<AndesReservedDeliveryGroupViewState>>()
    private val cancelReservationResponse = MutableLiveData<ResponseState<AndesReservedDeliveryGroupViewState>>()
    private val disposables = CompositeDisposable()

    private val backend: AndesPromiseBackend by lazy {
        backendService(baseUrlHelper.baseUrl, AndesPromiseBackend::class.java)
    }

    fun promiseIdResponse(): LiveData<ResponseState<String>> = promiseIdResponse

    fun reservationResponse(): LiveData<ResponseState<AndesReservedDeliveryGroupViewState>> = reservationResponse

    fun cancelReservationResponse(): LiveData<ResponseState<AndesReservedDeliveryGroupViewState>> = cancelReservationResponse

    /** Asks the backend for the cart's current promise id; an empty id is a success with "". */
    fun fetchPromiseId(cartId: String) {
        // Example: fetchPromiseId("abc") posts to baseUrl + "carts/abc/promise"; a response
        // without data gives Success("").
        call("carts/$cartId/promise") { it.data?.promiseId.orEmpty() }.into(promiseIdResponse)
    }

    fun reserveDeliveryGroup(promiseId: String) {
        call("promises/$promiseId/reserve", ::reservation).into(reservationResponse)
    }

    fun cancelReserveDeliveryGroup(promiseId: String) {
        call("promises/$promiseId/cancel-reservation", ::reservation).into(cancelReservationResponse)
    }

    private fun reservation(response: AndesPromiseResponse) = AndesReservedDeliveryGroupViewState(
        response.data?.promiseId.orEmpty(),
        response.data?.reservationStatus.orEmpty()
    )

    /**
     * The order matters here. startWith puts Loading ahead of the result, and the error converter
     * after it turns backend failures into Error items. The scheduling transformer comes last, so
     * the work runs on its subscribe scheduler. The country code and token are read each time call
     * runs.
     */
    private fun <T> call(path: String, convert: (AndesPromiseResponse) -> T): Observable<ResponseState<T>> =
        backend.post(baseUrlHelper.baseUrl + path, userProfileHelper.andesAuthToken())
            .map<ResponseState<T>> { ResponseState.Success(convert(it)) }
            .toObservable()
            .startWith(ResponseState.Loading)
            .compose(AndesPaymentApiErrorConverter(userProfileHelper.countryCode()))
            .compose(schedulingStrategyFactory.create())

    private fun <T> Observable<ResponseState<T>>.into(target: MutableLiveData<ResponseState<T>>) {
        // Upstream failures already arrive as Error items, so this error callback only sees
        // failures that get past the converter and posts a plain UNKNOWN error.
        disposables.add(subscribe({ target.postValue(it) }, { target.postValue(ResponseState.Error(cl.obmetro.common.ErrorType.UNKNOWN)) }))
    }

    override fun onCleared() {
        // clear disposes pending calls, so nothing is posted after the ViewModel is gone.
        disposables.clear()
    }
}
