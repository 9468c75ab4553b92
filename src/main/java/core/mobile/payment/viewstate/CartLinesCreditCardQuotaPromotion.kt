/*
 * A cart line's installment promotion, made Parcelable by hand. The writer and CREATOR agree on
 * the order: the id string first, then the count as an int.
 */
package core.mobile.payment.viewstate

import android.os.Parcel
import android.os.Parcelable

/** A cart line that has an installments (cuotas) promotion with a card, and its number of installments. */
data class CartLinesCreditCardQuotaPromotion(val cartLineId: String, val count: Int) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cartLineId)
        parcel.writeInt(count)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartLinesCreditCardQuotaPromotion> =
            object : Parcelable.Creator<CartLinesCreditCardQuotaPromotion> {
                // Reads follow the write order. readString is asserted non-null because cartLineId
                // is a non-null String, so a null is never written for it.
                override fun createFromParcel(parcel: Parcel) =
                    CartLinesCreditCardQuotaPromotion(parcel.readString()!!, parcel.readInt())

                override fun newArray(size: Int): Array<CartLinesCreditCardQuotaPromotion?> = arrayOfNulls(size)
            }
    }
}
