package com.welderel.checkout.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welderel.checkout.base.BaseViewModel
import core.mobile.cart.model.CartProduct
import core.mobile.common.ResponseState
import core.mobile.payment.api.PaymentRepositoryInterface
import core.mobile.payment.viewstate.PaymentCartViewState
import core.mobile.session.common.CoreUserProfileHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** The cart's state: here, the lines moved to save-for-later or deleted from the payment screens. */
class CartViewModel(
    private val repository: PaymentRepositoryInterface,
    private val coreUserProfileHelper: CoreUserProfileHelper
) : BaseViewModel() {

    /** The cart endpoints' paths; [cartIdIdentifier] stands for the cart's id in them. */
    data class CatalystConfigData(
        val moveToSaveLater: String = "catalyst/v1/carts/{cartId}/save-for-later",
        val deleteMultipleItems: String = "catalyst/v1/carts/{cartId}/cart-lines/delete"
    )

    val catalystConfigData = CatalystConfigData()
    val cartIdIdentifier = "{cartId}"

    private val disposables = CompositeDisposable()

    /** Whether lines are being moved to "save for later" (the screen then shows no second progress dialog). */
    var isProductBeingMovedToSaveLater = false

    fun fetchCartId(): String = coreUserProfileHelper.getCartId()

    private fun url(template: String) = template.replace(cartIdIdentifier, fetchCartId())

    private fun lines(cartProducts: List<CartProduct>): Map<String, Any> =
        mapOf("cartLineIds" to cartProducts.map { it.cartItemId.cartLineId })

    /** Moves [cartProducts] to the user's saved-for-later list; the answer is the cart left. */
    fun moveToSaveLater(cartProducts: List<CartProduct>): LiveData<ResponseState<PaymentCartViewState>> {
        isProductBeingMovedToSaveLater = true
        return request(repository.moveToSaveLater(url(catalystConfigData.moveToSaveLater), lines(cartProducts), emptyMap())) {
            isProductBeingMovedToSaveLater = false
        }
    }

    /** Deletes [cartLineItems] from the cart; the answer is the cart left. */
    fun deleteLineItems(cartLineItems: List<CartProduct>): LiveData<ResponseState<PaymentCartViewState>> =
        request(repository.deleteCartLines(url(catalystConfigData.deleteMultipleItems), lines(cartLineItems), emptyMap()))

    /** Deletes [cartProducts] from the cart, then runs [callback] once it is done. */
    fun deleteMultipleItems(cartProducts: List<CartProduct>, callback: () -> Unit = {}): LiveData<ResponseState<PaymentCartViewState>> =
        request(repository.deleteCartLines(url(catalystConfigData.deleteMultipleItems), lines(cartProducts), emptyMap())) {
            if (it is ResponseState.Success) AndroidSchedulers.mainThread().scheduleDirect(callback)
        }

    private fun <T> request(call: Observable<ResponseState<T>>, onAnswer: (ResponseState<T>) -> Unit = {}): LiveData<ResponseState<T>> {
        val result = MutableLiveData<ResponseState<T>>(ResponseState.Loading)
        disposables.add(call.subscribeOn(Schedulers.io()).subscribe {
            onAnswer(it)
            result.postValue(it)
        })
        return result
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
