/*
 * Parcelable view state for an installment amount, written as a string followed by two doubles;
 * CREATOR must read them back in exactly that order.
 */
package core.mobile.cart.viewstate

import android.os.Parcel
import android.os.Parcelable

data class CMRInstallmentAmountViewState(
  val amount: String,
  val centAmount: Double,
  val fraction: Double
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.run {
      writeString(amount)
      writeDouble(centAmount)
      writeDouble(fraction)
    }
  }

  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CMRInstallmentAmountViewState> =
        object : Parcelable.Creator<CMRInstallmentAmountViewState> {
          // The !! relies on the parcel having been written by writeToParcel, where amount is
          // non-null.
          override fun createFromParcel(parcel: Parcel) = CMRInstallmentAmountViewState(
            amount = parcel.readString()!!,
            centAmount = parcel.readDouble(),
            fraction = parcel.readDouble()
          )

          override fun newArray(size: Int): Array<CMRInstallmentAmountViewState?> = arrayOfNulls(size)
        }
  }
}
