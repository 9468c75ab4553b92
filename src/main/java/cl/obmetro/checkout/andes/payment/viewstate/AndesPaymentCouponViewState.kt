/*
 * Holds the coupon status, coupon id and enabled flag shown by the payment coupons component, and
 * turns them into a Parcel and back through writeToParcel and CREATOR.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class to hold AndesPaymentCoupon state to be displayed on the screen
 *
 * @param couponStatus status of coupon
 * @param couponId coupon id
 */

data class AndesPaymentCouponViewState(
    val couponStatus: CouponsEnum,
    val couponId: String,
    val isEnabled: Boolean = true
) : AndesPaymentComponentViewState, Parcelable {
    companion object {
        val EMPTY = AndesPaymentCouponViewState(CouponsEnum.EMPTY, "")

        @JvmField
        val CREATOR = object : Parcelable.Creator<AndesPaymentCouponViewState> {
            // Reads the fields in the order writeToParcel writes them: the status by enum name,
            // then the id, then the flag as an int where any nonzero value means enabled; a name
            // that matches no CouponsEnum constant makes valueOf throw.
            override fun createFromParcel(parcel: Parcel) = AndesPaymentCouponViewState(
                couponStatus = CouponsEnum.valueOf(parcel.readString()!!),
                couponId = parcel.readString()!!,
                isEnabled = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<AndesPaymentCouponViewState>(size)
        }
    }

    override fun type(): AndesPaymentComponentViewState.Type {
        return AndesPaymentComponentViewState.Type.PAYMENT_COUPONS
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(couponStatus.name)
        dest.writeString(couponId)
        dest.writeInt(if (isEnabled) 1 else 0)
    }
}
