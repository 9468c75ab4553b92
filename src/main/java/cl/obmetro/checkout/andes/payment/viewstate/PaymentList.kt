/*
 * Carries one payment method's view-state fields through an Android Parcel. The secondary
 * constructor reads fields in exactly the order writeToParcel writes them, and the nested
 * PaymentFraudInfo is written inline in the parent's stream. Each nullable number or object is
 * preceded by an int flag: 0 for null, 1 for present. Strings are written directly.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.os.Parcel
import android.os.Parcelable

data class PaymentList(
    val cmrPoints: Int?,
    val fraudInfo: PaymentFraudInfo?,
    val name: String?,
    val paymentMode: String?,
    val psp: String?,
    val tokenQRURL: String?,
    val type: String?,
    val maskedCardNumber: String?,
    val barCode: String?,
    val provider: String?,
    val installments: String?,
    val cardId: String?,
    val tokenId: String?,
    val price: Price?
) : Parcelable {
    /**
     * Each flag int is read before its value. For cmrPoints, a stream of 1 then 150 yields 150,
     * while a lone 0 yields null and leaves the next int for the fraud flag. Reordering these
     * arguments shifts every later read onto the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else PaymentFraudInfo(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcelableCreator<Price>().createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cmrPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cmrPoints)
        }
        if (fraudInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fraudInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
        parcel.writeString(paymentMode)
        parcel.writeString(psp)
        parcel.writeString(tokenQRURL)
        parcel.writeString(type)
        parcel.writeString(maskedCardNumber)
        parcel.writeString(barCode)
        parcel.writeString(provider)
        parcel.writeString(installments)
        parcel.writeString(cardId)
        parcel.writeString(tokenId)
        // A present price is written as flag 1 followed by Price's own fields. The reader used for
        // Price in the constructor must consume exactly what Price's writeToParcel emits.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so the Android framework can find it when unparceling. newArray returns
     * an all-null array of the requested size for Parcel to fill.
     */
    companion object CREATOR : Parcelable.Creator<PaymentList> {
        override fun createFromParcel(parcel: Parcel): PaymentList {
            return PaymentList(parcel)
        }

        override fun newArray(size: Int): Array<PaymentList?> {
            return arrayOfNulls(size)
        }
    }

    data class PaymentFraudInfo(
        val manualValidation: Boolean?,
        val status: String?
    ) : Parcelable {
        /**
         * manualValidation uses two ints: a presence flag, then 1 for true or 0 for false. So the
         * streams 0, 1 0 and 1 1 read back as null, false and true.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (manualValidation == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (manualValidation) 1 else 0)
            }
            parcel.writeString(status)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PaymentFraudInfo> {
            override fun createFromParcel(parcel: Parcel): PaymentFraudInfo {
                return PaymentFraudInfo(parcel)
            }

            override fun newArray(size: Int): Array<PaymentFraudInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
