/*
 * Each call flags the coupon redemption alert as triggered, then calls removeCoupon.
 */
package com.welderel.checkout.payment.ui

internal class CreateOrderCouponAlertFirst(private val fragment: PaymentOptionsListFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.paymentViewModel.setCouponRedemptionAlertTriggered(true)
        fragment.removeCoupon()
    }
}
