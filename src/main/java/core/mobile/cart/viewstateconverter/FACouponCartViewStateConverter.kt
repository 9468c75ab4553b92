/*
 * Turns a coupon cart API response into a success state holding a coupon cart view state, as an
 * RxJava Function. apply takes the cart and payment options from the response, runs the options
 * through the injected payment converter, and builds the view state only when a cart is present.
 * getCartDetail supplies the cart detail, formatting totals and alert prices with the currency
 * formatter and filling missing fields with empty defaults. A missing cart leaves the EMPTY view
 * state, still wrapped as success.
 */
package core.mobile.cart.viewstateconverter

import core.mobile.cart.model.CartDetail
import core.mobile.cart.model.CartPrice
import core.mobile.cart.model.Coupon
import core.mobile.cart.model.IncompatibleCartLinesWithDeliveryGroup
import core.mobile.cart.model.apiresponse.Alert
import core.mobile.cart.model.apiresponse.ApiCouponCartResponse
import core.mobile.cart.model.apiresponse.Cart
import core.mobile.cart.viewstate.CartViewState
import core.mobile.cart.viewstate.FACouponCartViewState
import core.mobile.common.CurrencyNumberFormatter
import core.mobile.common.PriceFormatter
import core.mobile.common.ResponseState
import core.mobile.common.orEmpty
import core.mobile.payment.converters.PaymentOptionsConverter
import core.mobile.totalprices.TotalPriceViewState

import io.reactivex.functions.Function

class FACouponCartViewStateConverter(
    private val currencyNumberFormatter: CurrencyNumberFormatter,
    private val paymentOptionConverter: PaymentOptionsConverter
) : Function<ApiCouponCartResponse, ResponseState<CartViewState>> {

    override fun apply(apiCouponCartResponse: ApiCouponCartResponse): ResponseState<CartViewState> {
        val cart: Cart? = apiCouponCartResponse.data?.cart
        val paymentOptions = apiCouponCartResponse.data?.paymentOptions ?: emptyList()

        var cartViewState: CartViewState = FACouponCartViewState.EMPTY
        // Payment options are converted before the null check, so the payment converter runs even
        // when the response has no cart.
        val paymentOptionsViewState: PaymentOptionsConverter.PaymentOptionVState =
            paymentOptionConverter.apply(PaymentOptionsConverter.PaymentOptionsData(paymentOptions))
        cart?.let {
            cartViewState = FACouponCartViewState(
                cartDetail = getCartDetail(it),
                cartProducts = CartProductViewStateConverter(currencyNumberFormatter)
                    .apply(it.cartLines ?: emptyList()),
                paymentOptions = paymentOptionsViewState.paymentOptions
            )
        }

        // There is no error branch here: a response with no data or no cart still yields Success
        // with FACouponCartViewState.EMPTY.
        return ResponseState.Success(cartViewState)
    }

    private fun getCartDetail(cart: Cart): CartDetail {
        // Each total's cent amount and fraction are passed to PriceFormatter.formatPrice, then
        // prefixed with the currency symbol. When totals is null this stays null and is passed
        // through orEmpty below.
        val cartPrices = cart.totals?.map { totalValue ->
            CartPrice(
                total = currencyNumberFormatter
                    .priceWithCurrencySymbol(
                        PriceFormatter.formatPrice(
                            totalValue.total?.centAmount.orEmpty(),
                            totalValue.total?.fraction.orEmpty()
                        )
                    ),
                type = totalValue.type.orEmpty(),
            )
        }
        // Unlike cartPrices, a null alert list stays null and is passed unchanged to cartAlerts.
        // Both previous and current values get the same price formatting as the totals.
        val alerts = cart.cartAlerts?.map { alert ->
            Alert(
                cartLineId = alert.cartLineId.orEmpty(),
                domain = alert.domain.orEmpty(),
                alertCode = alert.alertCode.orEmpty(),
                message = alert.message.orEmpty(),
                messageType = alert.messageType.orEmpty(),
                alertSeverity = alert.alertSeverity.orEmpty(),
                previousValue = currencyNumberFormatter
                    .priceWithCurrencySymbol(
                        PriceFormatter.formatPrice(
                            alert.previousValue?.centAmount.orEmpty(),
                            alert.previousValue?.fraction.orEmpty()
                        )
                    ),
                currentValue = currencyNumberFormatter
                    .priceWithCurrencySymbol(
                        PriceFormatter.formatPrice(
                            alert.currentValue?.centAmount.orEmpty(),
                            alert.currentValue?.fraction.orEmpty()
                        )
                    ),
            )
        }

        return CartDetail(
            active = cart.status == ACTIVE,
            cartId = cart.cartId.orEmpty(),
            normalCartId = cart.normalCartId.orEmpty(),
            totalProductsCount = cart.totalProductsCount.orEmpty(),
            totalProductsQuantityCount = cart.totalProductsQuantityCount.orEmpty(),
            cartPrices = cartPrices.orEmpty(),
            cartAlerts = alerts,
            couponCartPrices = TotalPriceViewState.EMPTY,
            coupon = Coupon(
                couponId = cart.coupon?.couponId.orEmpty(),
                couponDescription = cart.coupon?.couponDescription.orEmpty(),
            ),
            cartTotals = cart.totals,
            cartShipments = emptyList(),
            incompatibleGroupDeliveries = IncompatibleCartLinesWithDeliveryGroup.EMPTY
        )
    }

    companion object {
        private const val ACTIVE: String = "active"
    }
}
