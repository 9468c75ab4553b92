/*
 * Wraps one AndesPaymentOptionsViewState as the add-gift-card entry of the payment component list,
 * tagged PAYMENT_ADD_GIFT_CARD. Its parcel form is exactly the wrapped option's parcel form, with
 * nothing written before or after it.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentComponentViewState.Type
import android.os.Parcel
import android.os.Parcelable

data class AndesPaymentOptionAddGiftCardViewState(
    val giftCardPaymentOption: AndesPaymentOptionsViewState
) : AndesPaymentComponentViewState, Parcelable {

    override fun type(): Type = Type.PAYMENT_ADD_GIFT_CARD

    companion object {
        /**
         * Default that wraps AndesPaymentOptionsViewState.EMPTY.
         */
        val EMPTY = AndesPaymentOptionAddGiftCardViewState(AndesPaymentOptionsViewState.EMPTY)
        @JvmField
        val CREATOR: Parcelable.Creator<AndesPaymentOptionAddGiftCardViewState> =
            object : Parcelable.Creator<AndesPaymentOptionAddGiftCardViewState> {
                // Delegates wholly to the wrapped type's CREATOR, which must read back what
                // writeToParcel below wrote.
                override fun createFromParcel(parcel: Parcel): AndesPaymentOptionAddGiftCardViewState = AndesPaymentOptionAddGiftCardViewState(

                    giftCardPaymentOption = AndesPaymentOptionsViewState.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int): Array<AndesPaymentOptionAddGiftCardViewState?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        giftCardPaymentOption.writeToParcel(parcel, flags)
        Unit
    }
}
