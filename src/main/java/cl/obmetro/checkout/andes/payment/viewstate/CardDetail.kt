/*
 * Card details decoded from JSON by Moshi and passed between Android components as a Parcelable.
 * writeToParcel writes the six strings in constructor order, and Creator.createFromParcel reads
 * them back by position in that same order, so the two must change together.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 *  details of the card.
 */

data class CardDetail(
        @Json(name = "card_last_4") val cardLast: String? = "",
        @Json(name = "card_name") val cardName: String? = "",
        val cardType: String? = "",
        val cardBrand: String? = "",
        @Json(name = "card_description") val cardDescription: String? = "",
        @Json(name = "card_bin") val cardBin: String? = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null field is written as a null string and read back as null, so nullability survives a
     * parcel round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardLast)
        out.writeString(cardName)
        out.writeString(cardType)
        out.writeString(cardBrand)
        out.writeString(cardDescription)
        out.writeString(cardBin)
    }

    class Creator : Parcelable.Creator<CardDetail> {

        override
        fun createFromParcel(parcel: Parcel): CardDetail {
            return CardDetail(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override
        fun newArray(size: Int): Array<CardDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR = Creator()

        /**
         * All-default instance used as a placeholder for a missing card.
         */
        val EMPTY = CardDetail()
    }
}
