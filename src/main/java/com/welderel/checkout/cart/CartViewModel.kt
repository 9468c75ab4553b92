package com.welderel.checkout.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welderel.checkout.base.BaseViewModel
import com.welderel.checkout.cart.model.AddToCartLineItem
import com.welderel.checkout.cart.model.AddToCartRequest
import com.welderel.checkout.cart.model.ApiEndPoints
import core.mobile.cart.api.CartRepository
import core.mobile.cart.model.CartProduct
import core.mobile.cart.viewstate.FACartViewState
import core.mobile.common.ErrorType
import core.mobile.common.ResponseState
import core.mobile.session.common.CoreUserProfileHelper
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The FA cart, shared by the cart screen, its sheets and the payment screens that change the cart:
 * the cart of the `cart_id` setting loaded from the server, and its changes (quantity, delete,
 * save for later, promotion products, warranties and services), each answered with the cart.
 */
class CartViewModel(
    private val cartRepository: CartRepository,
    private val coreUserProfileHelper: CoreUserProfileHelper
) : BaseViewModel() {

    private val disposables = CompositeDisposable()

    /** The placeholder of the cart id in the endpoints. */
    val cartIdIdentifier = "{cartId}"

    val apiEndPoints = ApiEndPoints(getCartDetails = "catalyst/v1/carts/$cartIdIdentifier")

    /** The paths of the cart-line changes the payment screens make; [cartIdIdentifier] stands for the cart's id in them. */
    data class CatalystConfigData(
        val moveToSaveLater: String = "catalyst/v1/carts/{cartId}/save-later",
        val deleteMultipleItems: String = "catalyst/v1/carts/{cartId}/cart-lines/delete"
    )

    val catalystConfigData = CatalystConfigData()

    /** The cart as the server last answered it. */
    val cartLiveData = MutableLiveData<FACartViewState>()

    /** True while lines are being moved to the save-for-later list. */
    var isProductBeingMovedToSaveLater = false

    fun fetchCartId(): String = coreUserProfileHelper.getCartId()

    private fun cartUrl(): String = apiEndPoints.getCartDetails.replace(cartIdIdentifier, fetchCartId())

    fun getCartDetails(): LiveData<ResponseState<FACartViewState>> = load(cartRepository.getCart(cartUrl(), fetchCartId()))

    /** Sets [quantity] on [cartLineIds] (a line with its warranty and service lines). */
    fun updateQuantity(cartLineIds: List<String>, quantity: Int): LiveData<ResponseState<FACartViewState>> =
        load(cartRepository.updateQuantity("${cartUrl()}/cart-lines", fetchCartId(), cartLineIds, quantity))

    fun deleteMultipleItems(cartProducts: List<CartProduct>, callback: () -> Unit = {}): LiveData<ResponseState<FACartViewState>> =
        load(cartRepository.postCartLines(catalystConfigData.deleteMultipleItems.replace(cartIdIdentifier, fetchCartId()), fetchCartId(), cartProducts.map { it.cartItemId.cartLineId }), callback)

    /** Deletes [cartLineItems] from the cart (the payment screens' form of [deleteMultipleItems]). */
    fun deleteLineItems(cartLineItems: List<CartProduct>): LiveData<ResponseState<FACartViewState>> = deleteMultipleItems(cartLineItems)

    fun moveToSaveLater(cartProducts: List<CartProduct>, callback: () -> Unit = {}): LiveData<ResponseState<FACartViewState>> {
        isProductBeingMovedToSaveLater = true
        return load(cartRepository.postCartLines(catalystConfigData.moveToSaveLater.replace(cartIdIdentifier, fetchCartId()), fetchCartId(), cartProducts.map { it.cartItemId.cartLineId }).doFinally { isProductBeingMovedToSaveLater = false }) {
            isProductBeingMovedToSaveLater = false
            callback()
        }
    }

    /** Moves a line of the save-for-later list back into the cart. */
    fun moveSavedItemToCart(savedProduct: CartProduct): LiveData<ResponseState<FACartViewState>> =
        load(cartRepository.postCartLines("${cartUrl()}/save-later/move-to-cart", fetchCartId(), listOf(savedProduct.cartItemId.cartLineId)))

    /** Removes a line from the save-for-later list. */
    fun deleteSavedItem(savedProduct: CartProduct): LiveData<ResponseState<FACartViewState>> =
        load(cartRepository.postCartLines("${cartUrl()}/save-later/delete", fetchCartId(), listOf(savedProduct.cartItemId.cartLineId)))

    /** Adds a product a promotion offers, or a line's warranty or service ([variantId]). */
    fun addToCart(productId: String, variantId: String = "", quantity: Int = 1): LiveData<ResponseState<FACartViewState>> = load(
        cartRepository.addToCart(
            "${cartUrl()}/cart-lines", fetchCartId(),
            AddToCartRequest("", "", AddToCartLineItem("", productId, variantId, "", quantity.toString(), "UNIT", ""))
        )
    )

    private fun load(request: Observable<ResponseState<FACartViewState>>, onSuccess: () -> Unit = {}): LiveData<ResponseState<FACartViewState>> {
        val result = MutableLiveData<ResponseState<FACartViewState>>(ResponseState.Loading)
        disposables.add(request.subscribeOn(Schedulers.io()).subscribe { state ->
            if (state is ResponseState.Success) cartLiveData.postValue(state.response)
            isApiError.set(state is ResponseState.Error && state.errorType != ErrorType.NO_INTERNET_CONNECTION)
            isNetworkError.set(state is ResponseState.Error && state.errorType == ErrorType.NO_INTERNET_CONNECTION)
            result.postValue(state)
            if (state is ResponseState.Success) io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(onSuccess)
        })
        return result
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
