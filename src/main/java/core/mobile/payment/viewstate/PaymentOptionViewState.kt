/*
 * Holds the payment-options screen state (ids, nested view states and several lists) as a
 * hand-written Parcelable, with an EMPTY default instance. writeToParcel flattens the fields in
 * one fixed order: strings directly, nested states through their own writeToParcel, each list as a
 * count followed by its elements, and the boolean as an int. Creator.createFromParcel reads the
 * same order back, so the two methods must change together. A field added, removed or moved in
 * only one of them shifts every later read.
 */
package core.mobile.payment.viewstate

import android.os.Parcel
import android.os.Parcelable

/**
 * Every String field is written with writeString and read back with readString()!!, so a null
 * string coming out of the parcel throws instead of becoming a property value.
 */
data class PaymentOptionViewState(
    val paymentIntentId: String,
    val optionsList: List<PaymentOption>,
    val savedCardId: String,
    val savedCardOptionId: String,
    val defaultInvoiceType: String,
    val facturaViewState: FacturaViewState,
    val preferredPayment: PreferredPaymentViewState,
    val fallbackPayment: FallBackPaymentViewState,
    val selectedPaymentMethod: SelectedPaymentMethod,
    val cartViewState: PaymentCartViewState,
    val facturaInvoiceViewState: FacturaInvoiceViewState,
    val user: UserFields,
    val cartLinesWithCmrCreditCardQuotaPromotion: List<CartLinesCreditCardQuotaPromotion>,
    val cartLinesWithExternalCreditCardQuotaPromotion: List<CartLinesCreditCardQuotaPromotion>,
    val orderId: String,
    val orderNumber: String,
    val alerts: List<CardTypeMismatchAlert>,
    val cmrPuntosViewState: CMRPuntosViewState,
    val isSplitPayment: Boolean,
    val promotionBadges: List<PromotionBadge>,
    val savedPaymentMethod: ApiSavedPaymentMethodViewState
) : PaymentsViewState, Parcelable {
    companion object {
        /**
         * Built from each nested type's EMPTY, empty lists and isSplitPayment false, so no field
         * needs a null check.
         */
        val EMPTY = PaymentOptionViewState(
            paymentIntentId = "",
            optionsList = emptyList(),
            savedCardId = "",
            savedCardOptionId = "",
            defaultInvoiceType = "",
            facturaViewState = FacturaViewState.EMPTY,
            preferredPayment = PreferredPaymentViewState.EMPTY,
            fallbackPayment = FallBackPaymentViewState.EMPTY,
            selectedPaymentMethod = SelectedPaymentMethod.EMPTY,
            cartViewState = PaymentCartViewState.EMPTY,
            facturaInvoiceViewState = FacturaInvoiceViewState.EMPTY,
            user = UserFields.EMPTY,
            cartLinesWithCmrCreditCardQuotaPromotion = emptyList(),
            cartLinesWithExternalCreditCardQuotaPromotion = emptyList(),
            orderId = "",
            orderNumber = "",
            alerts = emptyList(),
            cmrPuntosViewState = CMRPuntosViewState.EMPTY,
            isSplitPayment = false,
            promotionBadges = emptyList(),
            savedPaymentMethod = ApiSavedPaymentMethodViewState.EMPTY,
        )

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentOptionViewState> = PaymentOptionViewState.Creator()
    }

    /**
     * 0 declares that the flattened form contains no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentIntentId)
        // The count prefix tells the reader how many elements follow. For example, three options
        // write 3 and then three records, while an empty list writes 0 and nothing else.
        parcel.writeInt(optionsList.size)
        optionsList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(savedCardId)
        parcel.writeString(savedCardOptionId)
        parcel.writeString(defaultInvoiceType)
        // Nested states are written inline with no length or null marker, so each nested reader
        // must consume exactly what its writer produced.
        facturaViewState.writeToParcel(parcel, flags)
        preferredPayment.writeToParcel(parcel, flags)
        fallbackPayment.writeToParcel(parcel, flags)
        selectedPaymentMethod.writeToParcel(parcel, flags)
        cartViewState.writeToParcel(parcel, flags)
        facturaInvoiceViewState.writeToParcel(parcel, flags)
        user.writeToParcel(parcel, flags)
        parcel.writeInt(cartLinesWithCmrCreditCardQuotaPromotion.size)
        cartLinesWithCmrCreditCardQuotaPromotion.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(cartLinesWithExternalCreditCardQuotaPromotion.size)
        cartLinesWithExternalCreditCardQuotaPromotion.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(orderId)
        parcel.writeString(orderNumber)
        parcel.writeInt(alerts.size)
        alerts.forEach {
            it.writeToParcel(parcel, flags)
        }
        cmrPuntosViewState.writeToParcel(parcel, flags)
        // Written as an int because of the platform's Parcel API usage here; the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (isSplitPayment) 1 else 0)
        parcel.writeInt(promotionBadges.size)
        promotionBadges.forEach {
            it.writeToParcel(parcel, flags)
        }
        // This is the last field written, and it is also the last one read in createFromParcel; a
        // new field must go at the same position in both methods.
        savedPaymentMethod.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<PaymentOptionViewState> {
        /**
         * Kotlin evaluates named arguments in the order they appear at the call site, so these
         * lines define the read order; reordering them breaks decoding even though the names still
         * match.
         */
        override fun createFromParcel(parcel: Parcel): PaymentOptionViewState = PaymentOptionViewState(
            paymentIntentId = parcel.readString()!!,
            optionsList = (0 until parcel.readInt()).map {
                // The range runs once per stored element, so a count of 0 yields an empty list and
                // reads nothing more.
                PaymentOption.CREATOR.createFromParcel(parcel)
            },
            savedCardId = parcel.readString()!!,
            savedCardOptionId = parcel.readString()!!,
            defaultInvoiceType = parcel.readString()!!,
            facturaViewState = FacturaViewState.CREATOR.createFromParcel(parcel),
            preferredPayment = PreferredPaymentViewState.CREATOR.createFromParcel(parcel),
            fallbackPayment = FallBackPaymentViewState.CREATOR.createFromParcel(parcel),
            selectedPaymentMethod = SelectedPaymentMethod.CREATOR.createFromParcel(parcel),
            cartViewState = PaymentCartViewState.CREATOR.createFromParcel(parcel),
            facturaInvoiceViewState = FacturaInvoiceViewState.CREATOR.createFromParcel(parcel),
            user = UserFields.CREATOR.createFromParcel(parcel),
            cartLinesWithCmrCreditCardQuotaPromotion = (0 until parcel.readInt()).map {
                CartLinesCreditCardQuotaPromotion.CREATOR.createFromParcel(parcel)
            },
            cartLinesWithExternalCreditCardQuotaPromotion = (0 until parcel.readInt()).map {
                CartLinesCreditCardQuotaPromotion.CREATOR.createFromParcel(parcel)
            },
            orderId = parcel.readString()!!,
            orderNumber = parcel.readString()!!,
            alerts = (0 until parcel.readInt()).map {
                CardTypeMismatchAlert.CREATOR.createFromParcel(parcel)
            },
            cmrPuntosViewState = CMRPuntosViewState.CREATOR.createFromParcel(parcel),
            isSplitPayment = parcel.readInt() != 0,
            promotionBadges = (0 until parcel.readInt()).map {
                PromotionBadge.CREATOR.createFromParcel(parcel)
            },
            savedPaymentMethod = ApiSavedPaymentMethodViewState.CREATOR.createFromParcel(parcel),
        )


        /**
         * This returns the null-filled array that the Parcelable.Creator contract expects for
         * typed array unmarshalling.
         */
        override fun newArray(size: Int): Array<PaymentOptionViewState?> = arrayOfNulls(size)
    }
}
