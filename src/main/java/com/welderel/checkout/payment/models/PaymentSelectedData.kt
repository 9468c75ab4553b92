/*
 * Holds a checkout payment selection (option, card, installment and deferred-month choices, popup
 * positions, price and servipag strings) and flattens it into an Android Parcel by hand.
 * writeToParcel writes every field in constructor order, and Creator.createFromParcel reads them
 * back in that same order and passes them to the constructor by position, so the two lists must
 * always change together. EMPTY is a blank instance, and CREATOR is what Android uses to rebuild
 * instances.
 */
package com.welderel.checkout.payment.models

import android.os.Parcel
import android.os.Parcelable
import core.mobile.payment.converters.PaymentOptionType
import core.mobile.payment.viewstate.PaymentOption
import core.mobile.payment.viewstate.SimplePaymentOption

data class PaymentSelectedData(
    var selectedOptionId: String = "",
    var selectedOptionType: PaymentOptionType = PaymentOptionType.TYPE_NOT_KNOWN,
    var isCardSelected: Boolean = false,
    var installmentsWithoutInterest: Boolean = false,
    var selectedCardId: String = "",
    var selectedCardLast4Digits: String = "",
    var emiNumber: Int = 1,
    var paymentOption: PaymentOption? = null,
    var simplePaymentOption: SimplePaymentOption? = null,
    var deferredMonth: Int = 0,
    var cardSelectedFromList: Boolean = true,
    var selectedEmiPopupPosition: Int = 0,
    var selectedDeferredMonthsPopupPosition: Int = 0,
    var installmentAmount: String = "",
    var rawPrice: RawPrice = RawPrice(),
    var needPIMtoBeCalled: NeedPIMtoBeCalled = NeedPIMtoBeCalled(),
    var servipagData: String = "",
    var servipagResponse: String = "",
    var paymentOptionIdForPaymentIntentMethodCreation: String = "",
    var source: String = "CATALYST",
    var bin: String = ""
) : Parcelable{

    companion object {
        // Unlike the defaults, the empty selection carries no source.
        val EMPTY = PaymentSelectedData(
            needPIMtoBeCalled = NeedPIMtoBeCalled("", false),
            source = ""
        )

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentSelectedData> = Creator()
    }

    class Creator : Parcelable.Creator<PaymentSelectedData> {
        /**
         * Each read must match the type and position of its write in writeToParcel, because one
         * mismatch shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel) =
            PaymentSelectedData(
                parcel.readString()!!,
                PaymentOptionType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readParcelable(PaymentSelectedData::class.java.classLoader),
                parcel.readParcelable(PaymentSelectedData::class.java.classLoader),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                RawPrice(parcel.readDouble(), parcel.readDouble()),
                NeedPIMtoBeCalled.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<PaymentSelectedData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(selectedOptionId)
        parcel.writeString(selectedOptionType.name)
        // Booleans go in as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isCardSelected) 1 else 0)
        parcel.writeInt(if (installmentsWithoutInterest) 1 else 0)
        parcel.writeString(selectedCardId)
        parcel.writeString(selectedCardLast4Digits)
        parcel.writeInt(emiNumber)
        // A null option is written as a null marker, so readParcelable gives back null for it.
        parcel.writeParcelable(paymentOption, flags)
        parcel.writeParcelable(simplePaymentOption, flags)
        parcel.writeInt(deferredMonth)
        parcel.writeInt(if (cardSelectedFromList) 1 else 0)
        parcel.writeInt(selectedEmiPopupPosition)
        parcel.writeInt(selectedDeferredMonthsPopupPosition)
        parcel.writeString(installmentAmount)
        rawPrice.writeToParcel(parcel, flags)
        needPIMtoBeCalled.writeToParcel(parcel, flags)
        parcel.writeString(servipagData)
        parcel.writeString(servipagResponse)
        parcel.writeString(paymentOptionIdForPaymentIntentMethodCreation)
        parcel.writeString(source)
        parcel.writeString(bin)
    }
}
