/*
 * Pairs a card id with a Boolean flag and implements Parcelable by hand, so it can be passed in
 * Android bundles and intents.
 */
package com.welderel.checkout.payment.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Both properties are var, so a holder may change them after the object is parceled or restored.
 */
data class NeedPIMtoBeCalled(var cardId: String = "",var needsPIMCall: Boolean = true) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardId)
        // The id is written first and then the flag as 1 or 0, and createFromParcel must read them
        // back in that order.
        parcel.writeInt(if (needsPIMCall) 1 else 0)
    }

    class Creator : Parcelable.Creator<NeedPIMtoBeCalled> {
        override fun createFromParcel(parcel: Parcel): NeedPIMtoBeCalled {
            // Any nonzero int becomes true, and !! throws if a null string was read.
            return NeedPIMtoBeCalled(parcel.readString()!!,parcel.readInt()!=0)
        }

        override fun newArray(size: Int): Array<NeedPIMtoBeCalled?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NeedPIMtoBeCalled> = Creator()
    }
}
