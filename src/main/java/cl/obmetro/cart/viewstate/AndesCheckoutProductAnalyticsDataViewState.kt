/*
 * Carries the cart's analytics values across a Parcel with hand-written Parcelable code:
 * writeToParcel writes the four fields in declaration order, and CREATOR reads them back in that
 * same order. On reading, null strings become "" and a missing event modal becomes
 * CheckoutFirebaseEventListModal.EMPTY.
 */
package cl.obmetro.cart.viewstate

import android.os.Parcel
import android.os.Parcelable
import cl.obmetro.analytics.CheckoutFirebaseEventListModal

/**
 * What the checkout's analytics events tell of the cart: the products string (";sku;quantity;price"
 * entries joined by ","), the total, the shipping cost and the Firebase checkout event's values.
 */
data class AndesCheckoutProductAnalyticsDataViewState(
    val productString: String,
    val totalAmount: String,
    val shippingCost: String,
    val firebaseEventListModal: CheckoutFirebaseEventListModal
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel, or the values land in the
     * wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productString)
        parcel.writeString(totalAmount)
        parcel.writeString(shippingCost)
        parcel.writeParcelable(firebaseEventListModal, flags)
    }

    companion object {
        /**
         * All blank, for screens that have no cart data yet.
         */
        val EMPTY = AndesCheckoutProductAnalyticsDataViewState("", "", "", CheckoutFirebaseEventListModal.EMPTY)

        @JvmField
        val CREATOR = object : Parcelable.Creator<AndesCheckoutProductAnalyticsDataViewState> {
            override fun createFromParcel(parcel: Parcel) = AndesCheckoutProductAnalyticsDataViewState(
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readParcelable(CheckoutFirebaseEventListModal::class.java.classLoader) ?: CheckoutFirebaseEventListModal.EMPTY
            )

            override fun newArray(size: Int) = arrayOfNulls<AndesCheckoutProductAnalyticsDataViewState>(size)
        }
    }
}
