package com.welderel.checkout.ocp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welderel.checkout.base.BaseViewModel
import com.welderel.checkout.ocp.models.OrderConfirmation
import core.mobile.common.CurrencyNumberFormatter
import core.mobile.common.PriceFormatter
import core.mobile.common.ResponseState
import core.mobile.order.viewstate.FAOrderConfirmationAndesSubOrderViewState
import core.mobile.order.viewstate.FAOrderConfirmationComponentViewState
import core.mobile.order.viewstate.FAOrderConfirmationDeliveryTimeViewState
import core.mobile.order.viewstate.FAOrderConfirmationProductViewState
import core.mobile.order.viewstate.FAOrderConfirmationSubOrderViewState
import core.mobile.payment.api.PaymentRepositoryInterface
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** The order confirmation page: the created order's detail, as the rows the page shows. */
class OrderConfirmationViewModel(
    private val repository: PaymentRepositoryInterface,
    private val currencyNumberFormatter: CurrencyNumberFormatter
) : BaseViewModel() {

    private val disposables = CompositeDisposable()

    /** The order loaded last. */
    var orderConfirmation: OrderConfirmation? = null

    /** Loads the order [orderId]; the answer is the page's rows (one per sub-order). */
    fun getOrderConfirmation(orderId: String, headerMap: Map<String, String> = emptyMap()): LiveData<ResponseState<List<FAOrderConfirmationComponentViewState>>> {
        val result = MutableLiveData<ResponseState<List<FAOrderConfirmationComponentViewState>>>(ResponseState.Loading)
        disposables.add(
            repository.getOrderDetail("catalyst/v1/orders/$orderId", headerMap)
                .subscribeOn(Schedulers.io())
                .subscribe { state ->
                    result.postValue(
                        when (state) {
                            is ResponseState.Success -> {
                                orderConfirmation = state.response
                                ResponseState.Success(rows(state.response))
                            }
                            is ResponseState.Error -> state
                            ResponseState.Loading -> ResponseState.Loading
                        }
                    )
                }
        )
        return result
    }

    /** The order's total, with the currency symbol. */
    fun formattedTotal(): String = orderConfirmation?.data?.total?.let { price(it.centAmount, it.fraction) }.orEmpty()

    private fun price(centAmount: Int, fraction: Int) =
        currencyNumberFormatter.priceWithCurrencySymbol(PriceFormatter.formatPrice(centAmount.toDouble(), fraction.toDouble()))

    private fun rows(order: OrderConfirmation): List<FAOrderConfirmationComponentViewState> =
        order.data.subOrders.orEmpty().map { subOrder ->
            FAOrderConfirmationAndesSubOrderViewState(
                sellerName = "",
                reservationNumber = subOrder.subOrderNumber,
                subOrderViewState = FAOrderConfirmationSubOrderViewState(
                    subOrderNumber = subOrder.subOrderNumber,
                    products = subOrder.orderLines.orEmpty().map {
                        FAOrderConfirmationProductViewState(it.displayName, it.quantity, price(it.price.centAmount, it.price.fraction))
                    }
                ),
                deliveryTimeViewState = FAOrderConfirmationDeliveryTimeViewState(subOrder.deliveryDate.orEmpty(), subOrder.deliveryMethod.orEmpty())
            )
        }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
