/*
 * Carries one checkout payment's user, cart, capture and payment intent ids, iframe URL, chosen
 * option, saved card and gift card state across an Android Parcel. writeToParcel and
 * Creator.createFromParcel must use the same order: four strings, the options state, the card, two
 * strings, then the gift card state. The nested types are written and read through their own
 * writeToParcel and CREATOR.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.os.Parcel
import android.os.Parcelable

data class AndesPaymentTransactionalViewState(
    val userId: String = "",
    val cartId: String = "",
    val captureIntentId: String = "",
    val iFrameUrl: String = "",
    val payOptionViewState: AndesPaymentOptionsViewState = AndesPaymentOptionsViewState.EMPTY,
    val cardDetail: SavedCard = SavedCard.EMPTY,
    val paymentIntentId: String = "",
    val saveCardId: String = "",
    val giftCardPaymentOption: AndesPaymentOptionAddGiftCardViewState = AndesPaymentOptionAddGiftCardViewState.EMPTY
) : Parcelable {
    companion object {
        /**
         * Passes the same values as the constructor defaults, so it equals a no-argument instance.
         */
        val EMPTY = AndesPaymentTransactionalViewState(
            "",
            "",
            "",
            "",
            AndesPaymentOptionsViewState.EMPTY,
            SavedCard.EMPTY,
            "",
            "",
            AndesPaymentOptionAddGiftCardViewState.EMPTY
        )
        @JvmField
        val CREATOR: Parcelable.Creator<AndesPaymentTransactionalViewState> = Creator()
    }

    class Creator : Parcelable.Creator<AndesPaymentTransactionalViewState> {
        /**
         * The !! on each readString throws if a null was read; every string field is non-null, so
         * writeToParcel never writes one.
         */
        override fun createFromParcel(parcel: Parcel) = AndesPaymentTransactionalViewState(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            AndesPaymentOptionsViewState.CREATOR.createFromParcel(parcel),
            SavedCard.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            AndesPaymentOptionAddGiftCardViewState.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<AndesPaymentTransactionalViewState?>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(userId)
            writeString(cartId)
            writeString(captureIntentId)
            writeString(iFrameUrl)
            payOptionViewState.writeToParcel(out, flags)
            cardDetail.writeToParcel(out, flags)
            writeString(paymentIntentId)
            writeString(saveCardId)
            giftCardPaymentOption.writeToParcel(out, flags)
        }
    }
}
