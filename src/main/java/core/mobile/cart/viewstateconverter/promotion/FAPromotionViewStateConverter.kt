/*
 * Maps a promotion API response to a successful promotion view state whose cart products come from
 * CartProductViewStateConverter. As an RxJava Function, it can be passed straight to map on a
 * response stream.
 */
package core.mobile.cart.viewstateconverter.promotion

import core.mobile.cart.model.apiresponse.ApiPromotionResponse
import core.mobile.cart.viewstate.promotion.FAPromotionProductViewState
import core.mobile.cart.viewstate.promotion.PromotionProductViewState
import core.mobile.cart.viewstateconverter.CartProductViewStateConverter
import core.mobile.common.CurrencyNumberFormatter
import core.mobile.common.ResponseState
import io.reactivex.functions.Function

class FAPromotionViewStateConverter(private val currencyNumberFormatter: CurrencyNumberFormatter) :
    Function<ApiPromotionResponse, ResponseState<PromotionProductViewState>> {

    override fun apply(response: ApiPromotionResponse): ResponseState<PromotionProductViewState> {
        // Always returns Success. A missing data block or product list becomes an empty list here
        // rather than an error.
        return ResponseState.Success(
            FAPromotionProductViewState(
                cartProducts = CartProductViewStateConverter(currencyNumberFormatter).apply(
                    response.data?.products.orEmpty()
                )
            )
        )
    }
}
