package com.welderel.checkout.shipping

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welderel.base.utils.headers.Experience
import com.welderel.checkout.base.BaseViewModel
import core.mobile.cart.api.CartRepository
import core.mobile.cart.viewstate.FACartViewState
import core.mobile.common.ResponseState
import core.mobile.payment.api.PaymentRepositoryInterface
import core.mobile.session.common.CoreUserProfileHelper
import core.mobile.shipping.viewstate.FAReservedDeliverygroupViewState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The delivery step's state that the payment screens use: the reservation of the cart's delivery
 * group (its stock and delivery slots) before the order is placed.
 */
class ShippingDeliveryOptionsViewModel(
    private val repository: PaymentRepositoryInterface,
    private val coreUserProfileHelper: CoreUserProfileHelper,
    private val cartRepository: CartRepository
) : BaseViewModel() {

    private val disposables = CompositeDisposable()

    /** Reserves the delivery group [deliveryGroupId] (the promise of the shipping step) of the cart, for the step [experience]. */
    fun reserveDeliveryGroup(
        deliveryGroupId: String,
        experience: Experience = Experience.PAYMENT
    ): LiveData<ResponseState<FAReservedDeliverygroupViewState>> {
        val result = MutableLiveData<ResponseState<FAReservedDeliverygroupViewState>>(ResponseState.Loading)
        disposables.add(
            repository.reserveDeliveryGroup(
                "catalyst/v1/delivery-groups/$deliveryGroupId/reserve",
                mapOf("cartId" to coreUserProfileHelper.getCartId()),
                mapOf("x-experience" to experience.header)
            ).subscribeOn(Schedulers.io()).subscribe { result.postValue(it) }
        )
        return result
    }

    /**
     * Moves the lines [cartLineIds] of the delivery group [deliveryGroupId] to the cart's
     * save-for-later list (from the payment step: [isFromPayment]); the answer is the cart left.
     */
    @Suppress("UNUSED_PARAMETER")
    fun saveForLater(deliveryGroupId: String, cartLineIds: List<String>, isFromPayment: Boolean): LiveData<ResponseState<FACartViewState>> {
        val result = MutableLiveData<ResponseState<FACartViewState>>(ResponseState.Loading)
        val cartId = coreUserProfileHelper.getCartId()
        disposables.add(
            cartRepository.postCartLines("catalyst/v1/carts/$cartId/save-later", cartId, cartLineIds)
                .subscribeOn(Schedulers.io()).subscribe { result.postValue(it) }
        )
        return result
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
