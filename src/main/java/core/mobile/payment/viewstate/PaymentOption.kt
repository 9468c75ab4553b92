/*
 * Carries one payment option's prices, icon and enabled flags, saved gift cards and cards, amount,
 * disabled reasons, wallet discount text and promotion badges, and passes it between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order. The nested Amount, PromotionBadge,
 * SavedGiftCard and SavedCard values go through their own writeToParcel and CREATOR.
 */
package core.mobile.payment.viewstate

import android.os.Parcel
import android.os.Parcelable

import core.mobile.payment.converters.PaymentOptionType

/**
 * price1 and isSelected are var and, like every constructor property, feed the generated equals
 * and hashCode, so changing either one changes this object's equality and hash code.
 */
data class PaymentOption(

    val id: String,
    val type: PaymentOptionType,
    var price1: String,
    val price2: String,
    val shouldShowPrice1OpportunityIcon: Boolean,
    val shouldShowPrice2OpportunityIcon: Boolean,
    val isEnabled: Boolean = false,
    val savedGiftCardList: List<SavedGiftCard>,
    val savedcardList: List<SavedCard>,
    var isSelected: Boolean = false,
    val amount: Amount,
    val disabledReason: List<String>,
    val discountPercentageForFpayWallet: String,
    val promotionBadges: PromotionBadge

) : Parcelable {


    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PaymentOption> = object : Parcelable.Creator<PaymentOption> {

            override fun createFromParcel(source: Parcel): PaymentOption {
                // Each !! throws if the parcel holds null here; writeToParcel writes these from
                // non-null properties.
                val id = source.readString()!!
                // Rebuilds the type from the name that writeToParcel stored through type.name.
                val type = PaymentOptionType.valueOf(source.readString()!!)
                return PaymentOption(id,
                        type,
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readInt() != 0,
                        mutableListOf<SavedGiftCard>().apply {
                            // Each list is stored as a count followed by that many items, so this
                            // count decides how many CREATOR reads follow.
                            val size =source.readInt()
                            repeat(size){
                                this.add(SavedGiftCard.CREATOR.createFromParcel(source))
                            }
                        },
                        mutableListOf<SavedCard>().apply {
                            val size =source.readInt()
                            repeat(size){
                                this.add(SavedCard.CREATOR.createFromParcel(source))
                            }
                        },
                        source.readInt() != 0,
                        Amount.CREATOR.createFromParcel(source),

                        source.createStringArrayList()!!,
                        source.readString()!!,
                        PromotionBadge.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<PaymentOption?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * EMPTY is built once with the companion; its gift card, card and disabled reason lists
         * each hold one entry, so their size is 1, not 0.
         */
        val EMPTY =
                PaymentOption(
                        "",
                        PaymentOptionType.getPaymentType(""),
                        "",
                        "",
                        false,
                        false,
                        false,
                        listOf(SavedGiftCard.EMPTY),
                        listOf(SavedCard.EMPTY),
                        false,
                        Amount.EMPTY,
                        listOf(""),
                        "",
                        PromotionBadge.EMPTY,
                )
    }

    override fun describeContents(): Int  = 0

    /**
     * Writes must keep the order and types that createFromParcel reads, so adding, removing or
     * reordering a field means changing both, or every later read is misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.type.name)
        parcel.writeString(this.price1)
        parcel.writeString(this.price2)
        // Booleans go out as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt((if (this.shouldShowPrice1OpportunityIcon) 1 else 0))
        parcel.writeInt((if (this.shouldShowPrice2OpportunityIcon) 1 else 0))
        parcel.writeInt((if (this.isEnabled) 1 else 0))
        parcel.writeInt(this.savedGiftCardList.size)
        this.savedGiftCardList.forEach { it.writeToParcel(parcel, flags ) }
        parcel.writeInt(this.savedcardList.size)
        this.savedcardList.forEach { it.writeToParcel(parcel,flags) }
        parcel.writeInt((if (this.isSelected) 1 else 0))
        this.amount.writeToParcel(parcel,flags)
        // Paired with createStringArrayList on the read side.
        parcel.writeStringList(this.disabledReason)
        parcel.writeString(this.discountPercentageForFpayWallet)
        promotionBadges.writeToParcel(parcel,flags)
    }



}
