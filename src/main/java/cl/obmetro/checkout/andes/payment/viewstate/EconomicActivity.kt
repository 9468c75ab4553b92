/*
 * Code and name pair that is passed between Android components as a Parcelable. Both strings are
 * written and read in code-then-name order.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.os.Parcel
import android.os.Parcelable

data class EconomicActivity(
        val code: String,
        val name: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR = Creator()

        val EMPTY = EconomicActivity("","")
    }

    class Creator : Parcelable.Creator<EconomicActivity> {
        override fun createFromParcel(parcel: Parcel): EconomicActivity {
            return EconomicActivity(
                    code = parcel.readString().orEmpty(),
                    name = parcel.readString().orEmpty())
        }

        override fun newArray(size: Int): Array<EconomicActivity?> {
            return arrayOfNulls(size)
        }

    }
}
