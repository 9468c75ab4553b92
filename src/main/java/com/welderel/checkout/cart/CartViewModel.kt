package com.welderel.checkout.cart

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cl.obmetro.common.BaseUrlHelper
import cl.obmetro.common.backendService
import com.welderel.checkout.base.BaseViewModel
import core.mobile.cart.model.CartProduct
import core.mobile.common.ErrorType
import core.mobile.common.ResponseState
import core.mobile.session.common.CoreUserProfileHelper
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** The cart's lines as the payment screens change them: removing lines, or moving them to "save for later". */
class CartViewModel(private val context: Context, private val coreUserProfileHelper: CoreUserProfileHelper) : BaseViewModel() {

    /** The cart endpoints these calls use; each names its full URL. */
    interface CartLinesApi {
        @POST
        fun changeLines(@Url url: String, @Body payload: Map<String, List<String>>): Observable<Response<ResponseBody>>
    }

    private val api by lazy { backendService(BaseUrlHelper.DEFAULT_BASE_URL, CartLinesApi::class.java) }
    private val disposables = CompositeDisposable()

    /** Whether lines are being moved to "save for later" (the screen then shows no second progress dialog). */
    var isProductBeingMovedToSaveLater = false

    fun fetchCartId(): String = coreUserProfileHelper.getCartId()

    fun deleteMultipleItems(products: List<CartProduct>): LiveData<ResponseState<Unit>> = changeLines("delete-lines", products)

    fun moveToSaveLater(products: List<CartProduct>): LiveData<ResponseState<Unit>> {
        isProductBeingMovedToSaveLater = true
        return changeLines("save-for-later", products)
    }

    private fun changeLines(action: String, products: List<CartProduct>): LiveData<ResponseState<Unit>> {
        val result = MutableLiveData<ResponseState<Unit>>(ResponseState.Loading)
        val baseUrl = context.getSharedPreferences(BaseUrlHelper.PREFERENCES, Context.MODE_PRIVATE)
            .getString(BaseUrlHelper.BASE_URL, BaseUrlHelper.DEFAULT_BASE_URL) ?: BaseUrlHelper.DEFAULT_BASE_URL
        disposables.add(
            api.changeLines("${baseUrl}catalyst/v1/carts/${fetchCartId()}/$action", mapOf("cartLineIds" to products.map { it.cartItemId.cartLineId }))
                .subscribeOn(Schedulers.io())
                .map<ResponseState<Unit>> {
                    if (it.isSuccessful) ResponseState.Success(Unit)
                    else ResponseState.Error(if (it.code() == 401) ErrorType.UNAUTHORIZED else ErrorType.SERVER, httpErrorCode = it.code())
                }
                .onErrorReturn { ResponseState.Error(ErrorType.NO_INTERNET_CONNECTION) }
                .subscribe { state ->
                    isProductBeingMovedToSaveLater = false
                    result.postValue(state)
                }
        )
        return result
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
