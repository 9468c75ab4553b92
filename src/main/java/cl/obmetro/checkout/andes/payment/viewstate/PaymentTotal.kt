/*
 * Holds a labeled payment total with an optional Price2 amount and moves it through an Android
 * Parcel. The Price2 body is written inline after a presence flag, and Price2's constructor reads
 * it back at that same point. PaymentTotal's read order of description, then flag plus Price2,
 * then type must therefore mirror writeToParcel.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.os.Parcel
import android.os.Parcelable

data class PaymentTotal(
    val description: String?,
    val total: Price2?,
    val type: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else Price2(parcel),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        // A null total writes only the 0 flag, so the type string directly follows it in the
        // stream.
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            total.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentTotal> {
        override fun createFromParcel(parcel: Parcel): PaymentTotal {
            return PaymentTotal(parcel)
        }

        override fun newArray(size: Int): Array<PaymentTotal?> {
            return arrayOfNulls(size)
        }
    }

    data class Price2(
        val centAmount: Double?,
        val currency: String?,
        val fraction: Double?
    ) : Parcelable {
        /**
         * Each double is guarded by its own 0/1 flag. A centAmount of 1990.0 with a null fraction
         * is read from 1, 1990.0, the currency string, then 0.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble()
        )

        // Printed under the "PaymentTotal" label.
        override fun toString(): String {
            return "PaymentTotal(centAmount=$centAmount, currency=$currency, fraction=$fraction)"
        }

        /**
         * This must stay in step with the constructor above, which expects currency between the
         * two flagged doubles.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (centAmount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(centAmount)
            }
            parcel.writeString(currency)
            if (fraction == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(fraction)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcel uses this companion to rebuild Price2 and to allocate all-null arrays of it.
         */
        companion object CREATOR : Parcelable.Creator<Price2> {
            override fun createFromParcel(parcel: Parcel): Price2 {
                return Price2(parcel)
            }

            override fun newArray(size: Int): Array<Price2?> {
                return arrayOfNulls(size)
            }
        }
    }
}
