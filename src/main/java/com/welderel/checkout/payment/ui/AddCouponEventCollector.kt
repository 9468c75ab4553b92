/*
 * Turns results of the add-coupon event into screen updates on PaymentOptionsListFragment. A
 * success replaces the payment options, cart products, order summary and coupon id held in the
 * fragment's payment view model, then refreshes the bottom sheet and coupon views. An error stops
 * at the fragment's unauthorised-user check, or returns to the cart when the resource is missing.
 */
package com.welderel.checkout.payment.ui

import android.view.View
import com.welderel.checkout.payment.util.PaymentUtil
import core.mobile.cart.viewstate.CartViewState
import core.mobile.cart.viewstate.FACouponCartViewState
import core.mobile.common.ResponseState
import kotlinx.coroutines.flow.FlowCollector

class AddCouponEventCollector(private val fragment: PaymentOptionsListFragment) :
    FlowCollector<ResponseState<CartViewState>> {
    override suspend fun emit(value: ResponseState<CartViewState>) {
        if (value is ResponseState.Success) {
            // The success payload must be a FACouponCartViewState, because the cast throws for any
            // other CartViewState. Loading states match neither branch and do nothing here.
            handleSuccess(value.response as FACouponCartViewState)
        } else if (value is ResponseState.Error) {
            if (fragment.isUnauthorisedUser(value)) return
            if (value.httpErrorCode == 404) {
                val errorBody = value.errorBody.firstOrNull()
                // Only a 404 whose first error entry carries this code leaves the screen. An empty
                // error list gives null and is ignored.
                if (errorBody?.code == "RESOURCE_NOT_EXISTS") fragment.navigateToCart()
            }
        }
    }

    private fun handleSuccess(response: FACouponCartViewState) {
        val couponDetail = response.cartDetail.coupon
        val couponId = couponDetail.couponId
        val couponDescription = couponDetail.couponDescription

        fragment.couponData = couponDetail
        // Analytics runs before the view model is updated, so it reports the products and order
        // summary from before the coupon was applied.
        fragment.checkoutAnalyticsHelper.onCouponApplied(
            coupon = couponId,
            cartAlerts = fragment.paymentViewModel.orderSummaryPrice?.cartAlerts.orEmpty(),
            cartProducts = fragment.paymentViewModel.cartProductList,
            orderSummaryPrice = fragment.paymentViewModel.orderSummaryPrice,
            cartId = fragment.paymentViewModel.cartId
        )

        fragment.paymentViewModel.optionsList =
            PaymentUtil.toArrayList(response.paymentOptions)
        fragment.setPaymentOptionsList(fragment.paymentViewModel.optionsList, true)
        fragment.paymentViewModel.cartProductList.clear()
        fragment.paymentViewModel.cartProductList.addAll(response.cartProducts)
        fragment.paymentViewModel.orderSummaryPrice = response.cartDetail
        fragment.paymentViewModel.couponId = couponId
        // Runs only after the new summary, products and coupon id are stored in the view model.
        fragment.fillBottomSheet()
        fragment.setCouponView(couponDescription)
        fragment.viewDataBinding?.removeCoupon?.visibility = View.VISIBLE
        fragment.dismissProgressDialog()
    }
}
