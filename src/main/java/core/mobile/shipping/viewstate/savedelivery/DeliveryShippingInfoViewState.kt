/*
 * Holds the view state for one delivery option, combining the delivery method, store, schedule
 * day, address and recipient with plain strings and two flags, so Android can pass it between
 * components as a Parcel. writeToParcel and CREATOR.createFromParcel form a pair: each nested
 * object writes itself inline through its own writeToParcel and is read back with its own CREATOR.
 * EMPTY supplies a blank starting value.
 */
package core.mobile.shipping.viewstate.savedelivery

import android.os.Parcel
import android.os.Parcelable

import core.mobile.shipping.model.DeliveryMethodViewState
import core.mobile.shipping.model.StoreViewState
import core.mobile.shipping.viewstate.DeliveryOption
import core.mobile.shipping.viewstate.DeliveryScheduleDay

data class DeliveryShippingInfoViewState constructor(
    val selectedDeliveryOption: DeliveryMethodViewState,
    var selectedStore: StoreViewState = StoreViewState.EMPTY,
    val deliveryGroupId: String = "",
    val deliveryType: String = "",
    val deliveryCharge: String = "",
    var isSelected: Boolean = false,
    val deliveryScheduleDay: DeliveryScheduleDay = DeliveryScheduleDay.EMPTY,
    val address: SavedShippingAddress = SavedShippingAddress.EMPTY,
    val recipient: RecipientDataViewState = RecipientDataViewState.EMPTY,
    val shouldShowAnotherDeliveryOptionLink: Boolean = true
) : DeliveryOption, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel must read them in that same
     * order, so any new field needs the same position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        selectedDeliveryOption.writeToParcel(dest, flags)
        selectedStore.writeToParcel(dest, flags)
        dest.writeString(deliveryGroupId)
        dest.writeString(deliveryType)
        dest.writeString(deliveryCharge)
        // Booleans travel as ints; createFromParcel maps any nonzero value back to true.
        dest.writeInt(if (isSelected) 1 else 0)
        deliveryScheduleDay.writeToParcel(dest, flags)
        address.writeToParcel(dest, flags)
        recipient.writeToParcel(dest, flags)
        dest.writeInt(if (shouldShowAnotherDeliveryOptionLink) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryShippingInfoViewState> =

                object : Parcelable.Creator<DeliveryShippingInfoViewState> {
                    override fun createFromParcel(source: Parcel): DeliveryShippingInfoViewState {
                        // readString()!! throws if a null string comes back, but writeToParcel
                        // only writes these non-null String fields.
                        return DeliveryShippingInfoViewState(
                            DeliveryMethodViewState.CREATOR.createFromParcel(source),
                            StoreViewState.CREATOR.createFromParcel(source),
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!,
                            source.readInt() != 0,
                            DeliveryScheduleDay.CREATOR.createFromParcel(source),
                            SavedShippingAddress.CREATOR.createFromParcel(source),
                            RecipientDataViewState.CREATOR.createFromParcel(source),
                            source.readInt() != 0
                        )
                    }

                    // The returned array has the given size, with every slot null.
                    override fun newArray(size: Int): Array<DeliveryShippingInfoViewState?> {
                        return arrayOfNulls(size)
                    }
                }

        /**
         * The last argument is left out, so shouldShowAnotherDeliveryOptionLink takes its default
         * of true.
         */
        val EMPTY = DeliveryShippingInfoViewState(
            DeliveryMethodViewState.EMPTY,
            StoreViewState.EMPTY,
            "",
            "",
            "",
            false,
            DeliveryScheduleDay.EMPTY,
            SavedShippingAddress.EMPTY,
            RecipientDataViewState.EMPTY
        )
    }
}
