/*
 * Holds one alert for a cart line in a shipping group: the requested and promised quantities,
 * alert and reason codes, product display details and prices. It is passed between Android
 * components through a hand-written Parcelable implementation. writeToParcel writes every field in
 * a fixed order, and Creator.createFromParcel reads them back in exactly that order, so any added,
 * removed or reordered field must be changed in both methods together.
 */
package core.mobile.shipping.model

import android.os.Parcel
import android.os.Parcelable
import core.mobile.cart.model.CartPrice

data class ShippingGroupAlerts(
    val cartLineId: String,
    val requestedQtyNumber: Int,
    val requestedQtyUnit: String,
    val promisedQtyNumber: String,
    val promisedQtyUnit: String,
    val alertCode: String,
    val reasonCode: String,
    val productId: String,
    val variantId: String,
    val productType: String,
    val imageUrl: String,
    val displayName: String,
    val brandName: String,
    val unitPrice: String,
    val prices: List<CartPrice>,
    val alertSeverity: String = ""
) : Parcelable {
    companion object {
        /**
         * The fifteen positional arguments fill every field except alertSeverity, which takes its
         * default.
         */
        val EMPTY = ShippingGroupAlerts(
            "", 0, "",
            "", "", "",
            "", "", "",
            "", "", "",
            "", "", emptyList()
        )

        @JvmField
        val CREATOR: Parcelable.Creator<ShippingGroupAlerts> = Creator()
    }

    class Creator : Parcelable.Creator<ShippingGroupAlerts> {
        override fun createFromParcel(source: Parcel): ShippingGroupAlerts {

            // The reads mirror writeToParcel step by step. requestedQtyNumber is the only Int
            // among the leading values, so reading it with the wrong call would shift every later
            // field.
            val cartLineId: String? = source.readString()
            val requestedQtyNumber = source.readInt()
            val requestedQtyUnit: String? = source.readString()
            val promisedQtyNumber: String? = source.readString()
            val promisedQtyUnit: String? = source.readString()
            val alertCode: String? = source.readString()
            val reasonCode: String? = source.readString()
            val productId: String? = source.readString()
            val variantId: String? = source.readString()
            val productType: String? = source.readString()
            val imageUrl: String? = source.readString()
            val displayName: String? = source.readString()
            val brandName: String? = source.readString()
            val unitPrice: String? = source.readString()
            // The list is read as a count followed by that many CartPrice records. For example, a
            // count of 2 consumes the next two CartPrice entries before alertSeverity is read.
            val pricesSize = source.readInt()
            val prices = ArrayList<CartPrice>(pricesSize)
            repeat(pricesSize) {
                prices.add(CartPrice.CREATOR.createFromParcel(source))
            }
            val alertSeverity: String = source.readString()!!

            // Each !! throws NullPointerException if a string slot read back as null.
            return ShippingGroupAlerts(
                cartLineId!!, requestedQtyNumber, requestedQtyUnit!!,
                promisedQtyNumber!!, promisedQtyUnit!!, alertCode!!,
                reasonCode!!, productId!!, variantId!!,
                productType!!, imageUrl!!, displayName!!,
                brandName!!, unitPrice!!, prices,
                alertSeverity
            )
        }

        override fun newArray(size: Int): Array<ShippingGroupAlerts?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * The write order here is the contract that createFromParcel depends on.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cartLineId)
        dest.writeInt(requestedQtyNumber)
        dest.writeString(requestedQtyUnit)
        dest.writeString(promisedQtyNumber)
        dest.writeString(promisedQtyUnit)
        dest.writeString(alertCode)
        dest.writeString(reasonCode)
        dest.writeString(productId)
        dest.writeString(variantId)
        dest.writeString(productType)
        dest.writeString(imageUrl)
        dest.writeString(displayName)
        dest.writeString(brandName)
        dest.writeString(unitPrice)
        dest.writeInt(prices.size)
        prices.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(alertSeverity)
    }
}
