/*
 * Parcelable view state for the payment screen, holding a payment intent id, factura and DNI
 * flags, the ordered list of payment components, analytics data and an order number. writeToParcel
 * and the private Parcel constructor must handle fields in exactly the same order, because a
 * Parcel is read by position. CREATOR hands that constructor to Android. EMPTY supplies a default
 * with one placeholder per component type.
 */
package cl.obmetro.checkout.andes.payment.viewstate

import android.os.Parcel
import android.os.Parcelable

import cl.obmetro.cart.viewstate.AndesCheckoutProductAnalyticsDataViewState

data class AndesPaymentsViewState(
    val paymentIntentId: String,
    val ifFacturaComesPreSelected: Boolean,
    val viewState: List<AndesPaymentComponentViewState>,
    val analyticsData: AndesCheckoutProductAnalyticsDataViewState,
    val isFacturaEnabled: String,
    val orderNumber: String,
    val isDNIVerifyRequired: Boolean
) : Parcelable {
    /**
     * Reads fields in writeToParcel's order. Booleans come back as nonzero ints, and the list
     * length comes before its entries.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        ArrayList<AndesPaymentComponentViewState>().apply {
            // The count is read once when the range is built, so the loop takes exactly that many
            // values. A count of 0 gives an empty list.
            for (i in 0 until parcel.readInt()) {
                add(parcel.readValue(AndesPaymentsViewState::class.java.classLoader) as AndesPaymentComponentViewState)
            }
        },
        AndesCheckoutProductAnalyticsDataViewState.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentIntentId)
        parcel.writeInt(if (ifFacturaComesPreSelected) 1 else 0)
        parcel.writeInt(viewState.size)
        viewState.forEach(parcel::writeValue)
        // Analytics data writes itself in place, matching the CREATOR.createFromParcel read in the
        // constructor.
        analyticsData.writeToParcel(parcel, flags)
        parcel.writeString(isFacturaEnabled)
        parcel.writeString(orderNumber)
        parcel.writeInt(if (isDNIVerifyRequired) 1 else 0)
    }

    companion object {
        /**
         * Default state with ten placeholder components in a fixed order.
         */
        val EMPTY = AndesPaymentsViewState(
            paymentIntentId = "",
            ifFacturaComesPreSelected = false,
            viewState = listOf(
                AndesPaymentOptionAddGiftCardViewState.EMPTY,
                AndesPaymentOptionSavedGiftCardViewState.EMPTY,
                AndesPaymentChooseOptionsHeaderViewState.EMPTY,
                AndesPaymentOptionSavedCardsHeaderViewState.EMPTY,
                AndesPaymentOptionSavedCardViewState.EMPTY,
                AndesPaymentOptionsHeaderViewState.EMPTY,
                AndesPaymentOptionsViewState.EMPTY,
                AndesPaymentPurchaseResumeTitleViewState.EMPTY,
                AndesPaymentPurchaseResumeProductsViewState.EMPTY,
                AndesPaymentPurchaseResumePriceViewState.EMPTY
            ),
            analyticsData = AndesCheckoutProductAnalyticsDataViewState.EMPTY,
            isFacturaEnabled = "ENABLED",
            orderNumber = "",
            isDNIVerifyRequired = false
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<AndesPaymentsViewState> {
            override fun createFromParcel(parcel: Parcel) = AndesPaymentsViewState(parcel)

            override fun newArray(size: Int): Array<AndesPaymentsViewState?> = arrayOfNulls(size)
        }
    }
}
